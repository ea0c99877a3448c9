/*
 * Error catalogue pairing each ten-digit string code with a message; the four constants cover
 * failures in querying, adding, updating and listing a user's addresses, read through getCode and
 * getMsg.
 */
package cn.com.talrevex.consumer.center.api.enums;

public enum ConsumerCenterErrorEnum {

    CODE_2018001001("2018001001", "用户查询地址信息异常"),

    CODE_2018001002("2018001002", "用户新增地址信息异常"),

    CODE_2018001003("2018001003", "用户修改地址信息异常"),

    CODE_2018001004("2018001004", "用户查询地址列表异常"),

    ;

    private String code;
    private String msg;

    private ConsumerCenterErrorEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
