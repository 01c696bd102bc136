/*
 * Flat weather summary for one city: forecast date, maximum and minimum temperature, current
 * temperature, a value and the weather, each a private string behind a getter and setter. Nothing
 * is parsed or defaulted, so every getter returns null until its setter runs.
 */
package com.autonavi.xmgd.dto;

/**
 * 天气
 */
public class WeatherInfomation {
    
    private String city;
    private String forecast_date;
    private String max_temp;
    private String min_temp;
    private String temperature;
    private String value;
    private String weather;

    
    /**
     * Leaves all seven fields null; objects are filled only through the setters.
     */
    public WeatherInfomation() {
        super();
    }
    

    public String getCity() {
        return city;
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
    
    public String getValue() {
        return value;
    }
    
    public String getWeather() {
        return weather;
    }
    
    public void setCity(String city) {
        this.city = city;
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
    
    public void setValue(String value) {
        this.value = value;
    }
    
    public void setWeather(String weather) {
        this.weather = weather;
    }
}
