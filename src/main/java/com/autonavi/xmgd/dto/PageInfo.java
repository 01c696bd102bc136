/*
 * Paging counters attached to list replies; Serializable so that CommonJson4List can serialize.
 */
package com.autonavi.xmgd.dto;

import java.io.Serializable;

public class PageInfo  implements Serializable {

    public int per_count;//每页数量
    public int total_count;//数据总数量
    public int total_page;//总页数
    public int page_num;
}
