package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ReceiveAddressDto;

import java.util.List;

/**
 *
 * 商品详情-收货地址获取（feign rpc调用）
 */
@AdvancedFeignClient
public interface RemoteReceiveAddressService {

    /**
     *  获取用户所有收货地址列表
     * @param consumerId
     * @return
     */
    List<ReceiveAddressDto> listReceiveAddressByConsumerId(Long consumerId);

    /**
     * 获取用户默认收货地址
     * @param consumerId
     * @return
     */
    ReceiveAddressDto getDefaultReceiveAddressByConsumerId(Long consumerId);

    /**
     * 批量获取用户默认收货地址
     * @param consumerIds
     * @return
     */
    List<ReceiveAddressDto> getDefaultReceiveAddressByConsumerIds(List<Long> consumerIds);


    /**
     * 根据地址id获取用户收货地址，首先查新的，查不到再查老的
     * @param id
     * @return
     */
    ReceiveAddressDto getReceiveAddressCompatible(Long id);

    /**
     * 根据地址id获取用户收货地址(仅查新的库)
     * @param id
     * @return
     */
    ReceiveAddressDto getReceiveAddressById(Long id);

    /**
     * 根据地址id删除用户收货地址(仅更新新的库)
     * @param id
     */
    void delAddressById(Long id);

    /**
     * 新增个人用户收货地址信息
     * @param addressDto
     * @return
     */
    long insertAddressNew(ReceiveAddressDto addressDto);

    /**
     * 根据ID更新个人用户收货地址信息
     * @param addressDto
     * @return
     */
    long updateAddressNew(ReceiveAddressDto addressDto);

}
