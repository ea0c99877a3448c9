package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.UserInitializeRecordDto;
import cn.com.talrevex.consumer.center.api.paramQuery.UserInitializeRecordParam;

import java.util.List;

/**
 * (UserInitalizeRecord)表服务接口
 */
@AdvancedFeignClient
public interface RemoteUserInitializeRecordService {

    /**
     * 通过主键查询单条数据
     *
     * @param id 主键
     * @return 实例对象
     */
    UserInitializeRecordDto queryById(Long id);

    /**
     * 分页查询
     *
     * @param userInitalizeRecordParam 筛选条件
     * @return 查询结果
     */
    Page<UserInitializeRecordDto> queryAllByLimit(UserInitializeRecordParam userInitalizeRecordParam);

    /**
     * 批量新增数据
     *
     * @param userInitializeRecordDtoList 实例对象列表
     * @return 影响行数
     */
    int insertBatch(List<UserInitializeRecordDto> userInitializeRecordDtoList);
}
