/*
 * Carries the current weather for one place, with three nested holders: Forecast, LivingIndex and
 * Weather. Every top-level string field and every nested constructor supplies sample values, so a
 * new object shows data before real values arrive, apart from forecastList and livingIndex.
 * Temperature, humidity, wind and similar values stay strings in whatever format the sender used,
 * and nothing here parses or checks them.
 */
package com.autonavi.xmgd.dto;

import java.util.ArrayList;

/**
 * 天气信息结构体
 */
public class WeatherInfo {

    /**
     * 当前位置的城市 默认上海
     */
    public String city = "上海";
    
    /**
     * 当前位置的adcode 默认上海的adcode
     */
    public String adcode = "310000";
    
    /**
     * 当前位置的省份 默认上海
     */
    public String province = "上海";
    
    /**
     * 天气温度 8/20
     */
    public String temperature = "8/20";
    
    /**
     * 当前位置的区 默认徐汇区
     */
    public String district = "徐汇区";

    /**
     * 天气类型值 （参考天气图片名称对应数字）
     */
    public String weather_type = "1";
    
    /**
     * 当前湿度 默认湿度
     */
    public String humidity = "1";
    
    /**
     * 天气状态 默认晴天
     */
    public String weather_desc = "晴";
    
    /**
     * 当前风力 格式： <5
     */
    public String wind_power = "<5";
    
    /**
     * 当前时间 2015-04-16
     */
    public String date = "2015-04-16";
    
    /**
     * 最新更新时间 2015-04-16 11:52:13
     */
    public String last_update = "2015-04-16 11:52:13";
    
    /**
     * 当前风向 默认北风
     */
    public String wind_direction = "北风";
    
    /**
     * 后面天气 数组
     */
    public ArrayList<Forecast> forecastList;
    
    /**
     * 舒适指数
     */
    public LivingIndex livingIndex;
    
    /**
     * 预报信息
     */
    public Forecast forecast;
    
    /**
     * 天气信息
     */
    public Weather weather;
    
    /**
     * Only forecast and weather are built here; forecastList and livingIndex stay null until
     * assigned, so readers must check them.
     */
    public WeatherInfo(){
        forecast = new Forecast();
        weather = new Weather();
    }
    
    /**
     * 预报信息
     */
    class Forecast {

        /**
         * 预报发布时间 如 2015-06-09 10:00:00
         */
        public String report_time;
        
        /**
         * 预报日期 如 2015-06-09
         */
        public String forecast_date;
        
        /**
         * 风力： 参数由风级、风力、风速描述构成，如4-5级/微风/5m/s到10.7m/s之间。
         * 描述等级优先级风力风级/风力/风速，优先返回风力风级格式，其
         * 中风级为两个100之间的正数、偶有100+出现时，代表历史极值；风力的级别为1-12，风速为0-100
         * m/s，当风速大于100
         * m/s，优先返回风力级别，否则风速和风力级别里面必须要选择一个进行匹配。例如，用户需要风速，就请采用风速进行匹配
         */
        public String wind_power;
        
        /**
         * 风向 返回值说明：071北风;072东北风;073东风;074东南风;075南风;076
         * 西南风;077西风;078西北风;079无风向;080旋转风
         */
        public String wind_direction;
        
        /**
         * 天气值 如： 01
         */
        public String weather;
        
        /**
         * 最小气温
         */
        public String min_temp;
        
        /**
         * 昼夜情况 0：白天 1：夜晚 如 0
         */
        public String daynight;

        /**
         * 最大气温
         */
        public String max_temp;

        /**
         * Forecast is a package-private, non-static inner class. Code outside this package can't
         * name it, and each instance needs an enclosing WeatherInfo, as its creation in
         * WeatherInfo() shows. Its fields get fixed sample values.
         */
        Forecast() {
            report_time = "2015-06-09 10:00:00";
            forecast_date = "2015-06-09";
            wind_power = "1";
            wind_direction = "2";
            weather = "02";
            min_temp = "1";
            daynight = "1";
            max_temp = "29";
        }
    }

    /**
     * 舒适度
     */
    public class LivingIndex {

        /**
         * 指数类型，例如旅行指数
         */
        public String name;

        /**
         * last_update, weekday and date have no description; they are plain strings set only by
         * the constructor below or by outside code.
         */
        public String last_update;

        /**
         * 预报发布时间
         */
        public String publish_time;

        /**
         * 指数类型代表的含义, 例如：类型 赛车指数的值是“禁止赛车”
         */
        public String value;

        public String weekday;

        public String date;

        /**
         * 指数类型的拼音, 例如：旅行指数 的py是LVZS
         */
        public String py;

        /**
         * LivingIndex is a non-static inner class, so creating one needs an existing WeatherInfo,
         * for example info.new LivingIndex(). Its fields start with fixed sample values.
         */
        public LivingIndex() {
            publish_time = "2015-06-09 10:00:00";
            name = "夜生活指数";
            value = "1";
            last_update = "2015-06-15 11:50:19";
            weekday = "0";
            date = "2015-06-15";
            py = "YSH";
        }
    }

    /**
     * 天气
     */
    public class Weather {

        /**
         * 气温
         */
        public String temperature;
        
        /**
         * 风向 返回值说明：071北风;072东北风;073东风;074东南风;075南风;076西南风;077西风;078西北风;079无风向;080旋转风
         */
        public String wind_direction;

        public String forecast_date;
        
        /**
         * 湿度 如 8
         */
        public String humidity;
        
        /**
         * 风向的角度（有256个风向的标准）165如山东风向应该是南风，角度是156~192.所以165表示是南风。
         */
        public String winddirangle;
        
        /**
         * 风速 格式： “5”（表示5m/s）
         */
        public String windspeed;
        
        /**
         * 天气值 如 01
         */
        public String weather;
        
        /**
         * 风力:
         * 参数由风级、风力、风速描述构成，如4-5级/微风/5m/s到10.7m/s之间。描述等级优先级风力风级/风力/风速，优
         * 先返回风力风级格式，其中风级为两个100之间的正数、偶有100+出现时，代表历史极值；风力的级别为1-12，风速为0-100
         * m/s，当风速大于100 m/s，优先返回风力级别，否则风速和风力级别里面必须要选择一个进行匹配。
         * 例如，用户需要风速，就请采用风速进行匹配
         */
        public String wind_power;
        
        /**
         * 能见度 单位 km
         */
        public String visibility;
        
        /**
         * report_time and forecast_date start with the same samples Forecast uses, so the two
         * holders of a new object agree until real data replaces them.
         */
        public String report_time;
        
        /**
         * 气压 单位 MB
         */
        public String pressure;
        
        /**
         * Weather is likewise tied to an enclosing WeatherInfo. Every field starts as a sample
         * string, and nothing converts these values to numbers.
         */
        public Weather() {
            report_time = "2015-06-09 10:00:00";
            winddirangle = "86";
            temperature = "24";
            forecast_date = "2015-06-09";
            wind_power = "2";
            wind_direction = "2";
            visibility = "15.7";
            humidity = "48";
            pressure = "99.5";
            windspeed = "2";
            weather = "02";
        }
    }
}
