package productserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the product server that ScanView's Web1 asks: answers GET /api/v0/product/CODE.json
 * with the product of that code in a JSON data file, and 404 with "status":0 for an unknown code.
 * Runs and tests reach it by pointing the JVM's http.proxyHost and http.proxyPort at it.
 */
public class ProductServer {
    public static HttpServer start(Path data) throws IOException, JSONException {
        JSONObject products = new JSONObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/v0/product/", exchange -> {
            String code = exchange.getRequestURI().getPath().replaceFirst("^/api/v0/product/(.*)\\.json$", "$1");
            JSONObject product = products.optJSONObject(code);
            byte[] body = ("{\"code\":" + JSONObject.quote(code) + (product == null
                    ? ",\"status\":0,\"status_verbose\":\"product not found\"}"
                    : ",\"product\":" + product + ",\"status\":1,\"status_verbose\":\"product found\"}")).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(product == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
