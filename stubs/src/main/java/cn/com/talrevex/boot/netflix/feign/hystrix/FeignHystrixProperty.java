/*
 * Stand-in for the maker's Hystrix property annotation for Feign clients, with its container.
 * Annotation only; the calls go through Dubbo here.
 */
package cn.com.talrevex.boot.netflix.feign.hystrix;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.PACKAGE, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FeignHystrixProperty {

    String name();

    String value();

    @Target({ElementType.PACKAGE, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface FeignHystrixPropertys {

        FeignHystrixProperty[] value();
    }
}
