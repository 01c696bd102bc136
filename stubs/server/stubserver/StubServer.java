/*
 * Stand-in for the app's back end (the AOS / NGI account, car-link, cloud-sync and weather
 * services the client in com.autonavi.xmgd.e.aosapi talks to). A small server on the JDK's
 * com.sun.net.httpserver that does the protocol's real work from what the client sends: unpacks
 * the XXTEA "in" parameter, keeps accounts, SMS codes (printed to this log), sessions (cookie),
 * profile and avatar, favourites and history (merged per user), the route last sent to each car,
 * car positions, QR codes for the car's login, and answers weather from a data file.
 *
 * Run: java -cp target/classes stubserver.StubServer [port]   (default 18080, on 127.0.0.1)
 * In tests: StubServer s = StubServer.start(0); ... s.baseUrl() ... s.stop();
 * Data: stubs/data/weather.csv and car_positions.csv (on the class path as /stubdata/...);
 * uploaded avatars go under the folder of -Dstubserver.data (default target/stubserver-data).
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String HOST = "127.0.0.1";
    static final String COOKIE_NAME = "SID";

    // --- paths: the same as misc.ApiConfig's under its base address ---
    /** AOS calls: parameters packed in "in" (ent=2, keyt=4); envelope {result, code, message}. */
    public static final String AOS_CONFIG = "/ws/app/config";
    public static final String AOS_AIMPOI = "/ws/car/aimpoi";
    public static final String AOS_CAR_POSITION = "/ws/car/position";
    public static final String AOS_TARGET = "/ws/car/qrlogin";
    public static final String AOS_MOBILE_VERIFY = "/ws/user/login";
    public static final String AOS_USER_INFO = "/ws/user/info";
    public static final String AOS_AVATAR = "/ws/user/avatar";
    public static final String AOS_WEATHER = "/ws/weather";
    /** The plain calls of DefaultVolleyClient (envelope {resp_code, resp_msg, resp_data}). */
    public static final String SMS_CODE = "/uc_web/oauth/authorize";
    /** NGI calls: parameters packed in "in" (in the query string); envelope {result, code, description}. */
    public static final String NGI_LOGOUT = "/ngi/user/logout";
    public static final String NGI_CHECK_USER = "/ngi/user/check";
    public static final String NGI_SMS_CODE = "/ngi/user/smscode";
    public static final String NGI_REGISTER = "/ngi/user/register";
    public static final String NGI_PASSWORD = "/ngi/user/password";
    public static final String NGI_POI_UPLOAD = "/ngi/archive/upload";
    public static final String NGI_POI_DOWNLOAD = "/ngi/archive/download";
    /** The terms page (ShowProtocolActivity), from stubs/data/userterms.html. */
    public static final String TERMS = "/terms/userterms.do";
    /** Uploaded avatars are served under this path. */
    public static final String AVATAR_FILES = "/avatar/";

    final Accounts accounts = new Accounts();
    final SyncStore sync = new SyncStore();
    final CarSide car = new CarSide();
    final Weather weather = new Weather();
    private final HttpServer http;
    private final ExecutorService executor;
    private final File avatarDir;

    private StubServer(HttpServer http, ExecutorService executor, File avatarDir) {
        this.http = http;
        this.executor = executor;
        this.avatarDir = avatarDir;
    }

    /** Starts the server on 127.0.0.1 at the port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        File dataDir = new File(System.getProperty("stubserver.data", "target/stubserver-data"));
        File avatarDir = new File(dataDir, "avatars");
        if (!avatarDir.isDirectory() && !avatarDir.mkdirs()) {
            avatarDir = Files.createTempDirectory("stubserver-avatars").toFile();
        }
        final StubServer s = new StubServer(http, executor, avatarDir);
        s.weather.load(readCsv("weather.csv"));
        s.car.loadPositions(readCsv("car_positions.csv"));
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                s.handle(ex);
            }
        });
        http.setExecutor(executor);
        http.start();
        log("listening on " + s.baseUrl() + " (avatars in " + avatarDir.getPath() + ")");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** e.g. "http://127.0.0.1:18080" -- the base address misc.ApiConfig is pointed at. */
    public String baseUrl() {
        return "http://" + HOST + ":" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // --- what the server logged, for tests ---

    /** The last SMS code sent (printed) to the phone; null when none. */
    public String lastSmsCode(String phone) {
        return accounts.lastSmsCode(phone);
    }

    /** Issues a QR code as a car would show it (also printed to the log). */
    public String issueQrCode() {
        return car.issueQrCode();
    }

    /** The phone that confirmed the QR code by scanning it; null while none has. */
    public String qrConfirmedBy(String code) {
        return car.qrConfirmedBy(code);
    }

    /** The route message last sent to the car of this phone's account (JSON text); null when none. */
    public String lastCarMessage(String phone) {
        return car.lastMessage(phone);
    }

    /** The phone's live session id (the value of the SID cookie); null when logged out. */
    public String liveSession(String phone) {
        return accounts.liveSession(phone);
    }

    /** The password of the phone's account (set by register or the password reset); null when none. */
    public String passwordOf(String phone) {
        return accounts.passwordOf(phone);
    }

    /** The car of this phone's account reports its position. */
    public void reportCarPosition(String phone, double latitude, double longitude) {
        car.report(phone, new CarSide.Position(latitude, longitude, 0, 0, 0, "CAR-" + phone, CarSide.now()));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
    }

    static void log(String line) {
        System.out.println("[stubserver] " + line);
        System.out.flush();
    }

    // --- dispatch ---

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = Req.read(ex);
            log(r.method + " " + r.path + describe(r));
            String p = r.path;
            if (p.equals(TERMS)) {
                serveTerms(ex);
                return;
            }
            if (p.startsWith(AVATAR_FILES)) {
                serveAvatar(ex, p.substring(AVATAR_FILES.length()));
                return;
            }
            Reply reply = route(r);
            if (reply == null) {
                send(ex, 404, "text/plain; charset=UTF-8", ("no such path: " + p).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            send(ex, 200, "application/json; charset=UTF-8", Json.write(reply.body).getBytes(StandardCharsets.UTF_8),
                    reply.cookie);
        } catch (RuntimeException e) {
            e.printStackTrace(System.out);
            send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private static final class Reply {
        final Map<String, Object> body;
        String cookie;

        Reply(Map<String, Object> body) {
            this.body = body;
        }
    }

    private Reply route(Req r) {
        switch (r.path) {
        // --- DefaultVolleyClient (plain) ---
        case SMS_CODE:
            return plain(r, q -> smsCode(q));
        // --- AOS ---
        case AOS_MOBILE_VERIFY:
            return mobileLogin(r);
        case AOS_CONFIG:
            return aos(r, q -> {
                log("config for device " + q.param("diu") + ": device_id=" + q.param("device_id") + " pushopen="
                        + q.param("pushopen") + " os=" + q.param("os"));
                return Json.obj("device_id", q.param("device_id"), "pushopen", q.param("pushopen"));
            });
        case AOS_WEATHER:
            return aos(r, q -> Json.obj("data", weather.forecast(q.param("adcode"), q.param("index_flag"))));
        case AOS_USER_INFO:
            return aos(r, q -> {
                String sid = session(q);
                return Json.obj("profile", accounts.profile(accounts.require(sid), sid));
            });
        case AOS_AVATAR:
            return aos(r, q -> avatar(q));
        case AOS_AIMPOI:
            return aos(r, q -> {
                car.sendToCar(accounts.require(session(q)).phone, q.param("message"));
                return Json.obj();
            });
        case AOS_CAR_POSITION:
            return aos(r, q -> Json.obj("data", car.position(accounts.require(session(q)).phone).toJson()));
        case AOS_TARGET:
            return aos(r, q -> queryTarget(q));
        // --- NGI ---
        case NGI_CHECK_USER:
            return ngi(r, q -> {
                int code = accounts.checkUserExists(q.param("userName"));
                // Read raw by the client: "code" 4 = registered, 1 = not registered.
                return Json.obj("code", code, "description", code == Accounts.CODE_PHONE_EXISTS ? "用户已存在" : "用户不存在");
            });
        case NGI_SMS_CODE:
            return ngi(r, q -> {
                accounts.requestNgiSmsCode(q.param("userName"), q.param("type"));
                return Json.obj();
            });
        case NGI_REGISTER:
            return ngi(r, q -> {
                Accounts.Account a = accounts.register(q.param("userName"), q.param("password"), q.param("code"));
                return Json.obj("uid", a.uid, "userName", a.phone);
            });
        case NGI_PASSWORD:
            return ngi(r, q -> {
                accounts.resetPassword(q.param("userName"), q.param("password"), q.param("code"));
                return Json.obj();
            });
        case NGI_LOGOUT:
            return ngi(r, q -> {
                accounts.logout(session(q));
                return Json.obj();
            });
        case NGI_POI_UPLOAD:
            return archive(r, true);
        case NGI_POI_DOWNLOAD:
            return archive(r, false);
        default:
            return null;
        }
    }

    /**
     * The request's session: the Cookie the client sends (SID=...), else a sessionId / token
     * parameter (which may hold the whole stored cookie text "SID=...").
     */
    static String session(Req q) {
        String sid = q.cookieSession();
        if (sid == null) {
            sid = q.param("sessionId");
        }
        if (sid == null) {
            sid = q.param("token");
        }
        if (sid != null && sid.startsWith(COOKIE_NAME + "=")) {
            sid = sid.substring(COOKIE_NAME.length() + 1);
            int semi = sid.indexOf(';');
            if (semi >= 0) {
                sid = sid.substring(0, semi);
            }
        }
        return sid == null || sid.isEmpty() || sid.equals("null") ? null : sid.trim();
    }

    // --- envelopes ---

    interface Call {
        /** The reply's own part; throws Accounts.Fail for a business error. */
        Object run(Req q);
    }

    /** Runs the call; an "in" that could not be unpacked is a parameter error. */
    private static Object run(Req r, Call call) {
        if (r.inError != null) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "in参数有误: " + r.inError);
        }
        return call.run(r);
    }

    /** AOS envelope {result, code, message, version, timestamp} around the call's keys. */
    @SuppressWarnings("unchecked")
    private Reply aos(Req r, Call call) {
        Map<String, Object> body;
        try {
            Map<String, Object> data = (Map<String, Object>) run(r, call);
            body = Json.obj("result", true, "code", 0, "message", "ok");
            body.putAll(data);
        } catch (Accounts.Fail f) {
            body = Json.obj("result", false, "code", f.code, "message", f.getMessage());
            log("-> code " + f.code + ": " + f.getMessage());
        }
        body.put("version", "2.0");
        body.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return new Reply(body);
    }

    /** NGI envelope {result, code, description, timeStamp, version} around the call's keys. */
    @SuppressWarnings("unchecked")
    private Reply ngi(Req r, Call call) {
        Map<String, Object> body;
        try {
            Map<String, Object> data = (Map<String, Object>) run(r, call);
            body = Json.obj("result", true, "code", 0, "description", "ok");
            body.putAll(data);
        } catch (Accounts.Fail f) {
            body = Json.obj("result", false, "code", f.code, "description", f.getMessage());
            log("-> code " + f.code + ": " + f.getMessage());
        }
        body.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        body.put("version", "2.0");
        return new Reply(body);
    }

    /** DefaultVolleyClient's envelope {result, resp_code, resp_msg, resp_data}. */
    private Reply plain(Req r, Call call) {
        Map<String, Object> body;
        try {
            body = Json.obj("result", true, "resp_code", 0, "resp_msg", "", "resp_data", run(r, call));
        } catch (Accounts.Fail f) {
            body = Json.obj("result", false, "resp_code", f.code, "resp_msg", f.getMessage(), "resp_data", null);
            log("-> code " + f.code + ": " + f.getMessage());
        }
        body.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        return new Reply(body);
    }

    // --- calls ---

    private Object smsCode(Req q) {
        String type = q.param("response_type");
        if (type != null && !type.equals("sms_code")) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "response_type参数有误");
        }
        String phone = q.param("phone_no") != null ? q.param("phone_no") : q.param("mobile");
        accounts.requestSmsCode(phone, "login");
        return Boolean.TRUE;
    }

    private Reply mobileLogin(Req r) {
        final Accounts.Session[] opened = new Accounts.Session[1];
        Reply reply = aos(r, q -> {
            Accounts.Session s = accounts.loginWithCode(q.param("mobile"), q.param("code"), q.param("diu"));
            opened[0] = s;
            return Json.obj("profile", accounts.profile(accounts.find(s.phone), s.id));
        });
        return withCookie(reply, opened[0]);
    }

    private static Reply withCookie(Reply reply, Accounts.Session opened) {
        if (opened != null) {
            // The client keeps the text up to the first ';' and sends it back as its Cookie header.
            reply.cookie = COOKIE_NAME + "=" + opened.id + "; Path=/; HttpOnly";
        }
        return reply;
    }

    private Object avatar(Req q) {
        String sid = session(q);
        Accounts.Account a = accounts.require(sid);
        Req.Part part = q.files.get("avatar");
        if (part == null && !q.files.isEmpty()) {
            part = q.files.values().iterator().next();
        }
        if (part == null || part.data.length == 0) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "头像文件参数有误");
        }
        String ext = extension(part.fileName, part.contentType);
        String name = a.uid + "-" + System.currentTimeMillis() + ext;
        try {
            Files.write(new File(avatarDir, name).toPath(), part.data);
        } catch (IOException e) {
            throw new Accounts.Fail(500, "头像保存失败");
        }
        String host = q.header("host");
        String base = host != null ? "http://" + host : baseUrl();
        accounts.setAvatar(a, base + AVATAR_FILES + name);
        log("avatar of " + a.phone + " stored as " + name + " (" + part.data.length + " bytes)");
        return Json.obj("profile", accounts.profile(a, sid));
    }

    private static String extension(String fileName, String contentType) {
        if (fileName != null) {
            String f = fileName.toLowerCase();
            for (String e : new String[] { ".png", ".jpg", ".jpeg", ".gif", ".webp" }) {
                if (f.endsWith(e)) {
                    return e;
                }
            }
        }
        if (contentType != null && contentType.toLowerCase().contains("jpeg")) {
            return ".jpg";
        }
        return ".png";
    }

    private void serveAvatar(HttpExchange ex, String name) throws IOException {
        File f = new File(avatarDir, name);
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, "text/plain; charset=UTF-8", "no such avatar".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        String n = name.toLowerCase();
        String type = n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".gif") ? "image/gif" : n.endsWith(".webp") ? "image/webp" : "image/png";
        send(ex, 200, type, Files.readAllBytes(f.toPath()), null);
    }

    private void serveTerms(HttpExchange ex) throws IOException {
        String html = readData("userterms.html");
        if (html == null) {
            send(ex, 404, "text/plain; charset=UTF-8", "no terms page".getBytes(StandardCharsets.UTF_8), null);
            return;
        }
        send(ex, 200, "text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8), null);
    }

    /**
     * The phone scans the car's QR code: code_type 9 / target_type 2 carry the code in
     * target_value. The request carries no cookie, so the user is the one logged in from the
     * sending device (diu); a Cookie, when sent, takes precedence.
     */
    private Object queryTarget(Req q) {
        if (!"9".equals(q.param("code_type")) || !"2".equals(q.param("target_type"))) {
            throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "二维码类型参数有误");
        }
        String sid = session(q);
        String phone;
        if (sid != null) {
            phone = accounts.require(sid).phone;
        } else {
            phone = accounts.phoneOfDevice(q.param("diu"));
            if (phone == null) {
                throw new Accounts.Fail(Accounts.CODE_KICKED, "请先在手机上登录");
            }
        }
        car.confirmQr(q.param("target_value"), phone);
        return Json.obj("target_value", q.param("target_value"), "mobile", phone);
    }

    /**
     * NGI archive (NgiVolleyClient.syncFavoriteAddresses, for favourites and history alike): the upload
     * merges "data" and answers {"archive":{"auth":true}}; the download answers the full merged
     * list as {"archive":{"auth":true,"itemList":[...]}}. A bad session is auth false with the
     * reason in archive.message (the client's archive listeners read only archive).
     */
    private Reply archive(Req r, boolean upload) {
        Map<String, Object> archive;
        try {
            if (r.inError != null) {
                throw new Accounts.Fail(Accounts.CODE_BAD_PARAM, "in参数有误: " + r.inError);
            }
            Accounts.Account a = accounts.require(session(r));
            List<SyncStore.Item> items = upload
                    ? sync.merge(a.phone, SyncStore.uploadedItems(r.param("data")))
                    : sync.items(a.phone);
            archive = Json.obj("auth", true, "userName", a.phone, "result", "true", "returnCode", "0",
                    "total", String.valueOf(items.size()), "timeStamp", CarSide.now());
            if (!upload) {
                List<Object> list = new ArrayList<Object>();
                for (SyncStore.Item it : items) {
                    list.add(it.toNgiItem());
                }
                archive.put("itemList", list);
                archive.put("itemCount", String.valueOf(list.size()));
            }
            archive.put("message", "ok");
        } catch (Accounts.Fail f) {
            archive = Json.obj("auth", false, "result", "false", "returnCode", String.valueOf(f.code), "message",
                    f.getMessage());
            log("-> code " + f.code + ": " + f.getMessage());
        }
        return new Reply(Json.obj("archive", archive));
    }

    // --- plumbing ---

    private static String describe(Req r) {
        StringBuilder b = new StringBuilder();
        Map<String, String> shown = r.packed.isEmpty() ? r.plain : r.packed;
        for (Map.Entry<String, String> e : shown.entrySet()) {
            String k = e.getKey();
            if (k.equals("sign") || k.equals("cifa") || k.equals("tid") || k.equals("dip") || k.equals("div")
                    || k.equals("dic")) {
                continue;
            }
            String v = e.getValue();
            if (v != null && v.length() > 120) {
                v = v.substring(0, 120) + "...";
            }
            b.append(b.length() == 0 ? " {" : ", ").append(k).append('=').append(v);
        }
        if (b.length() > 0) {
            b.append('}');
        }
        if (r.inError != null) {
            b.append(" [in not readable: ").append(r.inError).append(']');
        }
        if (!r.files.isEmpty()) {
            b.append(" files=").append(r.files.keySet());
        }
        return b.toString();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, String cookie) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (cookie != null) {
            ex.getResponseHeaders().set("Set-Cookie", cookie);
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    /** Reads a data file from the class path (/stubdata/name) or else from stubs/data/name; null when absent. */
    static String readData(String name) {
        try {
            InputStream in = StubServer.class.getResourceAsStream("/stubdata/" + name);
            if (in == null) {
                File f = new File("stubs/data/" + name);
                if (!f.isFile()) {
                    log("no data file " + name);
                    return null;
                }
                in = new FileInputStream(f);
            }
            try {
                return new String(Req.readAll(in), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            log("cannot read " + name + ": " + e);
            return null;
        }
    }

    /** The rows of a comma-separated data file; blank lines and lines starting with '#' are skipped. */
    static List<String[]> readCsv(String name) {
        List<String[]> rows = new ArrayList<String[]>();
        String text = readData(name);
        if (text == null) {
            return rows;
        }
        for (String line : text.split("\\r?\\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] cells = line.split(",", -1);
            for (int k = 0; k < cells.length; k++) {
                cells[k] = cells[k].trim();
            }
            rows.add(cells);
        }
        return rows;
    }
}
