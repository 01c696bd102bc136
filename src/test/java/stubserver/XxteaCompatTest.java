package stubserver;

import static org.junit.Assert.assertEquals;

import com.autonavi.xmgd.crypto.XxteaUtil;

import org.junit.Test;

/** The server reads the "in" parameter exactly as the app's XxteaUtil packs it (every padding length). */
public class XxteaCompatTest {
    @Test
    public void decryptsWhatTheAppEncrypts() {
        String m = "";
        for (int len = 0; len < 9; len++) {
            assertEquals(m, Xxtea.decryptIn(XxteaUtil.encrypt(m)));
            m += (char) ('a' + len);
        }
        String long1 = "channel=daplusphone&message=%7B%22name%22%3A%22%E5%A4%A9%E5%AE%89%E9%97%A8%22%7D&sign=AB12";
        assertEquals(long1, Xxtea.decryptIn(XxteaUtil.encrypt(long1)));
    }
}
