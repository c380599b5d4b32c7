// Stand-in for the servers that the app talks to and that are not on this machine: the store site, the news
// feed, the content server for downloads and HTTP streaming, the thumbnails, and the licence (rights) server.
// It serves the files of a folder (Range requests answered with 206 and Content-Range, 416 for a bad range);
// its licence endpoint (/rights...) always refuses: it answers with a rights document (the type that the licence
// page's download listener takes) that has no KeyValue, which RightsAcquirer treats as a refusal. Its members'
// pages (/members/...) need HTTP basic auth with the credentials given to main; requests without them get a 401.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    /** Set by main: each request is printed with its answer. */
    private static boolean verbose;
    /** Set by main: the user:password that the members' pages ask for; with none, they refuse everyone. */
    private static String credentials;

    /** Starts serving {@code root} on 127.0.0.1 and the given port (0 picks a free one). */
    public static HttpServer start(final File root, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                if (exchange.getRequestURI().getPath().startsWith("/rights")) {
                    refuse(exchange);
                } else if (exchange.getRequestURI().getPath().startsWith("/members/") && (credentials == null
                        || !("Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)))
                                .equals(exchange.getRequestHeaders().getFirst("Authorization")))) {
                    challenge(exchange);
                } else {
                    serve(exchange, new File(root, exchange.getRequestURI().getPath()));
                }
            } finally {
                if (verbose) {
                    System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                            + exchange.getRequestHeaders().getFirst("Range") + " -> " + exchange.getResponseCode());
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void refuse(HttpExchange exchange) throws IOException {
        byte[] body = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rights><status>refused</status></rights>"
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.wsdrm-rights; charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
    }

    private static void challenge(HttpExchange exchange) throws IOException {
        byte[] body = "<!DOCTYPE html><html><body><h1>401 Authorization Required</h1></body></html>"
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"members\"");
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(401, body.length);
        exchange.getResponseBody().write(body);
    }

    private static void serve(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile() || exchange.getRequestURI().getPath().contains("..")) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        long length = file.length();
        long first = 0;
        long last = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            Matcher m = RANGE.matcher(range.trim());
            boolean valid = m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty());
            if (valid) {
                if (m.group(1).isEmpty()) {
                    first = Math.max(0, length - Long.parseLong(m.group(2)));
                } else {
                    first = Long.parseLong(m.group(1));
                    if (!m.group(2).isEmpty()) {
                        last = Math.min(last, Long.parseLong(m.group(2)));
                    }
                }
                valid = first <= last;
            }
            if (!valid) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + length);
        }
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        long count = last - first + 1;
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (count == 0 ? -1 : count));
        if (head || count == 0) {
            return;
        }
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.seek(first);
            OutputStream out = exchange.getResponseBody();
            byte[] buffer = new byte[8192];
            while (count > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (n < 0) {
                    break;
                }
                out.write(buffer, 0, n);
                count -= n;
            }
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".html")) return "text/html; charset=UTF-8";
        if (name.endsWith(".xml")) return "application/atom+xml; charset=UTF-8";
        if (name.endsWith(".dcf")) return "application/vnd.oma.drm.dcf";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    /** {@code java -cp target/classes standin.StandInServer <folder> [port] [user:password]}: serves until stopped. */
    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 0 ? args[0] : "src/test/resources/site");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8765;
        credentials = args.length > 2 ? args[2] : null;
        verbose = true;
        start(root, port);
        System.out.println("stand-in server: http://127.0.0.1:" + port + "/ serving " + root.getAbsolutePath());
    }
}
