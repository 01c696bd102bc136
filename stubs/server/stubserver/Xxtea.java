/*
 * Stand-in for the back end's side of the app's "in" parameter (crypto/XxteaUtil on the client):
 * Base64, then XXTEA with the client's key, then the client's padding, reversed here. The client
 * packs "k=v&...&sign=S" (values URL-encoded), pads it with one 0 byte and P bytes of value P
 * (P = 4 - (len+1) % 4), XXTEA-encrypts it (little-endian words, no length word) and Base64-encodes
 * it; ent=2 and keyt=4 travel alongside.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Xxtea {

    /** The key of crypto/XxteaUtil.encrypt, used as the client uses it (String.getBytes()). */
    static final String KEY = "PLACEHOLDER_XXTEA_KEY";

    private static final int DELTA = 0x9E3779B9;

    private Xxtea() {
    }

    /** Reverses XxteaUtil.encrypt: Base64 -> XXTEA decrypt -> strip padding -> text. */
    static String decryptIn(String base64) {
        if (base64 == null) {
            throw new IllegalArgumentException("no in parameter");
        }
        // MIME decoding tolerates line breaks and '+' turned into spaces by a lax form decoder.
        byte[] data = Base64.getMimeDecoder().decode(base64.replace(' ', '+'));
        if (data.length == 0 || data.length % 4 != 0) {
            throw new IllegalArgumentException("in has a length that XXTEA cannot give");
        }
        byte[] plain = toBytes(decrypt(toInts(data), toInts(KEY.getBytes(StandardCharsets.UTF_8))));
        int pad = plain[plain.length - 1] & 0xff;
        if (pad < 1 || pad > 4 || plain.length < pad + 1) {
            throw new IllegalArgumentException("bad padding");
        }
        for (int k = plain.length - pad; k < plain.length; k++) {
            if ((plain[k] & 0xff) != pad) {
                throw new IllegalArgumentException("bad padding");
            }
        }
        int end = plain.length - pad - 1;
        if (plain[end] != 0) {
            throw new IllegalArgumentException("bad padding");
        }
        return new String(plain, 0, end, StandardCharsets.UTF_8);
    }

    /** Little-endian words; a partial last word is filled with the byte 4 - len % 4, as the client does. */
    static int[] toInts(byte[] data) {
        int fill = 4 - (data.length % 4);
        int len = (data.length + 3) >>> 2;
        int fillValue = (fill << 24) | (fill << 16) | (fill << 8) | fill;
        int[] r = new int[len];
        for (int k = 0; k < len; k++) {
            r[k] = fillValue;
        }
        for (int k = 0; k < data.length; k++) {
            int shift = (k & 3) << 3;
            r[k >>> 2] &= ~(0xff << shift);
            r[k >>> 2] |= (data[k] & 0xff) << shift;
        }
        return r;
    }

    static byte[] toBytes(int[] v) {
        byte[] r = new byte[v.length << 2];
        for (int k = 0; k < r.length; k++) {
            r[k] = (byte) (v[k >>> 2] >>> ((k & 3) << 3));
        }
        return r;
    }

    private static int[] key4(int[] k) {
        if (k.length >= 4) {
            return k;
        }
        int[] key = new int[4];
        System.arraycopy(k, 0, key, 0, k.length);
        return key;
    }

    private static int mx(int sum, int y, int z, int p, int e, int[] k) {
        return ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4)) ^ ((sum ^ y) + (k[p & 3 ^ e] ^ z));
    }

    static int[] decrypt(int[] v, int[] k) {
        int n = v.length - 1;
        if (n < 1) {
            return v;
        }
        k = key4(k);
        int q = 6 + 52 / (n + 1);
        int z, y = v[0], sum = q * DELTA, p;
        for (; q > 0; --q) {
            int e = (sum >>> 2) & 3;
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[n];
            y = v[0] -= mx(sum, y, z, 0, e, k);
            sum -= DELTA;
        }
        return v;
    }
}
