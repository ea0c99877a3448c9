/*
 * Converts sign-in records between the API DTO and the DAO entity by bean copying, and passes them
 * straight to SignRecordDao with no caching.
 */
package cn.com.talrevex.consumer.center.biz.service.impl;

import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.biz.dao.SignRecordDao;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignRecordEntity;
import cn.com.talrevex.consumer.center.biz.service.SignRecordService;
import cn.com.talrevex.wolf.utils.BeanUtils;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class SignRecordServiceImpl implements SignRecordService {

    @Resource
    private SignRecordDao signRecordDao;

    @Override
    public SignRecordDto findByConsumerId(Long consumerId) {
        return BeanUtils.copy(signRecordDao.findByConsumerId(consumerId), SignRecordDto.class);
    }

    @Override
    public SignRecordDto insert(SignRecordDto record) {
        // The id is read from the entity after the DAO insert and written back onto the caller's
        // DTO. The same DTO object is returned with its id set.
        SignRecordEntity entity = BeanUtils.copy(record, SignRecordEntity.class);
        signRecordDao.insert(entity);
        record.setId(entity.getId());
        return record;
    }

    @Override
    public Integer update(SignRecordDto record) {
        SignRecordEntity entity = BeanUtils.copy(record, SignRecordEntity.class);
        // The DAO's update result is passed back unchanged.
        return signRecordDao.update(entity);
    }
}
