/*
 * Stand-in for the maker's remote ID service interface; RedisIDMakerService answers it here.
 */
package cn.com.talrevex.idmaker.service.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteIDMakerService {

    /**
     * The next id of the given type.
     */
    DubboResult<Long> getNextID(String type);

    /**
     * The first of count consecutive ids reserved for bizId.
     */
    DubboResult<Long> getBatchNextIDSequenced(String bizId, Long count);
}
