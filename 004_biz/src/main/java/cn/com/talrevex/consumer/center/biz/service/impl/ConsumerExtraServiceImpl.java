/*
 * Implements ConsumerExtraService directly over ConsumerExtraDao, with no cache in between. Every
 * read copies the DAO's entities into ConsumerExtraDto objects with BeanUtils, and every write
 * copies the DTO into a fresh ConsumerExtraEntity first.
 */
package cn.com.talrevex.consumer.center.biz.service.impl;

import cn.com.talrevex.consumer.center.api.dto.ConsumerExtraDto;
import cn.com.talrevex.consumer.center.biz.dao.ConsumerExtraDao;
import cn.com.talrevex.consumer.center.biz.entity.consumer.ConsumerExtraEntity;
import cn.com.talrevex.consumer.center.biz.service.ConsumerExtraService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ConsumerExtraServiceImpl implements ConsumerExtraService {
    @Autowired
    private ConsumerExtraDao consumerExtraDao;

    @Override
    public ConsumerExtraDto findById(Long id) {
        return BeanUtils.copy(consumerExtraDao.findById(id), ConsumerExtraDto.class);
    }

    @Override
    public ConsumerExtraDto findByConsumerId(Long consumerId) {
        return BeanUtils.copy(consumerExtraDao.findByConsumerId(consumerId), ConsumerExtraDto.class);
    }

    @Override
    public List<ConsumerExtraDto> findAllByConsumerIds(List<Long> consumerIds) {
        return BeanUtils.copyList(consumerExtraDao.findAllByConsumerIds(consumerIds), ConsumerExtraDto.class);
    }

    @Override
    public void insert(ConsumerExtraDto consumerExtraDto) {
        // A null DTO is silently ignored and never reaches the DAO.
        if (consumerExtraDto == null) {
            return;
        }
        ConsumerExtraEntity entity = BeanUtils.copy(consumerExtraDto, ConsumerExtraEntity.class);
        consumerExtraDao.insert(entity);
        // The DAO inserts a copy, so the id read from that entity afterwards is written back into
        // the caller's DTO. This lets the caller see the new key.
        consumerExtraDto.setId(entity.getId());
    }

    @Override
    public int updateById(ConsumerExtraDto consumerExtraDto) {
        // A null DTO reports zero rows updated without calling the DAO.
        if (consumerExtraDto == null) {
            return 0;
        }
        return consumerExtraDao.updateById(BeanUtils.copy(consumerExtraDto, ConsumerExtraEntity.class));
    }

    @Override
    public ConsumerExtraDto findByUniqueKey(Long consumerId, String type) {
        return BeanUtils.copy(consumerExtraDao.findByUniqueKey(consumerId, type), ConsumerExtraDto.class);
    }

    @Override
    public int updateExtra(Long consumerId, String type, String json) {
        ConsumerExtraDto extra = findByUniqueKey(consumerId, type);
        if (extra != null) {
            extra.setJson(json);
            return updateById(extra);
        }
        extra = new ConsumerExtraDto();
        extra.setConsumerId(consumerId);
        extra.setType(type);
        extra.setJson(json);
        insert(extra);
        return 1;
    }
}
