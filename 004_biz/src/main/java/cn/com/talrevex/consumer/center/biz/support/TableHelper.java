package cn.com.talrevex.consumer.center.biz.support;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Sign records are split into 16 tables by consumer id: id 35 gives suffix "03", table
 * sign_record_03.
 */
public final class TableHelper {

    private static final int SIGN_RECORD_TABLES = 16;

    private TableHelper() {

    }

    public static Map<String, Object> getTbSuffixParamsMap(Long consumerId) {
        Map<String, Object> params = Maps.newHashMap();
        params.put("tb_suffix", String.format("%02d", consumerId % SIGN_RECORD_TABLES));
        return params;
    }
}
