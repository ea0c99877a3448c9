/*
 * Stand-in for the maker's page result: the items of one page and the total count.
 */
package cn.com.talrevex.api.bo.page;

import java.io.Serializable;
import java.util.List;

public class Page<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<T> list;
    private Long totalCount;

    public Page(List<T> list, Long totalCount) {
        this.list = list;
        this.totalCount = totalCount;
    }

    public List<T> getList() {
        return list;
    }

    public Long getTotalCount() {
        return totalCount;
    }
}
