// Stand-in for the internet hosts the app calls (bd-api.kuwo.cn, m.kuwo.cn, kuwo.cn, www.kuwo.cn,
// zz123.com, mobilecdn.kugou.com, trackercdn.kugou.com) and for the media host its answers name
// (media.standin.test): a local proxy reached through the JVM's proxy settings. Plain http arrives
// as proxy requests, https through CONNECT and TLS with a certificate the JVM is made to trust.
// Catalog answers each request from standin/catalog.json.
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class WebServices {
    static final String[] HOSTS = {"bd-api.kuwo.cn", "m.kuwo.cn", "kuwo.cn", "www.kuwo.cn", "zz123.com",
            "mobilecdn.kugou.com", "trackercdn.kugou.com", Catalog.MEDIA_HOST, "localhost"};

    /** Every request answered, as "METHOD host path?query", in order. Set by start(). */
    public static List<String> log;
    /**
     * Prefixes of "host/path" that answer 500 while present, e.g. "bd-api.kuwo.cn" or
     * "m.kuwo.cn/newh5/artist". Set by start().
     */
    public static Set<String> failing;
    private static final WebServices INSTANCE = new WebServices();
    // held, so that the quieter level is not lost with a collected logger
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    /**
     * Starts the servers once per JVM and points the proxy and trust settings at them. The log
     * and the failure set are kept in the system properties, so that every Robolectric sandbox
     * (each with its own copy of this class) shares the one running instance.
     */
    @SuppressWarnings("unchecked")
    public static synchronized WebServices start() throws Exception {
        Properties props = System.getProperties();
        synchronized (props) {
            if (props.get("standin.log") == null) {
                log = Collections.synchronizedList(new ArrayList<String>());
                failing = ConcurrentHashMap.newKeySet();
                launch();
                props.put("standin.log", log);
                props.put("standin.failing", failing);
            }
            log = (List<String>) props.get("standin.log");
            failing = (Set<String>) props.get("standin.failing");
        }
        return INSTANCE;
    }

    /** Clears the log and the failure set. */
    public static void reset() {
        log.clear();
        failing.clear();
    }

    private static void launch() throws Exception {
        SERVER_LOG.setLevel(Level.WARNING);
        // One self-issued certificate names every host, where the real hosts each present their
        // own publicly issued one, so the JVM is pointed below at a trust store holding only this
        // certificate.
        HeldCertificate.Builder cert = new HeldCertificate.Builder().commonName("standin");
        for (String host : HOSTS) {
            cert.addSubjectAlternativeName(host);
        }
        HeldCertificate held = cert.build();
        HandshakeCertificates certs = new HandshakeCertificates.Builder().heldCertificate(held).build();

        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("standin", held.certificate());
        File file = File.createTempFile("standin-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "standin".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");

        Catalog catalog = new Catalog();
        InetAddress local = InetAddress.getByName("127.0.0.1");
        MockWebServer plain = new MockWebServer();
        plain.setDispatcher(new Router(catalog, false));
        plain.start(local, 0);
        MockWebServer tls = new MockWebServer();
        tls.useHttps(certs.sslSocketFactory(), true);
        // over HTTP/2 the Host header would be missing
        tls.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        tls.setDispatcher(new Router(catalog, true));
        tls.start(local, 0);

        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(plain.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tls.getPort()));
        System.out.println("standin: http proxy 127.0.0.1:" + plain.getPort() + ", https proxy 127.0.0.1:" + tls.getPort());
    }

    /** One per server; both share the catalog. */
    static class Router extends Dispatcher {
        final Catalog catalog;
        final boolean tunnel;

        Router(Catalog catalog, boolean tunnel) {
            this.catalog = catalog;
            this.tunnel = tunnel;
        }

        @Override
        public MockResponse peek() {
            // the TLS server reads a CONNECT first and must then switch to TLS
            return tunnel ? new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END) : super.peek();
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("CONNECT".equals(request.getMethod())) {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
            // plain proxy requests carry the absolute URL; tunnelled ones a path and a Host header
            String target = request.getRequestLine().split(" ")[1];
            HttpUrl url = target.startsWith("http") ? HttpUrl.parse(target)
                    : HttpUrl.parse("https://" + request.getHeader("Host") + target);
            String line = request.getMethod() + " " + url.host() + url.encodedPath()
                    + (url.encodedQuery() == null ? "" : "?" + url.encodedQuery());
            log.add(line);
            System.out.println("standin: " + line);
            // A request whose host and path start with a listed prefix answers 500 before the
            // catalog is consulted, a switch the real hosts do not have.
            for (String prefix : failing) {
                if ((url.host() + url.encodedPath()).startsWith(prefix)) {
                    return Catalog.error(500, "stand-in failure");
                }
            }
            try {
                return catalog.answer(request, url);
            } catch (Exception e) {
                e.printStackTrace();
                return Catalog.error(500, String.valueOf(e));
            }
        }
    }
}
