/**
 * Annotates the package with the consumer-center client name and a Hystrix coreSize of 100.
 */
@AdvancedFeignClient("consumer-center")
@FeignHystrixProperty(name = "coreSize", value = "100")
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
