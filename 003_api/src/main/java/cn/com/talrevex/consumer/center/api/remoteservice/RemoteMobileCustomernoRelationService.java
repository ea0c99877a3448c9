/*
 * Remote client for records that link a mobile number to a customer number. It supports insert,
 * mobile update and deletion by ID, lookup by merchant type and a single key, lookup by a mobile
 * and customer number pair, and listing by one or several mobiles.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.MobileCustomernoRelationDto;

import java.util.List;
import java.util.Set;

@AdvancedFeignClient
public interface RemoteMobileCustomernoRelationService {

    public Long insert(MobileCustomernoRelationDto mobileCustomernoRelationDto);

    public Integer updateMobileById(Long id, String mobile);

    /**
     * One relationKey argument serves both kinds of lookup, and merchantType scopes it.
     */
    public MobileCustomernoRelationDto findByMobileOrCustomerno( Integer merchantType,String relationKey) ;

    public int deleteById(Long id);

    /**
     * Mobiles are passed as a Set, so duplicates collapse before the call.
     */
    List<MobileCustomernoRelationDto> listByMobiles(Set<String> mobiles);

    /**
     * findRelation
     *
     * @param mobile
     * @param customernO
     * @return MobileCustomernoRelationDto
     */
    MobileCustomernoRelationDto findRelation(String mobile, String customernO);


    /**
     *
     * listByMobile
     *
     * @param mobile
     * @return List<MobileCustomernoRelationDto>
     */
    List<MobileCustomernoRelationDto> listByMobile(String mobile);
}
