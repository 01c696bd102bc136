/*
 * Stand-in for the back end's weather service: forecasts by adcode from stubs/data/weather.csv,
 * always dated today (the home page blanks a forecast for another day). An adcode with no row of
 * its own takes its city's row (first four digits + "00"), then its province's (first two +
 * "0000"). The reply has the shape util/WeatherUtils.parseWeather reads.
 */
package stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Weather {

    static final int CODE_NO_WEATHER = 1;

    static final class Row {
        final String adcode;
        final String city;
        final String weatherName;
        final String weatherCode;
        final String temperature;
        final String maxTemp;
        final String minTemp;
        final String carWash;

        Row(String[] r) {
            adcode = r[0];
            city = r[1];
            weatherName = r[2];
            weatherCode = r[3];
            temperature = r[4];
            maxTemp = r[5];
            minTemp = r[6];
            carWash = r.length > 7 ? r[7] : "";
        }
    }

    private final Map<String, Row> rows = new HashMap<String, Row>();

    /** Rows: adcode,city,weather_name,weather_code,temperature,max_temp,min_temp,car_wash_index. */
    void load(List<String[]> data) {
        for (String[] r : data) {
            if (r.length >= 7 && r[0].matches("[0-9]{6}")) {
                rows.put(r[0], new Row(r));
            }
        }
    }

    Row find(String adcode) {
        if (adcode == null || !adcode.trim().matches("[0-9]{6}")) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "adcode参数有误");
        }
        String a = adcode.trim();
        Row r = rows.get(a);
        if (r == null) {
            r = rows.get(a.substring(0, 4) + "00");
        }
        if (r == null) {
            r = rows.get(a.substring(0, 2) + "0000");
        }
        if (r == null) {
            throw new Accounts.Fail(CODE_NO_WEATHER, "暂无该地区的天气信息");
        }
        return r;
    }

    /** The "data" array: one day (today), with the living index when index_flag is 1. */
    List<Object> forecast(String adcode, String indexFlag) {
        Row r = find(adcode);
        Map<String, Object> day = Json.obj(
                "adcode", adcode.trim(),
                "city", r.city,
                "forecast_date", LocalDate.now().toString(),
                "forecast_data", list(
                        Json.obj("daynight", "0", "max_temp", r.maxTemp, "weather_name", r.weatherName,
                                "weather_code", r.weatherCode),
                        Json.obj("daynight", "1", "min_temp", r.minTemp, "weather_name", r.weatherName,
                                "weather_code", r.weatherCode)),
                "live", Json.obj("weather_name", r.weatherName, "weather_code", r.weatherCode,
                        "temperature", r.temperature));
        if ("1".equals(indexFlag)) {
            day.put("index", list(Json.obj("name", "洗车指数", "desc", r.carWash, "value", r.carWash)));
        }
        return list(day);
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<Object>();
        for (Object o : items) {
            l.add(o);
        }
        return l;
    }
}
