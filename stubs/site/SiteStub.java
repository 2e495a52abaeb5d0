// Stand-in for the content site, which can't be had here: serves each page's JSON from the data
// folder inside the element the app reads, and one placeholder image for every picture. "{site}"
// in the data becomes this server's own address.
package site;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class SiteStub {

    public static HttpServer start(int port, Path dataDir) throws IOException {
        Path data = dataDir.toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String site = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path page = data.resolve(path.substring(1).replaceFirst("\\.html$", ".json")).normalize();
            byte[] body = new byte[0];
            int status = 200;
            if (path.endsWith(".png")) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                body = Files.readAllBytes(data.resolve("image.png"));
            } else if (path.endsWith(".html") && page.startsWith(data) && Files.isRegularFile(page)) {
                exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                body = ("<html><body><div class=\"post-body entry-content float-container\">"
                        + Files.readString(page).replace("{site}", site)
                        + "</div></body></html>").getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
            }
            exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Arguments: the port (0 picks a free one) and the data folder, by default stubs/data. */
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, Path.of(args.length > 1 ? args[1] : "stubs/data"));
        System.out.println("site.url=http://127.0.0.1:" + server.getAddress().getPort());
    }
}
