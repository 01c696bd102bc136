package com.autonavi.xmgd.phoneacompany;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;

/**
 * List排序，按操作时间倒序排序
 */
class OprTimeComparator implements Comparator<Object> {
    /**
     * Sorts history entries and keywords together, newest operation time first.
     */
    final SearchActivity owner;
    SimpleDateFormat dateFormat;

    OprTimeComparator(SearchActivity owner) {
        this.owner = owner;
        // Times are 14 digits: year, month, day, hour, minute and second.
        this.dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    }

    public int compare(Object data1, Object data2) {
        // An unparsable time counts as the oldest (see parseOprTime), so it sorts last.
        int ret = -1;
        try {
            // 将String转换为Date对象
            Date date2 = parseOprTime(data2);
            Date date1 = parseOprTime(data1);

            // Arguments are reversed so later times sort first.
            ret = date2.compareTo(date1);
        } catch (final ParseException e) {
            Logger.logErrorWithTag("[SearchActivity] SortByOprTime : ParseException = {?} ", e, "");
        }
        return ret;
    }

    /**
     * PoiInfo reads its operation time from getOprtime; any other object is cast to a string map
     * and read under "keyWordOprtime". A time that does not parse gives the epoch.
     */
    private Date parseOprTime(Object obj) throws ParseException {
        Date date;
        if (obj instanceof PoiInfo) {
            PoiInfo poi = (PoiInfo) obj;
            String time = poi.getOprtime();
            date = this.dateFormat.parse(time, new ParsePosition(0));
        } else {
            HashMap<String, String> keyword = (HashMap<String, String>) obj;
            String time = keyword.get("keyWordOprtime");
            date = this.dateFormat.parse(time, new ParsePosition(0));
        }
        return date != null ? date : new Date(0);
    }

}
