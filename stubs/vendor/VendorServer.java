/*
 * Stand-in for the vendor's server (mobile.do?act=...), which can't be had. It runs on loopback
 * and answers the acts that the app calls, each computed from the data it is started with
 * ({"version": {...}, "shake": [...], "places": [{"title", "url", "lat", "lng"}]}) and the request:
 * version, search (the places whose title holds the keyword, PAGE_SIZE a page), nearby (all places
 * with their distance in metres, nearest first) and shake (the shake answers in turn).
 */
package vendor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VendorServer {
	public static final int PAGE_SIZE = 5;

	public final JSONObject data;
	private final HttpServer server;
	private int shakes;

	public VendorServer(JSONObject data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/mobile.do", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String body;
				try {
					body = answer(query(exchange.getRequestURI().getRawQuery()));
				} catch (JSONException | RuntimeException e) {
					body = null;
				}
				byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(body == null ? 400 : 200, bytes.length == 0 ? -1 : bytes.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(bytes);
				}
			}
		});
		server.start();
	}

	/** the address to give the app's server setting */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> query(String raw) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return query;
	}

	private synchronized String answer(Map<String, String> query) throws JSONException {
		JSONArray places = data.getJSONArray("places");
		List<JSONObject> items = new ArrayList<>();
		switch (String.valueOf(query.get("act"))) {
			case "version":
				return data.getJSONObject("version").toString();
			case "shake":
				JSONArray answers = data.getJSONArray("shake");
				return new JSONObject().put("content", answers.getString(shakes++ % answers.length())).toString();
			case "search":
				for (int i = 0; i < places.length(); i++) {
					if (places.getJSONObject(i).getString("title").contains(query.get("keyword"))) {
						items.add(places.getJSONObject(i));
					}
				}
				int page = Integer.parseInt(query.get("page"));
				JSONArray pageItems = new JSONArray();
				for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
					pageItems.put(items.get(i));
				}
				return new JSONObject().put("items", pageItems).put("hasMore", items.size() > page * PAGE_SIZE).toString();
			case "nearby":
				double lat = Double.parseDouble(query.get("lat")), lng = Double.parseDouble(query.get("lng"));
				for (int i = 0; i < places.length(); i++) {
					JSONObject place = places.getJSONObject(i);
					items.add(new JSONObject().put("title", place.getString("title")).put("url", place.getString("url"))
							.put("distance", Math.round(distance(lat, lng, place.getDouble("lat"), place.getDouble("lng")))));
				}
				Collections.sort(items, new Comparator<JSONObject>() {
					@Override
					public int compare(JSONObject a, JSONObject b) {
						return Long.compare(a.optLong("distance"), b.optLong("distance"));
					}
				});
				return new JSONObject().put("items", new JSONArray(items)).toString();
			default:
				return null;
		}
	}

	/** metres between two points on the earth (haversine) */
	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
		double a = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 6371000 * 2 * Math.asin(Math.sqrt(a));
	}
}
