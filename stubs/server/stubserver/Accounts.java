/*
 * Stand-in for the back end's user centre: accounts keyed by phone number, SMS verification codes
 * (the SMS gateway is not rebuilt: each code is printed to the server's log), sessions (one live
 * session per phone: a newer login kicks the older one out, which then answers code 14), NGI
 * register / reset password, profile and avatar. All in memory.
 */
package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {

    /** Thrown for a business error: the reply is HTTP 200 with result false and this code. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int CODE_KICKED = 14;
    static final int CODE_NO_USER = 1;
    static final int CODE_PHONE_EXISTS = 4;
    static final int CODE_USER_EXISTS = 5;
    static final int CODE_BAD_PARAM = 2;
    static final int CODE_SMS_PER_MINUTE = 10001;
    static final int CODE_SMS_PER_HOUR = 10002;
    static final int CODE_SMS_WRONG = 10003;

    static final long SMS_INTERVAL_MS = 60 * 1000L;
    static final int SMS_PER_HOUR = 5;
    static final long SMS_VALID_MS = 5 * 60 * 1000L;

    static final class Account {
        final String phone;
        final String uid;
        String nickname;
        String email = "";
        String password;
        String avatar = "";

        Account(String phone, String uid) {
            this.phone = phone;
            this.uid = uid;
            this.nickname = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        }
    }

    static final class Session {
        final String id;
        final String phone;
        /** null while live; otherwise why it ended. */
        String ended;

        Session(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private static final class Sms {
        String code;
        String purpose;
        long issuedAt;
        final List<Long> sentTimes = new ArrayList<Long>();
    }

    private final Map<String, Account> accounts = new HashMap<String, Account>();
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<String, String> liveSessionOfPhone = new HashMap<String, String>();
    private final Map<String, Sms> sms = new HashMap<String, Sms>();
    private final Map<String, String> phoneOfDevice = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private int nextUid = 10001;
    /** Time source, settable so the SMS limits can be exercised without waiting. */
    Clock clock = new Clock();

    static class Clock {
        long now() {
            return System.currentTimeMillis();
        }
    }

    static String checkPhone(String phone) {
        if (phone == null || !phone.matches("^1[0-9]{10}$")) {
            throw new Fail(CODE_BAD_PARAM, "手机号码参数有误");
        }
        return phone;
    }

    synchronized Account find(String phone) {
        return phone == null ? null : accounts.get(phone);
    }

    private Account create(String phone) {
        Account a = new Account(phone, String.valueOf(nextUid++));
        accounts.put(phone, a);
        return a;
    }

    /**
     * Sends (prints) a new 4-digit code for the phone. At most one per minute and five per hour;
     * a new code replaces the previous one.
     */
    synchronized String requestSmsCode(String phone, String purpose) {
        checkPhone(phone);
        long now = clock.now();
        Sms s = sms.get(phone);
        if (s == null) {
            s = new Sms();
            sms.put(phone, s);
        }
        for (Iterator<Long> it = s.sentTimes.iterator(); it.hasNext();) {
            if (now - it.next() >= 3600 * 1000L) {
                it.remove();
            }
        }
        if (!s.sentTimes.isEmpty() && now - s.sentTimes.get(s.sentTimes.size() - 1) < SMS_INTERVAL_MS) {
            throw new Fail(CODE_SMS_PER_MINUTE, "验证码每分钟只能获取1次，请稍后再试");
        }
        if (s.sentTimes.size() >= SMS_PER_HOUR) {
            throw new Fail(CODE_SMS_PER_HOUR, "验证码每小时最多获取" + SMS_PER_HOUR + "次，请稍后再试");
        }
        s.code = String.format("%04d", random.nextInt(10000));
        s.purpose = purpose;
        s.issuedAt = now;
        s.sentTimes.add(now);
        StubServer.log("SMS to " + phone + " (" + purpose + "): code " + s.code);
        return s.code;
    }

    synchronized String lastSmsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    /** Checks and uses up the phone's code. */
    private void consumeSmsCode(String phone, String code) {
        Sms s = sms.get(phone);
        if (s == null || s.code == null || code == null || !s.code.equals(code.trim())) {
            throw new Fail(CODE_SMS_WRONG, "验证码无效");
        }
        if (clock.now() - s.issuedAt > SMS_VALID_MS) {
            s.code = null;
            throw new Fail(CODE_SMS_WRONG, "验证码已过期，验证码无效");
        }
        s.code = null;
    }

    /**
     * Login by SMS code: the account is made on first login. Opens a new session and kicks out the
     * phone's previous one. The device id (diu) is remembered for the car's QR login.
     */
    synchronized Session loginWithCode(String phone, String code, String deviceId) {
        checkPhone(phone);
        consumeSmsCode(phone, code);
        Account a = accounts.get(phone);
        if (a == null) {
            a = create(phone);
        }
        return open(a, deviceId);
    }

    private Session open(Account a, String deviceId) {
        String previous = liveSessionOfPhone.get(a.phone);
        if (previous != null) {
            Session old = sessions.get(previous);
            if (old != null && old.ended == null) {
                old.ended = "您的账号已在其他设备登录，请重新登录";
                StubServer.log("session " + previous + " of " + a.phone + " kicked out by a newer login");
            }
        }
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), a.phone);
        sessions.put(s.id, s);
        liveSessionOfPhone.put(a.phone, s.id);
        if (deviceId != null && !deviceId.isEmpty()) {
            phoneOfDevice.put(deviceId, a.phone);
        }
        StubServer.log("login " + a.phone + " -> session " + s.id);
        return s;
    }

    /** The live session's account; code 14 for a kicked-out, logged-out or unknown session. */
    synchronized Account require(String sessionId) {
        if (sessionId == null || sessionId.isEmpty()) {
            throw new Fail(CODE_KICKED, "用户未登录，请重新登录");
        }
        Session s = sessions.get(sessionId);
        if (s == null) {
            throw new Fail(CODE_KICKED, "登录已失效，请重新登录");
        }
        if (s.ended != null) {
            throw new Fail(CODE_KICKED, s.ended);
        }
        return accounts.get(s.phone);
    }

    synchronized void logout(String sessionId) {
        require(sessionId);
        Session s = sessions.get(sessionId);
        s.ended = "已退出登录，请重新登录";
        liveSessionOfPhone.remove(s.phone);
        StubServer.log("logout " + s.phone + " session " + sessionId);
    }

    synchronized String liveSession(String phone) {
        return liveSessionOfPhone.get(phone);
    }

    synchronized String passwordOf(String phone) {
        Account a = accounts.get(phone);
        return a == null ? null : a.password;
    }

    /** The phone last logged in from this device, if its session is still live. */
    synchronized String phoneOfDevice(String deviceId) {
        String phone = deviceId == null ? null : phoneOfDevice.get(deviceId);
        return phone != null && liveSessionOfPhone.containsKey(phone) ? phone : null;
    }

    /** NGI: 4 when the phone has an account, 1 when not. */
    synchronized int checkUserExists(String phone) {
        checkPhone(phone);
        return accounts.containsKey(phone) ? CODE_PHONE_EXISTS : CODE_NO_USER;
    }

    /** NGI SMS: purpose "1" registers (the phone must be new), "2" resets (the phone must exist). */
    synchronized String requestNgiSmsCode(String phone, String purpose) {
        checkPhone(phone);
        boolean exists = accounts.containsKey(phone);
        if ("2".equals(purpose) && !exists) {
            throw new Fail(CODE_NO_USER, "用户不存在");
        }
        if (!"2".equals(purpose) && exists) {
            throw new Fail(CODE_PHONE_EXISTS, "手机号已存在");
        }
        return requestSmsCode(phone, "2".equals(purpose) ? "reset password" : "register");
    }

    synchronized Account register(String phone, String password, String code) {
        checkPhone(phone);
        if (accounts.containsKey(phone)) {
            throw new Fail(CODE_USER_EXISTS, "用户已存在");
        }
        checkPassword(password);
        consumeSmsCode(phone, code);
        Account a = create(phone);
        a.password = password;
        StubServer.log("registered " + phone);
        return a;
    }

    synchronized void resetPassword(String phone, String password, String code) {
        checkPhone(phone);
        Account a = accounts.get(phone);
        if (a == null) {
            throw new Fail(CODE_NO_USER, "用户不存在");
        }
        checkPassword(password);
        consumeSmsCode(phone, code);
        a.password = password;
        StubServer.log("password reset for " + phone);
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 32) {
            throw new Fail(CODE_BAD_PARAM, "密码参数有误");
        }
    }

    synchronized void setAvatar(Account a, String url) {
        a.avatar = url;
    }

    /** The profile object the client parses (UserInfo fields). */
    synchronized Map<String, Object> profile(Account a, String sessionId) {
        return Json.obj("uid", a.uid, "username", a.phone, "nickname", a.nickname,
                "avatar", a.avatar, "mobile", a.phone, "email", a.email, "phone_no", a.phone,
                "access_token", sessionId);
    }
}
