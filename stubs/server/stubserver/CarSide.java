/*
 * Stand-in for the back end's car link: the route messages sent to a user's car (the last one is
 * kept per user, for the car to read), the car's position per user (from stubs/data/car_positions.csv
 * or from what the car last reported), and the QR codes that the car shows for its login (issued
 * here, confirmed by the phone's scan).
 */
package stubserver;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CarSide {

    static final int CODE_NO_POSITION = 1009;
    static final long QR_VALID_MS = 5 * 60 * 1000L;

    static final class Position {
        final double latitude;
        final double longitude;
        final double speed;
        final double bearing;
        final double altitude;
        final String diu;
        final String updateTime;

        Position(double latitude, double longitude, double speed, double bearing, double altitude,
                String diu, String updateTime) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.speed = speed;
            this.bearing = bearing;
            this.altitude = altitude;
            this.diu = diu;
            this.updateTime = updateTime;
        }

        /** The "data" object CarLocationParser maps onto dto.aos.CarLocation. */
        Map<String, Object> toJson() {
            return Json.obj("latitude", latitude, "longitude", longitude, "speed", speed, "bearing", bearing,
                    "altitude", altitude, "diu", diu, "update_time", updateTime);
        }
    }

    private static final class Qr {
        final long issuedAt;
        String confirmedBy;

        Qr(long issuedAt) {
            this.issuedAt = issuedAt;
        }
    }

    private final Map<String, Position> filePositions = new HashMap<String, Position>();
    private final Map<String, Position> reported = new HashMap<String, Position>();
    private final Map<String, String> lastMessage = new HashMap<String, String>();
    private final Map<String, Qr> qrCodes = new LinkedHashMap<String, Qr>();
    private final SecureRandom random = new SecureRandom();
    Accounts.Clock clock = new Accounts.Clock();

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Rows: phone,latitude,longitude,speed,bearing,altitude,diu,update_time ('#' starts a comment). */
    void loadPositions(List<String[]> rows) {
        for (String[] r : rows) {
            if (r.length < 3) {
                continue;
            }
            try {
                filePositions.put(r[0], new Position(Double.parseDouble(r[1]), Double.parseDouble(r[2]),
                        num(r, 3), num(r, 4), num(r, 5), r.length > 6 ? r[6] : "",
                        r.length > 7 && !r[7].isEmpty() ? r[7] : now()));
            } catch (NumberFormatException e) {
                StubServer.log("car_positions: bad row for " + r[0]);
            }
        }
    }

    private static double num(String[] r, int k) {
        return r.length > k && !r[k].isEmpty() ? Double.parseDouble(r[k]) : 0;
    }

    synchronized void report(String phone, Position p) {
        reported.put(phone, p);
        StubServer.log("car of " + phone + " reported " + p.latitude + "," + p.longitude);
    }

    /** The car's position: the last report, else the data file's; code 1009 when neither. */
    synchronized Position position(String phone) {
        Position p = reported.get(phone);
        if (p == null) {
            p = filePositions.get(phone);
        }
        if (p == null) {
            throw new Accounts.Fail(CODE_NO_POSITION, "未找到车辆位置");
        }
        return p;
    }

    /**
     * Checks a send-to-car message (the client's buildAimPoiJson: type aimpoi, data with a
     * poiendpoint that has lon/lat) and keeps it as the user's last route message.
     */
    @SuppressWarnings("unchecked")
    synchronized void sendToCar(String phone, String message) {
        Map<String, Object> m = Json.parseObject(message);
        Object data = m == null ? null : m.get("data");
        Object end = data instanceof Map ? ((Map<String, Object>) data).get("poiendpoint") : null;
        if (m == null || !"aimpoi".equals(m.get("type")) || !(end instanceof Map)
                || !(((Map<String, Object>) end).get("lon") instanceof Number)
                || !(((Map<String, Object>) end).get("lat") instanceof Number)) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "发送到车的目的地参数有误");
        }
        lastMessage.put(phone, message);
        StubServer.log("route for the car of " + phone + ": " + message);
    }

    synchronized String lastMessage(String phone) {
        return lastMessage.get(phone);
    }

    /** A new QR code for a car to show: 12 characters, none of ':' '/' '[' that the client refuses. */
    synchronized String issueQrCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < 12; k++) {
            b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        String code = b.toString();
        qrCodes.put(code, new Qr(clock.now()));
        StubServer.log("QR code issued for a car login: " + code);
        return code;
    }

    private Qr liveQr(String code) {
        Qr qr = code == null ? null : qrCodes.get(code.trim());
        if (qr == null) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "二维码参数有误");
        }
        if (clock.now() - qr.issuedAt > QR_VALID_MS) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "二维码无效，请在车机上刷新二维码");
        }
        return qr;
    }

    /** The phone's scan: the code must be one issued here, unexpired and not yet confirmed. */
    synchronized void confirmQr(String code, String phone) {
        Qr qr = liveQr(code);
        if (qr.confirmedBy != null) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "二维码无效，已被扫描");
        }
        qr.confirmedBy = phone;
        StubServer.log("QR code " + code + " confirmed by " + phone);
    }

    synchronized String qrConfirmedBy(String code) {
        Qr qr = qrCodes.get(code);
        return qr == null ? null : qr.confirmedBy;
    }
}
