package com.velroria.tcsmk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Backend stand-in, school card paths: card info and balance, recharge page, campus pay code, school real-name auth. */
public class SchoolRoutes {
    static void register(BackendServer s) {
        s.route("ST/ST02", "查询成功", req -> {
            JsonObject c = card(s, user(req));
            if (c != null && c.has("lost")) c = null;
            JsonObject d = new JsonObject();
            d.addProperty("card_no", c == null ? "" : c.get("card_no").getAsString());
            if (c != null) d.addProperty("balance", c.get("balance").getAsString());
            return d;
        });
        s.route("ST/ST03", "查询成功", req -> {
            if (card(s, user(req)) == null) throw fail("未查询到您的校园卡信息");
            JsonObject d = new JsonObject();
            d.addProperty("h5Url", s.baseUrl() + "files/school_recharge.html");
            return d;
        });
        s.route("ST/ST07", "获取成功", req -> {
            Store.User u = user(req);
            JsonObject c = card(s, u);
            String cardNo = req.need("card_no", "请先绑定校园卡");
            if (c == null || !cardNo.equals(c.get("card_no").getAsString())) throw fail("校园卡信息有误");
            if (c.has("lost")) throw fail("校园卡已挂失");
            String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            JsonObject d = new JsonObject();
            d.addProperty("qr_code", cardNo + time + sign(cardNo + "|" + time + "|" + u.login_name));
            d.addProperty("balance", c.get("balance").getAsString());
            return d;
        });
        s.route("ST/ST08", "校园卡认证成功", req -> {
            Store.User u = user(req);
            String name = req.need("name", "请输入您的姓名");
            String cert = req.need("cert_no", "请输入身份证号").toUpperCase();
            req.need("img", "请完成人脸识别");
            if ("1".equals(u.verify) && (!name.equals(u.name) || !cert.equalsIgnoreCase(u.cert_no))) throw fail("姓名与实名信息不一致");
            if (!"1".equals(u.verify) && AccountRoutes.certTaken(s.store, cert, u)) throw fail("该身份证已被其他账号认证");
            for (JsonElement e : s.data.getAsJsonArray("school_cards")) {
                JsonObject c = e.getAsJsonObject();
                if (!name.equals(c.get("name").getAsString()) || !cert.equalsIgnoreCase(c.get("cert_no").getAsString())) continue;
                Store.User holder = holder(s, c.get("card_no").getAsString());
                if (holder != null && holder != u) throw fail("该校园卡已被其他账号认证");
                link(u, c);
                u.name = name;
                u.cert_no = cert;
                u.verify = "1";
                return null;
            }
            throw fail("未查询到您的校园卡信息");
        });
    }

    /**
     * The user's school card: the one linked by ST08, else the one matching the verified identity
     * (then linked). Sets the profile field gczz_type; U/U004 may call it before answering.
     */
    static JsonObject card(BackendServer s, Store.User u) {
        Object no = u.extra.get("school_card");
        for (JsonElement e : s.data.getAsJsonArray("school_cards")) {
            JsonObject c = e.getAsJsonObject();
            String cardNo = c.get("card_no").getAsString();
            if (no != null) {
                if (no.equals(cardNo)) return c;
            } else if ("1".equals(u.verify) && u.name.equals(c.get("name").getAsString())
                    && u.cert_no.equalsIgnoreCase(c.get("cert_no").getAsString()) && holder(s, cardNo) == null) {
                link(u, c);
                return c;
            }
        }
        return null;
    }

    /** A school card record by number (its "balance" is in fen, as text), or null. */
    public static JsonObject schoolCard(BackendServer s, String cardNo) {
        for (JsonElement e : s.data.getAsJsonArray("school_cards")) {
            if (e.getAsJsonObject().get("card_no").getAsString().equals(cardNo)) return e.getAsJsonObject();
        }
        return null;
    }

    private static void link(Store.User u, JsonObject c) {
        u.extra.put("school_card", c.get("card_no").getAsString());
        u.gczz_type = "1";
    }

    private static Store.User holder(BackendServer s, String cardNo) {
        for (Store.User o : s.store.users.values()) if (cardNo.equals(o.extra.get("school_card"))) return o;
        return null;
    }

    /** The user of a request: by session when it carries one, else by login_name (AuthReq and HomeAdReq carry no session). */
    static Store.User user(Request req) {
        if (!req.str("ses_id").isEmpty()) return req.user();
        Store.User u = req.server.store.users.get(req.str("login_name"));
        if (u == null) throw fail("请先登录");
        return u;
    }

    private static String sign(String text) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%02X%02X%02X", h[0], h[1], h[2]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static BackendServer.Fail fail(String msg) {
        return new BackendServer.Fail("1", msg);
    }
}
