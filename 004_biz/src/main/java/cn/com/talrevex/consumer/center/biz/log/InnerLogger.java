/*
 * Writes structured JSON event records to the slf4j logger named "inner". logTuiaNewUser nests
 * cid, appId and deviceId inside an envelope that also carries group, type and the current time as
 * text.
 */
package cn.com.talrevex.consumer.center.biz.log;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 记录内部日志
 */
public final class InnerLogger {
    private static final Logger log = LoggerFactory.getLogger("inner");

    /**
     * One SimpleDateFormat per thread, because that class keeps mutable state while formatting and
     * cannot be shared between concurrent callers.
     */
    private static final ThreadLocal<SimpleDateFormat> localDateFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    private InnerLogger() {

    }

    public static void logTuiaNewUser(Long cid, Long appId, String deviceId) {
        // JSONObject(true) keeps insertion order, so both the inner fields and the envelope print
        // in the order they are put.
        JSONObject json = new JSONObject(true);
        json.put("cid",cid);
        json.put("appId",appId);
        json.put("deviceId",deviceId);
        JSONObject jsonLog = new JSONObject(true);
        jsonLog.put("group", 1);
        jsonLog.put("type", 31);
        jsonLog.put("time", localDateFormat.get().format(new Date()));
        jsonLog.put("json", json);

        log.info(jsonLog.toJSONString());
    }
}
