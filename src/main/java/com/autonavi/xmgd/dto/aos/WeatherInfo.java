/*
 * Weather data for one city and forecast date, every value held as a string: description, current,
 * maximum and minimum temperature, and weather name and code. Each field is public and also has a
 * plain getter and setter that keeps the underscore in its name, so the same data can be read
 * through the field or through the accessor.
 */
package com.autonavi.xmgd.dto.aos;

public class WeatherInfo {
	public String desc;
	public String city;
	/**
	 * Temperatures stay strings as received; nothing here parses them into numbers or attaches a
	 * unit.
	 */
	public String max_temp;
	public String temperature;
	public String weather_name;
	public String min_temp;
	/**
	 * The forecast date is kept as text; no date parsing happens in this class.
	 */
	public String forecast_date;
	public String weather_code;

    /**
     * The accessors below read and write the public fields directly, with no conversion or checks.
     */
    public String getCity() {
        return city;
    }

    public String getDesc() {
        return desc;
    }

    public String getForecast_date() {
        return forecast_date;
    }

    public String getMax_temp() {
        return max_temp;
    }

    public String getMin_temp() {
        return min_temp;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather_code() {
        return weather_code;
    }

    public String getWeather_name() {
        return weather_name;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setForecast_date(String forecast_date) {
        this.forecast_date = forecast_date;
    }

    public void setMax_temp(String max_temp) {
        this.max_temp = max_temp;
    }

    public void setMin_temp(String min_temp) {
        this.min_temp = min_temp;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setWeather_code(String weather_code) {
        this.weather_code = weather_code;
    }

    public void setWeather_name(String weather_name) {
        this.weather_name = weather_name;
    }
}
