/*
 * Stand-in for the maker's goods type enum; its constants here are placeholders, gtype is the
 * code that goes into a key.
 */
package cn.com.talrevex.dcommons.enums;

public enum GoodsTypeEnum {

    OBJECT("object"),
    COUPON("coupon"),
    VIRTUAL("virtual");

    private final String gtype;

    GoodsTypeEnum(String gtype) {
        this.gtype = gtype;
    }

    public String getGtype() {
        return gtype;
    }
}
