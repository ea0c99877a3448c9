/*
 * Wraps SignLogDao for single sign-in log reads, inserts and status changes, and builds a
 * day-by-day sign-in history for one consumer. The history method reads every log since the window
 * start in one query and indexes the logs by calendar day in a range map. It then walks the window
 * from the oldest day to today, emitting one entry per day whether or not the consumer signed in.
 */
package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.consumer.center.api.dto.SignHistoryDto;
import cn.com.talrevex.consumer.center.api.dto.SignLogDto;
import cn.com.talrevex.consumer.center.biz.dao.SignLogDao;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;
import cn.com.talrevex.wolf.utils.DateUtils;

import com.google.common.base.Objects;
import com.google.common.collect.Lists;
import com.google.common.collect.Range;
import com.google.common.collect.TreeRangeMap;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 签到log服务.
 */
@Service
public class SignLogService {
    //用户签到记录Dao.
    @Autowired
    private SignLogDao signLogDao;

    /**
     * 通过ID查找签到历史.
     *
     * @param logId ID.
     * @return 签到历史.
     */
    public SignLogDto findByLogId(Long logId) {
        return signLogDao.findByLogId(logId);
    }


    /**
     * 更新status状态.
     *
     * @param logId  id.
     * @param statue 要更新的值.
     * @return count.
     */
    public int updateLogStatue(Long logId, Integer statue) {
        return signLogDao.updateLogStatue(logId, statue);
    }

    /**
     * 插入一条签到log记录.
     *
     * @param signLogDto 需要插入的签到历史.
     * @return count.
     */
    public int insert(SignLogDto signLogDto) {
        return signLogDao.insert(signLogDto);
    }

    /**
     * 更新某条记录的签到状态为成功.
     *
     * @param logId           logid.
     * @param orderNumberCode 流水号.
     * @return 更改的字段数.
     */
    public int successLog(Long logId, String orderNumberCode) throws BiznessException {
        return signLogDao.successLog(logId, orderNumberCode);
    }

    /**
     * 分情况的签到历史列表.
     *
     * @param consumerId 用户id.
     * @param offSet     偏移量(0~30).
     * @return 签到历史List.
     */
    public List<SignHistoryDto> getSignHistoryByOffSet(Long consumerId, Integer offSet) throws BiznessException {
        // Valid offsets are 0 to 30 inclusive, and null or anything outside that range throws. The
        // window is therefore at most 31 days, and the list always has offSet + 1 entries.
        if (offSet == null || offSet > 30 || offSet < 0) {
            throw new BiznessException("签到历史查询时段过长");
        }
        //当前时间.
        Date now = new Date();
        //当天的0点.
        Date today = DateUtils.getDayDate(now);
        //查询开始的时间.
        Date startTime = DateUtils.daysAddOrSub(today, -offSet);
        //查询出来的签到记录.
        List<SignLogDto> logList = signLogDao.findHistoryLogByStartTime(consumerId, startTime);
        //创建一个时间段的Map用来消除时分秒的影响.
        TreeRangeMap<Date, SignLogDto> map = TreeRangeMap.create();
        for (SignLogDto l : logList) {
            //创建时间的那天的0点.
            Date start = DateUtils.getDayDate(l.getGmtCreate());
            //创建时间的那天的结束时间.
            Date end = DateUtils.getEndTime(l.getGmtCreate());
            //生成时间的range范围.
            Range<Date> range = Range.closedOpen(start, end);
            // Each range spans the log's creation day, so any time on that day finds the log. Put
            // replaces overlapping ranges, so when a day has two logs, the later one in logList
            // wins.
            map.put(range, l);
        }
        List<SignHistoryDto> returnList = Lists.newArrayList();
        // Walks from offSet days ago up to today. For example, offSet 2 yields entries for two
        // days ago, yesterday and today, in that order. Each probe keeps the current time of day,
        // which lands inside that day's range.
        for (int i = offSet; i >= 0; i--) {
            //从当前时间向前推移.
            Date temp = DateUtils.daysAddOrSub(now, -i);
            SignLogDto l = map.get(temp);
            SignHistoryDto dto = new SignHistoryDto();
            // Days without a log get an unsigned, zero-credit entry stamped at that day's
            // midnight. Signed days carry the log's own creation time instead.
            if (Objects.equal(null, l)) {
                dto.setSign(false);
                dto.setCredits(0);
                dto.setSignType(null);
                dto.setSignTime(DateUtils.getDayDate(temp));
            } else {
                dto.setSign(true);
                dto.setCredits(l.getCredits());
                dto.setSignType(l.getSignType());
                dto.setSignTime(l.getGmtCreate());
            }
            returnList.add(dto);
        }
        // Because the loop ends at i = 0 and the list is never empty, the last entry is always
        // today.
        SignHistoryDto todayDto = returnList.get(returnList.size() - 1);
        todayDto.setToday(true);
        return returnList;
    }
}
