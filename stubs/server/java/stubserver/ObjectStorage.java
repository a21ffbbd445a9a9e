package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stands in for the object storage the app uploads portraits to and for its STS credentials URL.
 * Over HTTPS (127.0.0.1:443, key store from the system property stub.keystore) it issues temporary
 * credentials at https://sts.app-media.example/sts.php and remembers them, and takes an object PUT
 * to the bucket "masterly" only when it is signed (OSS signature V1) with issued credentials and
 * their security token. The SDK (2.9.21) treats the endpoint oss.app-media.example as the bucket's
 * own domain and gives it https: it sends https://oss.app-media.example/<name>. Objects are kept in memory and served by GET, over HTTPS
 * and over HTTP through StubServer (http://oss.app-media.example/<name>). The upload callback
 * parameter is recorded, never called.
 */
public class ObjectStorage {

    private static final String BUCKET = "masterly";
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final SecureRandom random = new SecureRandom();

    /** Issued credentials: AccessKeyId to {AccessKeySecret, SecurityToken}. */
    private static final Map<String, String[]> credentials = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static volatile String lastCallback;

    public static void start() {
        try {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
                keys.load(in, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(tls));
            server.createContext("/", ObjectStorage::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        } catch (Exception e) {
            throw new IllegalStateException("object storage could not start", e);
        }
    }

    /** Answers one request for the STS or the bucket's host. */
    public static void serve(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
        String name = ex.getRequestURI().getPath().substring(1);
        try {
            if (host.equals("sts.app-media.example")) {
                if (name.equals("sts.php")) {
                    StubServer.send(ex, 200, "application/json", issue().getBytes(StandardCharsets.UTF_8));
                } else {
                    error(ex, 404, "NoSuchKey");
                }
            } else if (ex.getRequestMethod().equals("PUT")) {
                String refused = refusal(ex, name);
                if (refused != null) {
                    error(ex, 403, refused);
                    return;
                }
                byte[] data = StubServer.readAll(ex.getRequestBody());
                String callback = ex.getRequestHeaders().getFirst("x-oss-callback");
                if (callback != null) {
                    lastCallback = new String(Base64.getDecoder().decode(callback), StandardCharsets.UTF_8);
                }
                objects.put(name, data);
                StubServer.send(ex, 200, "application/xml", new byte[0]);
            } else if (ex.getRequestMethod().equals("GET") && objects.containsKey(name)) {
                StubServer.send(ex, 200, "application/octet-stream", objects.get(name));
            } else {
                error(ex, 404, "NoSuchKey");
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** The stored object of that name, or null. */
    public static byte[] object(String name) {
        return objects.get(name);
    }

    /** The JSON of the last upload's callback parameter, or null. */
    public static String lastCallback() {
        return lastCallback;
    }

    private static String issue() {
        String keyId = "STS." + token(12);
        String secret = token(24);
        String securityToken = token(48);
        credentials.put(keyId, new String[] {secret, securityToken});
        String expiration = Instant.now().plus(1, ChronoUnit.HOURS).truncatedTo(ChronoUnit.SECONDS).toString();
        return "{\"StatusCode\":200,\"AccessKeyId\":\"" + keyId + "\",\"AccessKeySecret\":\"" + secret
                + "\",\"SecurityToken\":\"" + securityToken + "\",\"Expiration\":\"" + expiration + "\"}";
    }

    /** Why a PUT is refused (an OSS error code), or null when it carries issued credentials. */
    private static String refusal(HttpExchange ex, String name) throws Exception {
        Headers headers = ex.getRequestHeaders();
        String authorization = headers.getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("OSS ") || !authorization.contains(":")) {
            return "AccessDenied";
        }
        String keyId = authorization.substring(4, authorization.lastIndexOf(':'));
        String[] issued = credentials.get(keyId);
        if (issued == null) {
            return "InvalidAccessKeyId";
        }
        if (!issued[1].equals(headers.getFirst("x-oss-security-token"))) {
            return "InvalidSecurityToken";
        }
        // Signature V1: verb, Content-MD5, Content-Type, Date, the x-oss- headers sorted, and the
        // resource /bucket/object, signed with HMAC-SHA1 under the secret.
        StringBuilder signed = new StringBuilder(ex.getRequestMethod()).append('\n');
        for (String header : new String[] {"Content-MD5", "Content-Type", "Date"}) {
            String value = headers.getFirst(header);
            signed.append(value == null ? "" : value).append('\n');
        }
        Map<String, String> ossHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> header : headers.entrySet()) {
            String key = header.getKey().toLowerCase(Locale.ROOT);
            if (key.startsWith("x-oss-")) {
                ossHeaders.put(key, header.getValue().get(0).trim());
            }
        }
        for (Map.Entry<String, String> header : ossHeaders.entrySet()) {
            signed.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        signed.append('/').append(BUCKET).append('/').append(name);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(issued[0].getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signature = Base64.getEncoder().encodeToString(mac.doFinal(signed.toString().getBytes(StandardCharsets.UTF_8)));
        return authorization.endsWith(":" + signature) ? null : "SignatureDoesNotMatch";
    }

    private static String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static void error(HttpExchange ex, int status, String code) throws IOException {
        StubServer.send(ex, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code
                + "</Code><Message>" + code + "</Message></Error>").getBytes(StandardCharsets.UTF_8));
    }
}
