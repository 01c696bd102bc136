/*
 * Stand-in for the request side of the app's back end: reads one HTTP request as the client's
 * Volley code sends it -- the query string, a form body (application/x-www-form-urlencoded), a
 * multipart body (Apache MultipartEntityBuilder; the boundary comes from its multipart/form-data
 * Content-Type, or else from the body's first line) -- and unpacks the encrypted "in" parameter
 * into plain parameters.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {

    /** An uploaded file part. */
    static final class Part {
        final String name;
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String name, String fileName, String contentType, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String method;
    final String path;
    final Map<String, String> headers = new LinkedHashMap<String, String>();
    /** Plain parameters from the query, the form body and multipart text parts. */
    final Map<String, String> plain = new LinkedHashMap<String, String>();
    /** Parameters unpacked from "in" (empty when there was none). */
    final Map<String, String> packed = new LinkedHashMap<String, String>();
    final Map<String, Part> files = new LinkedHashMap<String, Part>();
    /** Set when "in" was present but could not be unpacked. */
    String inError;

    private Req(String method, String path) {
        this.method = method;
        this.path = path;
    }

    static Req read(HttpExchange ex) throws IOException {
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath());
        for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (h.getKey() != null && !h.getValue().isEmpty()) {
                r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
        }
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.plain);
        byte[] raw = readAll(ex.getRequestBody());
        String ct = r.header("content-type");
        String boundary = boundary(ct, raw);
        if (boundary != null) {
            r.parseMultipart(raw, boundary);
        } else if (ct != null && ct.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(raw, StandardCharsets.UTF_8), r.plain);
        }
        String in = r.plain.get("in");
        if (in != null) {
            try {
                parseUrlEncoded(Xxtea.decryptIn(in), r.packed);
            } catch (RuntimeException e) {
                r.inError = e.getMessage();
            }
        }
        return r;
    }

    String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** A parameter: the value packed in "in" first, then a plain one. */
    String param(String name) {
        String v = packed.get(name);
        return v != null ? v : plain.get(name);
    }

    /** The session id the client sends: "Cookie: SID=..." (or the bare value the client stored). */
    String cookieSession() {
        String c = header("cookie");
        if (c == null || c.trim().isEmpty() || c.trim().equals("null")) {
            return null;
        }
        String bare = null;
        for (String pair : c.split(";")) {
            String p = pair.trim();
            int eq = p.indexOf('=');
            if (eq < 0) {
                bare = p;
            } else if (p.substring(0, eq).trim().equals(StubServer.COOKIE_NAME)) {
                return p.substring(eq + 1).trim();
            }
        }
        return bare;
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundary(String ct, byte[] raw) {
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            int b = ct.indexOf("boundary=");
            if (b >= 0) {
                String v = ct.substring(b + 9);
                int semi = v.indexOf(';');
                if (semi >= 0) {
                    v = v.substring(0, semi);
                }
                return v.replace("\"", "").trim();
            }
        }
        // Sniff: a multipart body opens with "--<boundary>\r\n".
        if (raw.length > 4 && raw[0] == '-' && raw[1] == '-') {
            int k = 2;
            while (k < raw.length && k < 200 && raw[k] != '\r' && raw[k] != '\n') {
                k++;
            }
            if (k < raw.length && k > 2 && k < 200) {
                return new String(raw, 2, k - 2, StandardCharsets.ISO_8859_1).trim();
            }
        }
        return null;
    }

    private void parseMultipart(byte[] raw, String boundary) {
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the bytes.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break; // closing delimiter
            }
            int headersStart = all.indexOf("\n", start) + 1;
            int next = all.indexOf("\r\n" + delim, headersStart);
            if (headersStart <= 0 || next < 0) {
                break;
            }
            int headersEnd = all.indexOf("\r\n\r\n", headersStart);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String partHeaders = all.substring(headersStart, headersEnd);
            byte[] content = new byte[next - (headersEnd + 4)];
            System.arraycopy(raw, headersEnd + 4, content, 0, content.length);
            String name = null;
            String fileName = null;
            String type = null;
            for (String line : partHeaders.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    fileName = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (fileName != null) {
                    files.put(name, new Part(name, new String(fileName.getBytes(StandardCharsets.ISO_8859_1),
                            StandardCharsets.UTF_8), type, content));
                } else {
                    plain.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String line, String key) {
        String needle = "; " + key + "=\"";
        int k = line.indexOf(needle);
        if (k < 0) {
            needle = ";" + key + "=\"";
            k = line.indexOf(needle);
        }
        if (k < 0) {
            return null;
        }
        int from = k + needle.length();
        int to = line.indexOf('"', from);
        return to < 0 ? null : line.substring(from, to);
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
