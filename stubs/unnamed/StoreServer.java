/*
 * Stand-in for the wallpaper store server. From a folder with a sub-folder of pictures per
 * language it serves GET /wallpapers?lang=xx (the JSON list of folder xx) and /files/xx/name.
 */
package unnamed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Arrays;

public class StoreServer {
    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            // Behind a proxy the request names the absolute URL; its path is what counts
            URI uri = exchange.getRequestURI();
            String lang = String.valueOf(uri.getQuery()).replaceFirst("^(.*&)?lang=(\\w+).*$", "$2");
            File[] files = new File(folder, lang).listFiles();
            byte[] body = null;
            if (uri.getPath().equals("/wallpapers") && files != null) {
                Arrays.sort(files);
                StringBuilder json = new StringBuilder();
                for (File file : files) {
                    json.append(json.length() == 0 ? "[" : ",").append("{\"label\":\"")
                            .append(file.getName().replaceFirst("\\.[^.]*$", "")).append("\",\"url\":\"http://")
                            .append(exchange.getRequestHeaders().getFirst("Host")).append("/files/")
                            .append(lang).append('/').append(file.getName()).append("\"}");
                }
                body = (json.length() == 0 ? "[]" : json + "]").getBytes("UTF-8");
            } else if (uri.getPath().startsWith("/files/") && new File(folder, uri.getPath().substring(7)).isFile()) {
                body = Files.readAllBytes(new File(folder, uri.getPath().substring(7)).toPath());
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(new File(args[0]), Integer.parseInt(args[1]));
    }
}
