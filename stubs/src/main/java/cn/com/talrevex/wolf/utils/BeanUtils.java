/*
 * Stand-in for the maker's bean copy helper: copies the properties of the same name into a new
 * object of the given class.
 */
package cn.com.talrevex.wolf.utils;

import java.util.ArrayList;
import java.util.List;

public final class BeanUtils {

    private BeanUtils() {
    }

    /**
     * Returns null for a null source.
     */
    public static <T> T copy(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        T target = org.springframework.beans.BeanUtils.instantiateClass(targetClass);
        org.springframework.beans.BeanUtils.copyProperties(source, target);
        return target;
    }

    public static <T> List<T> copyList(List<?> sources, Class<T> targetClass) {
        List<T> targets = new ArrayList<>();
        if (sources != null) {
            for (Object source : sources) {
                targets.add(copy(source, targetClass));
            }
        }
        return targets;
    }
}
