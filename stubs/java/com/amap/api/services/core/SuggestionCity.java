/*
 * Stand-in for the AMap search SDK's SuggestionCity: another city where a search that found
 * nothing in the asked city has hits, with the number of hits.
 */
package com.amap.api.services.core;

public class SuggestionCity {

	private final String cityName;
	private final String cityCode;
	private final String adCode;
	private final int suggestionNum;

	public SuggestionCity(String cityName, String cityCode, String adCode, int suggestionNum) {
		this.cityName = cityName;
		this.cityCode = cityCode;
		this.adCode = adCode;
		this.suggestionNum = suggestionNum;
	}

	public String getCityName() {
		return cityName;
	}

	public int getSuggestionNum() {
		return suggestionNum;
	}

	@Override
	public String toString() {
		return cityName + "(" + suggestionNum + ")";
	}
}
