/*
 * Combines a unified account and a membership relationship into one serializable object, so the
 * two can travel together; each part is held by reference and stays null until its setter is
 * called.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;

public class ConsumerAccountDto implements Serializable{

    /**
     * A fixed value keeps the serialized form compatible across builds.
     */
    private static final long serialVersionUID = 1869148470309115046L;

    /**
     * 统一帐户
     */
    private ConsumerUnifiledAccoutDto accoutDto;

    /**
     * 会员关系
     */
    private ConsumerRelationShipDto  relationShipDto;

    public ConsumerUnifiledAccoutDto getAccoutDto() {
        return accoutDto;
    }

    public void setAccoutDto(ConsumerUnifiledAccoutDto accoutDto) {
        this.accoutDto = accoutDto;
    }

    public ConsumerRelationShipDto getRelationShipDto() {
        return relationShipDto;
    }

    public void setRelationShipDto(ConsumerRelationShipDto relationShipDto) {
        this.relationShipDto = relationShipDto;
    }
}
