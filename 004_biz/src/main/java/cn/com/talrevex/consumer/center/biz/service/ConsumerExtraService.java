/*
 * Declares lookup by id, lookup by consumer id, batch lookup by consumer ids, insert and
 * update-by-id operations on consumer extra records, passed as ConsumerExtraDto objects.
 */
package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.consumer.center.api.dto.ConsumerExtraDto;

import java.util.List;

public interface ConsumerExtraService {
    ConsumerExtraDto findById(Long id);

    ConsumerExtraDto findByConsumerId(Long consumerId);

    List<ConsumerExtraDto> findAllByConsumerIds(List<Long> consumerIds);

    void insert(ConsumerExtraDto consumerExtraDto);

    int updateById(ConsumerExtraDto consumerExtraDto);

    ConsumerExtraDto findByUniqueKey(Long consumerId, String type);

    /**
     * Saves the consumer's value of the type, over the one it had; returns the rows written.
     */
    int updateExtra(Long consumerId, String type, String json);
}
