package cn.com.talrevex.consumer.center.biz.support;

/**
 * The databases a DAO can choose; each name is the DsConstants name that its DataSource,
 * SqlSessionTemplate and transaction manager go by.
 */
public enum DatabaseSchema {

    CONSUMER(DsConstants.DATABASE_CONSUMER),

    CREDITS(DsConstants.DATABASE_CREDITS),

    SIGN_RECORD(DsConstants.DATABASE_SIGN_RECORD);

    private final String name;

    DatabaseSchema(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
