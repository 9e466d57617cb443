/*
 * Stand-in for the wallpaper store server. It serves a folder that holds one sub-folder of
 * picture files per language ("en", "vn"):
 *   GET /wallpapers?lang=xx  the JSON list [{"label": name, "url": file URL}] of folder xx
 *   GET /files/xx/name       that file
 * Start: java stubs/unnamed/StoreServer.java <folder> <port>
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StoreServer {
    private static final Pattern LANG = Pattern.compile("(^|&)lang=(\\w+)");

    public static HttpServer start(final File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                // Behind a proxy the request names the absolute URL; its path is what counts
                URI uri = exchange.getRequestURI();
                String path = uri.getPath();
                byte[] body = null;
                if (path.equals("/wallpapers")) {
                    Matcher lang = LANG.matcher(uri.getQuery() == null ? "" : uri.getQuery());
                    File[] files = lang.find() ? new File(folder, lang.group(2)).listFiles() : null;
                    if (files != null) {
                        Arrays.sort(files);
                        StringBuilder json = new StringBuilder("[");
                        for (File file : files) {
                            String name = file.getName();
                            json.append(json.length() > 1 ? "," : "")
                                    .append("{\"label\":\"").append(escape(name.replaceFirst("\\.[^.]*$", "")))
                                    .append("\",\"url\":\"http://").append(escape(exchange.getRequestHeaders().getFirst("Host")))
                                    .append("/files/").append(lang.group(2)).append('/').append(escape(name)).append("\"}");
                        }
                        body = json.append(']').toString().getBytes(StandardCharsets.UTF_8);
                    }
                } else if (path.startsWith("/files/")) {
                    File file = new File(folder, path.substring(7));
                    body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
                }
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static String escape(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }
}
