package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Talks to the stub server the way the app does: params packed into "in" (ent=2, keyt=4), SID cookie. */
class StubClient {
    final StubServer server;
    String cookie;
    String lastSetCookie;

    StubClient(StubServer server) {
        this.server = server;
    }

    static String pack(String... kv) throws Exception {
        StringBuilder b = new StringBuilder("channel=daplusphone&diu=DEVICE-1&");
        for (int k = 0; k < kv.length; k += 2) {
            b.append(kv[k]).append('=').append(URLEncoder.encode(kv[k + 1], "UTF-8")).append('&');
        }
        b.append("sign=X");
        return "in=" + URLEncoder.encode(Xxtea.encryptIn(b.toString()), "UTF-8") + "&ent=2&keyt=4";
    }

    /** GET path?in=... */
    Map<String, Object> get(String path, String... kv) throws Exception {
        return call("GET", path + "?" + pack(kv), null);
    }

    /** POST path with a form body holding in=... */
    Map<String, Object> post(String path, String... kv) throws Exception {
        return call("POST", path, pack(kv).getBytes(StandardCharsets.UTF_8));
    }

    /** POST with the packed params in the query string and no body, as NgiVolleyClient sends. */
    Map<String, Object> postQuery(String path, String... kv) throws Exception {
        return call("POST", path + "?" + pack(kv), null);
    }

    Map<String, Object> call(String method, String pathAndQuery, byte[] form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        if (cookie != null) {
            c.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = c.getOutputStream();
            out.write(form);
            out.close();
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            body.write(buf, 0, n);
        }
        lastSetCookie = c.getHeaderField("Set-Cookie");
        return Json.parseObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
    }

    /** SMS code login as LoginActivity does it; keeps the cookie as CookieRequest does (up to ';'). */
    Map<String, Object> login(String phone) throws Exception {
        call("GET", StubServer.SMS_CODE + "?response_type=sms_code&phone_no=" + phone, null);
        Map<String, Object> r = post(StubServer.AOS_MOBILE_VERIFY, "mobile", phone, "code", server.lastSmsCode(phone),
                "mode", "2");
        if (lastSetCookie != null) {
            cookie = lastSetCookie.substring(0, lastSetCookie.indexOf(';'));
        }
        return r;
    }
}
