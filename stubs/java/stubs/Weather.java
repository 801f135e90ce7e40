/*
 * Answers from the fixed data and the clock alone: every caller gets the same location, where
 * ipwho.is looks up the caller's own address, and forecast times are always given in GMT whatever
 * timezone is asked for, where Open-Meteo shifts them to that zone.
 */
package stubs;

import static stubs.StandIn.*;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.*;
import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for IP geolocation (the app calls its blank URL on http://placeholder.local/, answered in
 * the ipwho.is shape) and for Open-Meteo's forecast (api.open-meteo.com/v1/forecast). Data:
 * data/weather.json; the forecast is computed from the climate there, the coordinates, the date and
 * the hour (UTC), for the requested current and daily variables it knows.
 */
final class Weather {
    private final Map<String, Object> geo = map(data("weather").get("ip_geo")), climate = map(data("weather").get("climate"));

    MockResponse handle(Req r) {
        if (r.url.host().equals("placeholder.local")) {
            Map<String, Object> out = o("success", true, "type", "IPv4");
            out.putAll(geo);
            return json(200, out);
        }
        if (!r.url.encodedPath().equals("/v1/forecast")) return json(404, o("error", true, "reason", "Not Found"));
        if (r.q("latitude") == null || r.q("longitude") == null) return json(400, o("error", true, "reason", "latitude and longitude required"));
        double lat = Double.parseDouble(r.q("latitude")), lon = Double.parseDouble(r.q("longitude"));
        // The day count has no range check, so any number of days is built, where Open-Meteo
        // rejects counts above 16.
        int days = r.q("forecast_days") == null ? 7 : Integer.parseInt(r.q("forecast_days"));
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.MINUTES);
        Map<String, Object> out = o("latitude", lat, "longitude", lon, "utc_offset_seconds", 0, "timezone", "GMT");
        if (r.q("current") != null) {
            Map<String, Object> cur = o("time", now.toString(), "interval", 900);
            for (String v : r.q("current").split(",")) {
                if (v.equals("temperature_2m")) cur.put(v, temp(lat, lon, now.toLocalDate(), now.getHour()));
                if (v.equals("weather_code")) cur.put(v, code(lat, lon, now.toLocalDate()));
            }
            out.put("current", cur);
        }
        if (r.q("daily") != null) {
            Map<String, Object> daily = o("time", new ArrayList<>());
            for (String v : r.q("daily").split(",")) {
                if (List.of("weather_code", "temperature_2m_max", "temperature_2m_min").contains(v)) daily.put(v, new ArrayList<>());
            }
            for (int i = 0; i < days; i++) {
                LocalDate day = now.toLocalDate().plusDays(i);
                daily.replaceAll((v, col) -> {
                    @SuppressWarnings("unchecked") List<Object> list = (List<Object>) col;
                    list.add(v.equals("time") ? day.toString() : v.equals("weather_code") ? (Object) code(lat, lon, day)
                            : temp(lat, lon, day, v.endsWith("max") ? 15 : 3));
                    return list;
                });
            }
            out.put("daily", daily);
        }
        return json(200, out);
    }

    private static int mix(double lat, double lon, LocalDate day) {
        return Math.abs((int) (Double.hashCode(lat) * 31L + Double.hashCode(lon) * 17L + day.toEpochDay() * 2654435761L));
    }

    /** Mean plus the season (warmest in July north of the equator), the hour (warmest at 15:00) and a daily wobble. */
    private double temp(double lat, double lon, LocalDate day, int hour) {
        double t = d(climate, "mean_c") + Math.signum(lat == 0 ? 1 : lat) * d(climate, "season_swing_c") * Math.cos(2 * Math.PI * (day.getDayOfYear() - 200) / 365.0)
                + d(climate, "day_swing_c") * Math.sin(2 * Math.PI * (hour - 9) / 24.0) + (mix(lat, lon, day) % 31 - 15) / 10.0;
        return Math.round(t * 10) / 10.0;
    }

    private long code(double lat, double lon, LocalDate day) {
        List<?> codes = (List<?>) climate.get("codes");
        return ((Number) codes.get(mix(lat, lon, day) % codes.size())).longValue();
    }
}
