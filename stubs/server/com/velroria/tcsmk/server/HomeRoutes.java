package com.velroria.tcsmk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToDoubleFunction;

/**
 * Backend stand-in, home paths: home page content, news, messages and service points, all read from
 * data.json. Values there starting with "files/" are pages or images under stubs/server/files and are
 * answered as full URLs of this server.
 */
public class HomeRoutes {
    /** Service points within this many metres of the caller are "nearby". */
    static final double NEAR_METRES = 5000;

    static void register(BackendServer s) {
        s.route("OP/OP04", "查询成功", req -> {
            JsonObject d = new JsonObject();
            d.add("banner_list", abs(s, s.data.get("banners")));
            d.add("res_list", abs(s, news(s, "", "", "", 1, 3)));
            JsonArray middle = new JsonArray();
            for (JsonElement m : s.data.getAsJsonArray("messages")) {
                JsonObject o = new JsonObject();
                o.add("content", m.getAsJsonObject().get("title"));
                middle.add(o);
            }
            d.add("middle_list", middle);
            return d;
        });
        s.route("OP/OP02", "查询成功", req -> {
            JsonObject d = new JsonObject();
            d.add("res_list", abs(s, news(s, req.str("kind_id"), req.str("start_date"), req.str("end_date"),
                    req.intOr("page_no", 1), req.intOr("page_size", 10))));
            return d;
        });
        s.route("C/C008", "查询成功", req -> {
            JsonObject d = new JsonObject();
            d.add("list", abs(s, page(list(s.data.getAsJsonArray("messages")), req.intOr("page_no", 1), req.intOr("page_size", 100))));
            return d;
        });
        s.route("C/C006", "查询成功", req -> {
            double lat = parse(req.str("latitude")), lng = parse(req.str("longitude"));
            ToDoubleFunction<JsonElement> away = e -> metres(lat, lng,
                    e.getAsJsonObject().get("latitude").getAsDouble(), e.getAsJsonObject().get("longitude").getAsDouble());
            List<JsonElement> near = new ArrayList<>();
            for (JsonElement e : s.data.getAsJsonArray("service_points")) if (away.applyAsDouble(e) <= NEAR_METRES) near.add(e);
            near.sort(Comparator.comparingDouble(away));
            JsonObject d = new JsonObject();
            d.add("near_list", abs(s, page(near, 1, near.size())));
            d.add("list", abs(s, page(list(s.data.getAsJsonArray("service_points")), req.intOr("page_no", 1), req.intOr("page_size", 10))));
            return d;
        });
    }

    /** The news of data.json, newest first, of one kind (any when empty) and check_time within the dates, one page. */
    private static JsonArray news(BackendServer s, String kind, String from, String to, int pageNo, int pageSize) {
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : s.data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            String day = n.get("check_time").getAsString();
            if (!kind.isEmpty() && !kind.equals(n.get("kind_id").getAsString())) continue;
            if (!from.isEmpty() && day.compareTo(from) < 0) continue;
            if (!to.isEmpty() && day.substring(0, Math.min(day.length(), to.length())).compareTo(to) > 0) continue;
            all.add(n);
        }
        all.sort((a, b) -> b.getAsJsonObject().get("check_time").getAsString().compareTo(a.getAsJsonObject().get("check_time").getAsString()));
        return page(all, pageNo, pageSize);
    }

    private static List<JsonElement> list(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return l;
    }

    private static JsonArray page(List<JsonElement> all, int pageNo, int pageSize) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, (pageNo - 1) * pageSize); i < all.size() && i < pageNo * pageSize; i++) out.add(all.get(i));
        return out;
    }

    /** A copy with every "files/..." text made a full URL of this server (its port varies). */
    static JsonElement abs(BackendServer s, JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(abs(s, x));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) out.add(x.getKey(), abs(s, x.getValue()));
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("files/")) {
            return new JsonPrimitive(s.baseUrl() + e.getAsString());
        }
        return e;
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
