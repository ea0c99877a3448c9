package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ReceiveAddressDto;
import cn.com.talrevex.consumer.center.api.dto.address.AreaCode;
import cn.com.talrevex.consumer.center.api.dto.address.CustomAddress;

import java.util.List;
import java.util.Map;

/**
 * Every method except isCustomAddressAppId declares Exception, so callers must catch or rethrow on
 * each call.
 */
@AdvancedFeignClient
public interface RemoteCustomAddressService {

    /**
     * 判断是否为自定义地址的appId
     * @param appId
     * @return
     */
    boolean isCustomAddressAppId(Long appId);

    /**
     * 获取子区域
     * @param appId
     * @param id 区域标号
     * @return
     * @throws Exception
     */
    List<AreaCode> getSubAreaCode(Long appId, String id) throws Exception;

    /**
     * 构建快递所需地址对象
     * @param appId
     * @param partnerUserId
     * @param addressId
     * @return
     * @throws Exception
     */
    ReceiveAddressDto buildTalrevexReceiveAddressDto(Long appId, String partnerUserId, String addressId) throws Exception;

    /**
     * 获取用户地址列表
     * @param appId
     * @param partnerUserId
     * @return
     * @throws Exception
     */
    List<CustomAddress> getUserAllAddress(Long appId, String partnerUserId) throws Exception;

    /**
     * 获取用户默认地址
     * @param appId
     * @param partnerUserId
     * @return
     * @throws Exception
     */
    CustomAddress getUserDefaultAddress(Long appId, String partnerUserId) throws Exception;

    /**
     * 获取用户订单地址
     * @param appId
     * @param partnerUserId
     * @param orderId
     * @return
     * @throws Exception
     */
    CustomAddress getUserOrderAddress(Long appId, String partnerUserId, String orderId) throws Exception;

    /**
     * 通过请求参数构建更新地址对象
     * @param appId
     * @param reqParams
     * @return
     * @throws Exception
     */
    CustomAddress buildUpdateUserAddressDto(Long appId, Map<String, String[]> reqParams) throws Exception;

    /**
     * 更新用户地址
     * @param appId
     * @param partnerUserId
     * @param address
     * @throws Exception
     */
    void updateUserAddress(Long appId, String partnerUserId, CustomAddress address) throws Exception;

    /**
     * 删除用户地址
     * @param appId
     * @param partnerUserId
     * @param addressId
     * @throws Exception
     */
    void deleteUserAddress(Long appId, String partnerUserId, String addressId) throws Exception;
}
