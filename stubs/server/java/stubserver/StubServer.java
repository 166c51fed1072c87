/*
 * Stand-in for the app's back-office server: a small local HTTP server (JDK HttpServer) answering
 * the app's API posts at /App/Api/api, /App/productApi/index, /App/Repair/api and /app/public/api
 * and serving images at /img/<name>, with state in a Store seeded from seed.json.
 * Verification codes go to System.out as "CODE <account> <type> <code>" instead of SMS / e-mail.
 */
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class StubServer {

    private final HttpServer server;
    private final Store store;
    private final String baseUrl;

    private StubServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        InetSocketAddress a = server.getAddress();
        this.baseUrl = "http://" + a.getAddress().getHostAddress() + ":" + a.getPort();
    }

    /** Starts on the loopback address; port 0 picks a free port. */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Store store = Store.load();
            Api api = new Api(store);
            http.createContext("/", api);
            StubServer s = new StubServer(http, store);
            api.baseUrl = s.baseUrl;
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.baseUrl());
    }
}
