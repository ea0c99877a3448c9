package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.MobileCustomernoRelationDto;

import java.util.List;
import java.util.Set;

/**
 * Feign client mapping mobile numbers to customer numbers.
 */
@AdvancedFeignClient
public interface RemoteMobileCustomernoRelationService {

    /**
     * 插入
     * @return
     */
    Long insert(MobileCustomernoRelationDto customernoRelationDto);

    /**
     * 根据id更新手机号
     * @param id
     * @param mobile
     * @return
     */
    Integer updateMobileById(Long id, String mobile);

    /**
     * 条件查询
     * @param type
     * @param param
     * @return
     */
    MobileCustomernoRelationDto findByMobileOrCustomerno(Integer type, String param);

    /**
     * 根据手机号批量查询
     * @param mobiles
     * @return
     */
    List<MobileCustomernoRelationDto> listByMobiles(Set<String> mobiles);

}
