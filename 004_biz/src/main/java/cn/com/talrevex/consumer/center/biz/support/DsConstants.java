/*
 * Holds the data-source names credits, consumer and signRecord as string constants. The private
 * constructor blocks instantiation.
 */
package cn.com.talrevex.consumer.center.biz.support;

public class DsConstants {

    public static final String DATABASE_CREDITS="credits";

    public static final String DATABASE_CONSUMER="consumer";

    public static final String DATABASE_SIGN_RECORD = "signRecord";

    private DsConstants(){

    }

}
