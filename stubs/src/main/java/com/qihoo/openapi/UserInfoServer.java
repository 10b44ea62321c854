package com.qihoo.openapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for 360's user-info server, which can't be had here: answers
 * /user/me.json?access_token=T&fields=id on 127.0.0.1 with the user id of a token that the
 * Matrix stand-in issued, and 401 for any other token.
 */
public class UserInfoServer {

	private static final Map<String, String> USERS = new ConcurrentHashMap<String, String>();
	private static final AtomicLong NEXT_ID = new AtomicLong(100000001L);
	private final HttpServer server;

	public static void issue(String token) {
		USERS.put(token, String.valueOf(NEXT_ID.getAndIncrement()));
	}

	public static boolean isIssued(String token) {
		return token != null && USERS.containsKey(token);
	}

	/** Starts on a free port of 127.0.0.1. */
	public UserInfoServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/user/me.json", this::answer);
		server.start();
	}

	/** The URL that SDK_qihoo.APP_SERVER_URL_GET_USER takes to reach this server. */
	public String userUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/user/me.json?access_token=";
	}

	public void stop() {
		server.stop(0);
	}

	private void answer(HttpExchange exchange) throws IOException {
		String token = null;
		String query = exchange.getRequestURI().getQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			if (pair.startsWith("access_token=")) {
				token = pair.substring("access_token=".length());
			}
		}
		String id = token == null ? null : USERS.get(token);
		byte[] body = (id == null ? "{\"error_code\":\"4010201\",\"error\":\"invalid access_token\"}"
				: "{\"id\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(id == null ? 401 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
