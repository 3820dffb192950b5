/*
 * Stand-in for the hosts' shared entrance (load balancer / TLS terminator): the one public loopback
 * port of StubServer. Each connection is passed, bytes as they come, to the server behind it: a TLS
 * handshake is unwrapped here (https, with a certificate for 127.0.0.1 made at first use), then a
 * request for /app/... (the pusher websocket) goes to the websocket server, anything else to the HTTP
 * server.
 */
package stubserver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

final class FrontDoor {

    private static final char[] PASSWORD = "stubserver".toCharArray();
    private static KeyStore keyStore;

    private final ServerSocket socket;
    private final int httpPort, wsPort;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server-door");
        t.setDaemon(true);
        return t;
    });

    FrontDoor(int httpPort, int wsPort, int port) throws IOException {
        this.httpPort = httpPort;
        this.wsPort = wsPort;
        socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pool.execute(this::accept);
    }

    int port() { return socket.getLocalPort(); }

    void close() {
        try { socket.close(); } catch (IOException ignored) { /* closing anyway */ }
        open.forEach(FrontDoor::quietClose);
        pool.shutdownNow();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                open.add(s);
                pool.execute(() -> pass(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void pass(Socket client) {
        Socket back = null;
        try {
            InputStream in = client.getInputStream();
            OutputStream out = client.getOutputStream();
            int first = in.read();
            if (first < 0) throw new IOException("closed");
            if (first == 0x16) { // a TLS ClientHello
                SSLSocket tls = (SSLSocket) serverContext().getSocketFactory()
                        .createSocket(client, new ByteArrayInputStream(new byte[]{(byte) first}), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                in = tls.getInputStream();
                out = tls.getOutputStream();
                first = in.read();
                if (first < 0) throw new IOException("closed");
            }
            // The request head is passed on whole (the websocket server wants it in one piece);
            // its request line decides: GET /app/... is the websocket.
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            head.write(first);
            for (int b, n = 0; n < 4 && head.size() < 65536; ) {
                b = in.read();
                if (b < 0) break;
                head.write(b);
                n = b == '\r' || b == '\n' ? n + 1 : 0;
            }
            boolean ws = head.toString(StandardCharsets.ISO_8859_1).startsWith("GET /app/");
            back = new Socket(InetAddress.getLoopbackAddress(), ws ? wsPort : httpPort);
            open.add(back);
            back.getOutputStream().write(head.toByteArray());
            Socket b = back;
            InputStream clientIn = in;
            OutputStream clientOut = out;
            pool.execute(() -> pump(clientIn, b, client, b));
            pump(b.getInputStream(), clientOut, client, b);
        } catch (Exception e) {
            quietClose(client);
            if (back != null) quietClose(back);
        }
    }

    private void pump(InputStream from, Socket to, Socket a, Socket b) {
        try {
            pump(from, to.getOutputStream(), a, b);
        } catch (IOException e) {
            end(a, b);
        }
    }

    /** Copies until either side ends, then closes both. */
    private void pump(InputStream from, OutputStream to, Socket a, Socket b) {
        byte[] buf = new byte[16384];
        try {
            for (int n; (n = from.read(buf)) >= 0; ) {
                to.write(buf, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
            // the other side went away
        }
        end(a, b);
    }

    private void end(Socket a, Socket b) {
        quietClose(a);
        quietClose(b);
        open.remove(a);
        open.remove(b);
    }

    private static void quietClose(Socket s) {
        try { s.close(); } catch (IOException ignored) { /* already closed */ }
    }

    // ---------------------------------------------------------------- the certificate

    /**
     * A key pair and self-signed certificate for 127.0.0.1 / localhost, made with keytool once a JVM
     * (its file is named in a system property, so copies of this class in other class loaders, e.g.
     * a test runner's sandbox, take the same one).
     */
    static synchronized KeyStore keyStore() {
        if (keyStore != null) return keyStore;
        try {
            File f;
            synchronized (System.class) { // one lock for every class loader
                String made = System.getProperty("stubserver.keystore");
                f = made != null && new File(made).exists() ? new File(made) : makeKeyStore();
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(f)) {
                ks.load(in, PASSWORD);
            }
            keyStore = ks;
            return ks;
        } catch (IOException | InterruptedException | java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static File makeKeyStore() throws IOException, InterruptedException {
        File f = File.createTempFile("stubserver", ".p12");
        f.delete();
        f.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stubserver", "-keyalg", "EC",
                "-groupname", "secp256r1", "-validity", "3650", "-dname", "CN=127.0.0.1",
                "-ext", "san=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", f.getPath(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool failed: " + output);
        System.setProperty("stubserver.keystore", f.getPath());
        return f;
    }

    /**
     * Sets up the JDK's TLS classes once a JVM with only the JDK's security providers: a provider
     * put first by a test runtime (Robolectric puts Conscrypt) fails their set-up, which then fails
     * every TLS connection of the JVM. The other providers are put back after.
     */
    static void primeJdkTls() {
        synchronized (System.class) {
            if (System.getProperty("stubserver.tls") != null) return;
            java.security.Provider[] all = java.security.Security.getProviders();
            for (java.security.Provider p : all) {
                if (!p.getClass().getModule().isNamed()) java.security.Security.removeProvider(p.getName());
            }
            try {
                Class.forName("sun.security.ssl.SSLSessionImpl", true, null);
                SSLContext.getInstance("TLS", "SunJSSE").init(null, null, null);
            } catch (ClassNotFoundException | java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            } finally {
                for (int i = 0; i < all.length; i++) {
                    if (!all[i].getClass().getModule().isNamed()) java.security.Security.insertProviderAt(all[i], i + 1);
                }
            }
            System.setProperty("stubserver.tls", "primed");
        }
    }

    /** The JDK's own TLS (not a provider a test runtime may have put first). */
    static SSLContext serverContext() throws java.security.GeneralSecurityException {
        primeJdkTls();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore(), PASSWORD);
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /**
     * Makes HttpsURLConnection in this JVM trust the certificate (and only it): https from the app
     * (e.g. the Branch SDK) then reaches this server and nothing outside.
     */
    static void trustInThisJvm() {
        primeJdkTls();
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("stubserver", (X509Certificate) keyStore().getCertificate("stubserver"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(trust);
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(null, tmf.getTrustManagers(), null);
            HttpsURLConnection.setDefaultSSLSocketFactory(ctx.getSocketFactory());
        } catch (java.security.GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
