// Stand-in for the app's own server (api.books.example, messages.example, service.example), which can't be
// had: a small working HTTP server on this machine serving every path the app calls, keeping in memory what
// it is sent. The app is pointed at it by the setting books.server (see App.AppController.server).
// Activation by key is a licence check: it always refuses.
package booksserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BooksServer {

    public final List<Map<String, String>> messages = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Integer> views = new ConcurrentHashMap<>();
    public final List<Map<String, String>> factors = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    public BooksServer(int port, int price) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/send_message_app", exchange -> {
            messages.add(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            reply(exchange, "Saved");
        });
        http.createContext("/api/inc_counter/", exchange -> {
            String id = exchange.getRequestURI().getPath().substring("/api/inc_counter/".length());
            reply(exchange, String.valueOf(views.merge(id, 1, Integer::sum)));
        });
        http.createContext("/api/buy_application/new", exchange -> {
            Map<String, String> factor = params(exchange.getRequestURI().getRawQuery());
            synchronized (factors) {
                factor.put("factor_id", String.valueOf(factors.size() + 1));
                factors.add(factor);
            }
            reply(exchange, "{\"success\":true,\"factor_id\":" + factor.get("factor_id") + ",\"price\":" + price + "}");
        });
        http.createContext("/api/buy_application_update/new", exchange -> {
            Map<String, String> update = params(exchange.getRequestURI().getRawQuery());
            boolean found = false;
            synchronized (factors) {
                for (Map<String, String> factor : factors) {
                    if (factor.get("token") != null && factor.get("token").equals(update.get("token"))) {
                        factor.put("refID", update.get("refID"));
                        found = true;
                    }
                }
            }
            reply(exchange, "{\"success\":" + found + "}");
        });
        http.createContext("/api/activate_application_by_key", exchange -> reply(exchange, "{\"success\":false}"));
        http.start();
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
