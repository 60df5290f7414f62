/*
 * Stand-in for the usage-log server that JsonUploadTask posts to. Run it with
 *   java stubs/server/logserver/LogServer.java PORT [LOGFILE]
 * It listens on 127.0.0.1 at /TotalMeltdownLog/DataReceiver.php, reads the form body json=<json>,
 * prints each message and appends it to LOGFILE (usage-log.txt by default), and answers
 * {"msg":"received <json>"}.
 */
package logserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

public class LogServer {

	public static final String PATH = "/TotalMeltdownLog/DataReceiver.php";

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		Path log = Paths.get(args.length > 1 ? args[1] : "usage-log.txt");
		start(port, log);
		System.out.println("Log server on http://127.0.0.1:" + port + PATH + ", writing " + log);
	}

	public static HttpServer start(int port, Path log) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(PATH, exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String json = body.startsWith("json=") ? URLDecoder.decode(body.substring(5), StandardCharsets.UTF_8) : body;
			synchronized (LogServer.class) {
				System.out.println("log: " + json);
				Files.writeString(log, json + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			String msg = ("received " + json).replace("\\", "\\\\").replace("\"", "\\\"");
			byte[] reply = ("{\"msg\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, reply.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(reply);
			}
		});
		server.start();
		return server;
	}
}
