/*
 * Stand-in for the posts web API: answers GET /api/get-posts?apiKey=..&limit=..&offset=.. with
 * {"result":[...]}, at most limit posts from offset on, read from a file of one post's JSON object
 * a line. Listens on a free port of 127.0.0.1 only.
 */
package postsapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class PostsServer {

    public static HttpServer start(String postsFile) throws IOException {
        List<String> posts = Files.readAllLines(Paths.get(postsFile));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/get-posts", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            int offset = Math.min(param(query, "offset"), posts.size());
            int end = Math.min(offset + param(query, "limit"), posts.size());
            byte[] body = ("{\"result\":[" + String.join(",", posts.subList(offset, end)) + "]}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static int param(String query, String name) {
        return Integer.parseInt(query.replaceAll("(^|.*&)" + name + "=(\\d+).*", "$2"));
    }
}
