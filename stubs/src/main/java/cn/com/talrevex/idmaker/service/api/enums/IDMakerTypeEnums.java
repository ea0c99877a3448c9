/*
 * Stand-in for the maker's ID service types; only the one this program asks for.
 */
package cn.com.talrevex.idmaker.service.api.enums;

public enum IDMakerTypeEnums {

    SIGN_IN("sign_in");

    private final String type;

    IDMakerTypeEnums(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
