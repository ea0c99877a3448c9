/*
 * Serializable holder for one consumer's new level, passed in lists to
 * RemoteConsumerService.batchUpdateLevel and batchUpdateLevelNoTransaction; tableSuffix names the
 * target table without its prefix.
 */
package cn.com.talrevex.consumer.center.api.paramQuery;

import java.io.Serializable;

/**
 * 批量更新consumer的Level使用
 */
public class ConsumerLevelUpdateParam implements Serializable {

    private static final long serialVersionUID = -8066034147106336172L;

    /**
     * Leaves every field null, so all three must be filled through the setters.
     */
    public ConsumerLevelUpdateParam(){

    }

    /**
     * Sets only the id and the level; tableSuffix stays null until setTableSuffix is called.
     */
    public ConsumerLevelUpdateParam(Long consumerId,String level){
        this.consumerId = consumerId;
        this.level = level;
    }

    /**
     * consumer的id
     */
    private Long consumerId;

    /**
     * 更新的level
     */
    private String level;
    /**
     * 表名(不包括表前缀)
     */
    private String tableSuffix;

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTableSuffix() {
        return tableSuffix;
    }

    public void setTableSuffix(String tableSuffix) {
        this.tableSuffix = tableSuffix;
    }
}
