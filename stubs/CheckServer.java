/*
 * Stand-in for the publisher's server at the JAD's WWWD, which answers the first-start check:
 * a post whose SMID it enables gets "Yes", any other "No". Listens on loopback only.
 * Usage: java -cp target/classes CheckServer PORT [SMID ...]
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class CheckServer {

    public static void main(String[] args) throws IOException {
        String[] smIds = new String[args.length - 1];
        System.arraycopy(args, 1, smIds, 0, smIds.length);
        start(Integer.parseInt(args[0]), smIds);
        System.out.println("check server on port " + args[0]);
    }

    public static HttpServer start(int port, final String[] smIds) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                StringBuffer body = new StringBuffer();
                int c;
                while ((c = in.read()) != -1) {
                    body.append((char) c);
                }
                String reply = "No";
                String[] params = body.toString().split("&");
                for (int i = 0; i < params.length; i++) {
                    for (int j = 0; j < smIds.length; j++) {
                        if (params[i].equals("SMID=" + smIds[j])) {
                            reply = "Yes";
                        }
                    }
                }
                byte[] bytes = reply.getBytes();
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        return server;
    }
}
