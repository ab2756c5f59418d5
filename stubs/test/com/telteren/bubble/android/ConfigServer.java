/*
 * Stand-in for the remote config server, which can't be reached from here. It listens on
 * 127.0.0.1 and is the JVM's HTTP proxy while it runs, so the launcher's URL stays as it is.
 * It answers {"getConfig":{"key":K,...}} with {"getConfigResponse":{"value":V}} for the entries
 * it holds, and 404 for any other key.
 */
package com.telteren.bubble.android;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class ConfigServer implements HttpHandler {
	private final Map<String, String> entries = new ConcurrentHashMap<String, String>();
	/** The getConfig objects received, in order. */
	public final List<JSONObject> requests = new CopyOnWriteArrayList<JSONObject>();
	private HttpServer server;

	public void put(String key, String value) {
		entries.put(key, value);
	}

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		int status = 400;
		String body = "";
		try {
			JSONObject request = new JSONObject(new String(exchange.getRequestBody().readAllBytes(),
					"UTF-8")).getJSONObject("getConfig");
			requests.add(request);
			String value = entries.get(request.getString("key"));
			status = 404;
			if (value != null) {
				status = 200;
				body = new JSONObject().put("getConfigResponse", new JSONObject().put("value", value))
						.toString();
			}
		} catch (Exception e) {
			body = e.toString();
		}
		byte[] bytes = body.getBytes("UTF-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
