/*
 * Stand-in for the maker's object helper: convert copies the properties of the same name from one
 * object onto another; a null source leaves the target as it is.
 */
package cn.com.talrevex.wolf.utils;

public final class ObjectUtil {

    private ObjectUtil() {
    }

    public static void convert(Object from, Object to) {
        if (from != null && to != null) {
            org.springframework.beans.BeanUtils.copyProperties(from, to);
        }
    }
}
