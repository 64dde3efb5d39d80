// Stand-in for the log service and the crash-report host: log config, temporary storage tokens, an S3-compatible bucket store kept in memory, and the crash uploads.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * /client/logs/config, /client/logs/getOssToken, /minio/health/ready, and S3 object PUT/GET/DELETE
 * under /{bucket}/{key} (path style) for the log buckets.
 */
public final class LogApi implements HttpHandler {
    public static final String BUCKET = "qnet";
    public static final List<String> PATHS = Collections.unmodifiableList(Arrays.asList("/client/logs/", "/minio/health/ready", "/" + BUCKET + "/", "/bugly/"));

    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();
    private static final List<byte[]> CRASH_UPLOADS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> CRASH_UPLOAD_KINDS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static volatile boolean logSwitch = true;
    private static volatile int pushSeconds = 60;
    private static volatile int uploadFailures;
    private static volatile int updMeth = 1000;
    private static volatile String lastTokenSource;
    private static final java.util.concurrent.atomic.AtomicInteger TOKEN_REQUESTS = new java.util.concurrent.atomic.AtomicInteger();

    /** The stored objects, by "bucket/key". */
    public static Map<String, byte[]> objects() {
        return new HashMap<>(OBJECTS);
    }

    /** For tests: whether /client/logs/config turns file logs and their upload on. */
    public static void setLogSwitch(boolean on) {
        logSwitch = on;
    }

    /** For tests: the log push interval /client/logs/config names, in seconds. */
    public static void setPushSeconds(int seconds) {
        pushSeconds = seconds;
    }

    /** The crash reporter's uploads, as posted. */
    public static List<byte[]> crashUploads() {
        return new java.util.ArrayList<>(CRASH_UPLOADS);
    }

    /**
     * What each crash-reporter upload was, from its headers: "cmd" (830 a crash or caught-exception
     * report, 840 user info) and "appId" (the reporter's app id).
     */
    public static List<Map<String, String>> crashUploadKinds() {
        return new java.util.ArrayList<>(CRASH_UPLOAD_KINDS);
    }

    /** For tests: the upload type /client/logs/config names (1000 Moss, 2000 Aliyun). */
    public static void setUpdMeth(int type) {
        updMeth = type;
    }

    /** The upload type the last storage token was asked for. */
    public static String lastTokenSource() {
        return lastTokenSource;
    }

    /** How many storage tokens were handed out. */
    public static int tokenRequests() {
        return TOKEN_REQUESTS.get();
    }

    /** For tests: the next n uploads are refused with an S3 error. */
    public static void failNextUploads(int n) {
        uploadFailures = n;
    }

    /** How many of the refusals set by {@link #failNextUploads} are still to come. */
    public static int pendingFailures() {
        return uploadFailures;
    }

    public static void reset() {
        OBJECTS.clear();
        uploadFailures = 0;
        updMeth = 1000;
        TOKEN_REQUESTS.set(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().startsWith("/bugly/")) {
            // The crash reporter's packets are its own binary format, not a form to parse.
            byte[] body = exchange.getRequestBody().readAllBytes();
            CRASH_UPLOADS.add(body);
            Map<String, String> upload = new HashMap<>();
            upload.put("cmd", exchange.getRequestHeaders().getFirst("Cmd"));
            upload.put("appId", exchange.getRequestHeaders().getFirst("Prodid"));
            CRASH_UPLOAD_KINDS.add(upload);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        BizHttp http = new BizHttp(exchange);
        String path = http.path;
        if (path.equals("/client/logs/config")) {
            Map<String, Object> config = new HashMap<>();
            config.put("logSwitch", logSwitch);
            config.put("logPushConfig", pushSeconds);
            config.put("updMeth", updMeth);
            config.put("baseUpdMeth", Collections.singletonList(1000));
            http.ok(config);
        } else if (path.equals("/client/logs/getOssToken")) {
            lastTokenSource = http.param("source");
            TOKEN_REQUESTS.incrementAndGet();
            Map<String, String> token = new HashMap<>();
            token.put("accessKeyId", "LOCALKEY" + http.param("source"));
            token.put("accessKeySecret", "local-secret");
            token.put("securityToken", "local-token-" + System.currentTimeMillis());
            http.ok(token);
        } else if (path.equals("/minio/health/ready")) {
            http.send(200, "text/plain", new byte[0]);
        } else if (path.startsWith("/" + BUCKET + "/")) {
            String key = URLDecoder.decode(path.substring(1), "UTF-8");
            switch (http.method) {
                case "PUT":
                    if (uploadFailures > 0) {
                        uploadFailures--;
                        s3Error(http, 503, "SlowDown", "Please reduce your request rate.");
                        return;
                    }
                    OBJECTS.put(key, isAwsChunked(http) ? decodeAwsChunked(http.body) : http.body);
                    exchange.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(Arrays.hashCode(http.body)) + "\"");
                    http.send(200, "application/xml", new byte[0]);
                    break;
                case "GET":
                case "HEAD": {
                    byte[] object = OBJECTS.get(key);
                    if (object == null) {
                        s3Error(http, 404, "NoSuchKey", "The specified key does not exist.");
                    } else {
                        http.send(200, "application/octet-stream", "HEAD".equals(http.method) ? new byte[0] : object);
                    }
                    break;
                }
                case "DELETE":
                    OBJECTS.remove(key);
                    http.send(204, "application/xml", new byte[0]);
                    break;
                default:
                    s3Error(http, 405, "MethodNotAllowed", "The specified method is not allowed.");
            }
        } else {
            http.envelope(404, "not found: " + path, null);
        }
    }

    private static boolean isAwsChunked(BizHttp http) {
        String sha = http.header("x-amz-content-sha256");
        String encoding = http.header("Content-Encoding");
        return (sha != null && sha.startsWith("STREAMING-")) || (encoding != null && encoding.contains("aws-chunked"));
    }

    /**
     * Strips the signed-chunk framing ("size;chunk-signature=..\r\ndata\r\n" ... "0;..") that the S3
     * client puts around a streamed upload.
     */
    static byte[] decodeAwsChunked(byte[] body) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int pos = 0;
        while (pos < body.length) {
            int lineEnd = pos;
            while (lineEnd + 1 < body.length && !(body[lineEnd] == '\r' && body[lineEnd + 1] == '\n')) {
                lineEnd++;
            }
            String header = new String(body, pos, lineEnd - pos);
            int semicolon = header.indexOf(';');
            int size = Integer.parseInt((semicolon < 0 ? header : header.substring(0, semicolon)).trim(), 16);
            pos = lineEnd + 2;
            if (size == 0) {
                break;
            }
            out.write(body, pos, size);
            pos += size + 2;
        }
        return out.toByteArray();
    }

    private static void s3Error(BizHttp http, int status, String code, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>local</RequestId></Error>";
        http.send(status, "application/xml", xml.getBytes());
    }
}
