package com.autonavi.xmgd.favorite;

import com.autonavi.xmgd.dto.PoiInfo;
import com.autonavi.xmgd.log.Logger;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Puts subtype 2 first, then other subtypes from highest to lowest. Within one subtype, newest
 * oprtime (yyyyMMddHHmmss) comes first, and one that does not parse comes last.
 */
class OprTimeComparator implements Comparator<Object> {
	
	final PoiDao dao;
	SimpleDateFormat sdf;

	OprTimeComparator(PoiDao dao) {
		this.dao = dao;
		sdf = new SimpleDateFormat("yyyyMMddHHmmss");
	}
	
	/** A time that does not parse gives the epoch. */
	private Date parseOprTime(PoiInfo poiinfo) throws ParseException {
		String timestamp = poiinfo.getOprtime();
		Date date = sdf.parse(timestamp, new ParsePosition(0));
		return date != null ? date : new Date(0);
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// An unparsable oprtime counts as the oldest (see parseOprTime).
		int ret = -1;
		PoiInfo poi1 = (PoiInfo) lhs;
		PoiInfo poi2 = (PoiInfo) rhs;
		try {
			if (poi1.getSubtype() - poi2.getSubtype() == 0) {
				ret = parseOprTime(poi2).compareTo(parseOprTime(poi1));
			} else if (poi1.getSubtype() != 2) {
				if (poi2.getSubtype() == 2) {
					ret = 1;
				} else {
					ret = poi2.getSubtype() - poi1.getSubtype();
				}
			}

		} catch (ParseException e) {
			Logger.logErrorWithTag("[SearchActivity] SortByOprTime : ParseException = {?} ", e, new Object[] { "" });
		}
		return ret;
	}

}
