/*
 * Stand-in for the maker's Feign client annotation. It only marks the remote interfaces here: in
 * this program the calls go through Dubbo, and nothing reads it.
 */
package cn.com.talrevex.boot.netflix.feign;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdvancedFeignClient {

    String value() default "";
}
