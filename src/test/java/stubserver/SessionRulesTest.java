package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

/** The server's rules for SMS codes, sessions (kicked out -> 14), the car link and the QR login. */
public class SessionRulesTest extends ServerTestBase {
    private static final String PHONE = "13712345678";

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Map<String, Object> m, String key) {
        return (Map<String, Object>) m.get(key);
    }

    @Test
    public void newerLoginKicksOutOlderSessionAndLogoutEndsIt() throws Exception {
        StubClient phone1 = new StubClient(server);
        StubClient phone2 = new StubClient(server);
        Map<String, Object> login = phone1.login(PHONE);
        assertEquals(PHONE, obj(login, "profile").get("mobile"));
        assertEquals(phone1.cookie, "SID=" + obj(login, "profile").get("access_token"));
        AccountTestClock.skip(server, 61000); // past the one-a-minute SMS limit
        phone2.login(PHONE);

        Map<String, Object> kicked = phone1.get(StubServer.AOS_CAR_POSITION);
        assertEquals(false, kicked.get("result"));
        assertEquals(14L, kicked.get("code"));
        Map<String, Object> noCar = phone2.get(StubServer.AOS_CAR_POSITION);
        assertEquals(1009L, noCar.get("code"));
        server.reportCarPosition(PHONE, 39.9, 116.4);
        assertEquals(39.9, obj(phone2.get(StubServer.AOS_CAR_POSITION), "data").get("latitude"));

        assertEquals(true, phone2.postQuery(StubServer.NGI_LOGOUT, "sessionId", phone2.cookie)
                .get("result"));
        assertEquals(14L, phone2.get(StubServer.AOS_USER_INFO).get("code"));
    }

    @Test
    public void smsCodeMustMatchAndServesOnce() throws Exception {
        StubClient c = new StubClient(server);
        c.call("GET", StubServer.SMS_CODE + "?response_type=sms_code&phone_no=" + PHONE, null);
        String code = server.lastSmsCode(PHONE);
        String wrong = code.equals("0000") ? "0001" : "0000";
        Map<String, Object> bad = c.post(StubServer.AOS_MOBILE_VERIFY, "mobile", PHONE, "code", wrong);
        assertEquals(false, bad.get("result"));
        assertTrue(((String) bad.get("message")).contains("无效"));
        assertEquals(true, c.post(StubServer.AOS_MOBILE_VERIFY, "mobile", PHONE, "code", code).get("result"));
        assertEquals(false, c.post(StubServer.AOS_MOBILE_VERIFY, "mobile", PHONE, "code", code).get("result"));
    }

    @Test
    public void smsLimitsPerMinuteAndPerHour() throws Exception {
        final long[] now = { 1000000000L };
        server.accounts.clock = new Accounts.Clock() {
            @Override
            long now() {
                return now[0];
            }
        };
        StubClient c = new StubClient(server);
        String url = StubServer.SMS_CODE + "?response_type=sms_code&phone_no=" + PHONE;
        assertEquals(0L, c.call("GET", url, null).get("resp_code"));
        assertEquals(10001L, c.call("GET", url, null).get("resp_code"));
        for (int k = 0; k < 4; k++) {
            now[0] += 61000;
            assertEquals(0L, c.call("GET", url, null).get("resp_code"));
        }
        now[0] += 61000;
        assertEquals(10002L, c.call("GET", url, null).get("resp_code"));
        // NGI messages carry the words the screens look for.
        assertTrue(((String) c.postQuery(StubServer.NGI_SMS_CODE, "userName", PHONE, "type", "1")
                .get("description")).contains("每小时"));
        now[0] += 3600 * 1000L;
        assertEquals(0L, c.call("GET", url, null).get("resp_code"));
    }

    @Test
    public void qrLoginAcceptsOnlyAnIssuedCodeOnce() throws Exception {
        StubClient c = new StubClient(server);
        String code = server.issueQrCode();
        String[] scan = { "code_type", "9", "target_type", "2", "target_value", code };
        assertEquals(14L, c.post(StubServer.AOS_TARGET, scan).get("code")); // nobody logged in on this device
        c.login(PHONE);
        c.cookie = null; // queryTarget sends no cookie: the device's login counts
        assertEquals(true, c.post(StubServer.AOS_TARGET, scan).get("result"));
        assertEquals(PHONE, server.qrConfirmedBy(code));
        assertTrue(((String) c.post(StubServer.AOS_TARGET, scan).get("message")).contains("二维码无效"));
        scan[5] = "NOTISSUED123";
        assertTrue(((String) c.post(StubServer.AOS_TARGET, scan).get("message")).contains("参数有误"));
        Map<String, Object> car = c.post(StubServer.AOS_QRCODE, "qrcode_id", code);
        assertNotNull(car.get("sessionId"));
        assertEquals(server.liveSession(PHONE), car.get("sessionId"));
    }
}
