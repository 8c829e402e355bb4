/*
 * Starts one embedded server per JVM and drives it over HTTP like a browser, while static helpers
 * run SQL straight against the database to seed or check state. serve() must run before get, post
 * or upload, since they all prefix the static base URL. Every request goes through send, which
 * turns error statuses into test failures.
 */
package com.quatedex.tryapp.webapp;

import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.apache.catalina.startup.Tomcat;

import com.quatedex.tryapp.webapp.core.TryServer;

/**
 * Serves the web application in embedded Tomcat (with the EJBs in OpenEJB, on the MariaDB that
 * db/start-mariadb.sh starts) and talks to it as one browser with its own cookies.
 */
public class WebAppClient {
	private static String base;
	/**
	 * Each instance has its own cookie store, so separate instances act as separate browsers with
	 * separate sessions.
	 */
	private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	/**
	 * The lock and the null check start the server only once, however often or from however many
	 * threads this is called.
	 */
	public static synchronized void serve() throws Exception {
		if (base == null) {
			new File(System.getProperty("java.io.tmpdir")).mkdirs();
			// Port 0 lets the system pick a free port, which is then read back from the connector.
			Tomcat tomcat = TryServer.start(0, "src/main/webapp");
			base = "http://localhost:" + tomcat.getConnector().getLocalPort() + "/tryapp/";
		}
	}

	public static void sql(String... statements) throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/tryapp", "tryapp", "tryapp");
				Statement st = con.createStatement()) {
			// Statements run in the given order, and the first failure throws and skips the rest.
			for (String s : statements) st.executeUpdate(s);
		}
	}

	public static int count(String query) throws Exception {
		try (Connection con = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/tryapp", "tryapp", "tryapp");
				ResultSet rs = con.createStatement().executeQuery(query)) {
			// Reads the first column of the first row, so the query must return at least one row.
			rs.next();
			return rs.getInt(1);
		}
	}

	public String get(String pathAndQuery) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(base + pathAndQuery)).GET());
	}

	/** Posts a form; fields are name, value pairs. */
	public String post(String path, String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		// Names are written as given and only values are encoded, so ("a", "1 2") gives a=1+2. An
		// odd field count throws.
		for (int i = 0; i < fields.length; i += 2) {
			body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
				.append(URLEncoder.encode(fields[i + 1], StandardCharsets.UTF_8));
		}
		return send(HttpRequest.newBuilder(URI.create(base + path))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString(body.toString())));
	}

	/** Posts a multipart form with one file, as the upload form does. */
	public String upload(String path, String fileField, String fileName, String content, String... fields) throws Exception {
		// The nanoTime suffix makes it unlikely that the boundary text appears inside any field or
		// file content.
		String boundary = "----tryapp" + System.nanoTime();
		StringBuilder body = new StringBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			// Text fields come before the file part, and their values are written without
			// encoding.
			body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fields[i])
				.append("\"\r\n\r\n").append(fields[i + 1]).append("\r\n");
		}
		body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(fileField)
			.append("\"; filename=\"").append(fileName).append("\"\r\nContent-Type: text/plain\r\n\r\n").append(content)
			.append("\r\n--").append(boundary).append("--\r\n");
		return send(HttpRequest.newBuilder(URI.create(base + path))
			.header("Content-Type", "multipart/form-data; boundary=" + boundary)
			.POST(HttpRequest.BodyPublishers.ofString(body.toString())));
	}

	private String send(HttpRequest.Builder request) throws Exception {
		HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
		// Any status of 400 or above throws with the response body included, so server errors fail
		// the calling test.
		if (response.statusCode() >= 400) throw new AssertionError("HTTP " + response.statusCode() + ": " + response.body());
		return response.body();
	}
}
