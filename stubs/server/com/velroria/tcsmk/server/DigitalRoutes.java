package com.velroria.tcsmk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** Backend stand-in, digital RMB paths: wallet state, open, close, pay records, password-free merchant agreements. */
public class DigitalRoutes {
    /** One user's wallet, kept in user.extra "digital". */
    static class Wallet {
        /** 0 not opened, 1 open, 2 closed. */
        String bind_state = "0";
        String mobile = "", bank_card = "", bank_card_des = "";
        String orderId, walletToken, pendingMobile;
        final List<JsonObject> records = new ArrayList<>();
        /** merid -> {agreement_no, bind_state (0 signed, 1 cancelled), trantime}. */
        final Map<String, JsonObject> agreements = new LinkedHashMap<>();
    }

    static final String TYPE_OPEN = "dy", TYPE_SIGN = "dy_sign_";
    private static final Random random = new Random();

    static void register(BackendServer s) {
        Store st = s.store;
        JsonObject seed = s.data.getAsJsonObject("digital");
        s.route("DY/DY04", "查询成功", req -> {
            Wallet w = wallet(SchoolRoutes.user(req));
            JsonObject d = new JsonObject();
            d.addProperty("bind_state", w.bind_state);
            d.addProperty("bank_card", open(w) ? w.bank_card : "");
            d.addProperty("bank_card_des", open(w) ? w.bank_card_des : "");
            return d;
        });
        s.route("DY/DY01", "验证码已发送", req -> {
            Wallet w = wallet(req.user());
            String merid = req.str("merid");
            if (!merid.isEmpty()) {
                if (!open(w)) throw fail("请先开通数字人民币钱包");
                merchant(seed, merid);
                st.newSmsCode(w.mobile, TYPE_SIGN + merid);
                return null;
            }
            if (open(w)) throw fail("您已开通数字人民币钱包");
            String mobile = req.str("mobile");
            if (!mobile.matches("1\\d{10}")) throw fail("请输入正确手机号");
            st.newSmsCode(mobile, TYPE_OPEN);
            w.pendingMobile = mobile;
            w.orderId = "DY" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + digits(4);
            w.walletToken = UUID.randomUUID().toString().replace("-", "");
            JsonObject d = new JsonObject();
            d.addProperty("orderId", w.orderId);
            d.addProperty("walletToken", w.walletToken);
            d.addProperty("verifyInfo", mobile.substring(0, 3) + "****" + mobile.substring(7));
            return d;
        });
        s.route("DY/DY02", "开通成功", req -> {
            Store.User u = req.user();
            Wallet w = wallet(u);
            if (open(w)) throw fail("您已开通数字人民币钱包");
            if (w.orderId == null || !w.orderId.equals(req.str("orderId")) || !w.walletToken.equals(req.str("walletToken"))) throw fail("请先获取验证码");
            String mobile = req.str("mobile");
            if (!mobile.equals(w.pendingMobile)) throw fail("手机号与接收验证码的手机号不一致");
            String cert = req.need("cert_no", "请输入身份证号").toUpperCase();
            if (!AccountRoutes.validCert(cert)) throw fail("身份证号码有误");
            if ("1".equals(u.verify) && !cert.equalsIgnoreCase(u.cert_no)) throw fail("身份证号与实名信息不一致");
            st.checkSmsCode(mobile, TYPE_OPEN, req.need("auth_code", "请输入验证码"));
            w.bind_state = "1";
            w.mobile = mobile;
            w.orderId = w.walletToken = w.pendingMobile = null;
            if (w.bank_card.isEmpty()) {
                w.bank_card = "0" + digits(15);
                w.bank_card_des = seed.get("bank").getAsString() + "数字钱包(" + w.bank_card.substring(12) + ")";
            }
            if (w.records.isEmpty()) seedRecords(seed, w);
            return null;
        });
        s.route("DY/DY03", "解绑成功", req -> {
            Wallet w = wallet(SchoolRoutes.user(req));
            if (!open(w)) throw fail("您尚未开通数字人民币钱包");
            w.bind_state = "2";
            for (JsonObject a : w.agreements.values()) a.addProperty("bind_state", "1");
            return null;
        });
        s.route("DY/DY09", "查询成功", req -> {
            Wallet w = wallet(req.user());
            String month = req.str("month"), state = req.str("order_state");
            Map<String, JsonArray> byMonth = new LinkedHashMap<>();
            for (JsonObject r : w.records) {
                String m = r.get("order_time").getAsString().substring(0, 7);
                if (!month.isEmpty() && !month.equals(m) || !state.isEmpty() && !state.equals(r.get("order_state").getAsString())) continue;
                JsonObject item = new JsonObject();
                for (String k : new String[]{"order_id", "is_refund", "order_note", "order_time", "tr_amt"}) item.add(k, r.get(k));
                byMonth.computeIfAbsent(m, k -> new JsonArray()).add(item);
            }
            JsonObject d = new JsonObject();
            if (byMonth.isEmpty()) return d;
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> e : byMonth.entrySet()) {
                JsonObject g = new JsonObject();
                g.addProperty("month", e.getKey());
                g.add("data", e.getValue());
                list.add(g);
            }
            d.add("orderList", list);
            return d;
        });
        s.route("DY/DY11", "查询成功", req -> {
            String id = req.need("order_id", "订单号不能为空");
            for (JsonObject r : wallet(req.user()).records) {
                if (!id.equals(r.get("order_id").getAsString())) continue;
                JsonObject d = new JsonObject();
                d.add("orderInfo", r);
                return d;
            }
            throw fail("订单不存在");
        });
        s.route("DY/DY07", "查询成功", req -> {
            Wallet w = wallet(SchoolRoutes.user(req));
            if (!open(w)) throw fail("请先开通数字人民币钱包");
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("merchants")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                JsonObject a = w.agreements.get(m.get("merid").getAsString());
                m.addProperty("agreement_no", a == null ? "" : a.get("agreement_no").getAsString());
                m.addProperty("bind_state", a == null ? "2" : a.get("bind_state").getAsString());
                m.addProperty("trantime", a == null ? "" : a.get("trantime").getAsString());
                list.add(m);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        s.route("DY/DY05", "签约成功", req -> {
            Wallet w = wallet(req.user());
            if (!open(w)) throw fail("请先开通数字人民币钱包");
            String merid = req.need("merid", "商户号不能为空");
            JsonObject m = merchant(seed, merid);
            if (!m.get("category").getAsString().equals(req.str("category"))) throw fail("商户信息有误");
            JsonObject a = w.agreements.get(merid);
            if (a != null && "0".equals(a.get("bind_state").getAsString())) throw fail("该商户已签约");
            st.checkSmsCode(w.mobile, TYPE_SIGN + merid, req.need("auth_code", "请输入验证码"));
            a = new JsonObject();
            a.addProperty("agreement_no", "AG" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + digits(6));
            a.addProperty("bind_state", "0");
            a.addProperty("trantime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            w.agreements.put(merid, a);
            return null;
        });
        s.route("DY/DY06", "解约成功", req -> {
            String no = req.need("agreement_no", "协议号不能为空");
            for (JsonObject a : wallet(req.user()).agreements.values()) {
                if (!no.equals(a.get("agreement_no").getAsString())) continue;
                if (!"0".equals(a.get("bind_state").getAsString())) throw fail("该协议已解约");
                a.addProperty("bind_state", "1");
                return null;
            }
            throw fail("签约协议不存在");
        });
    }

    static Wallet wallet(Store.User u) {
        return (Wallet) u.extra.computeIfAbsent("digital", k -> new Wallet());
    }

    private static boolean open(Wallet w) {
        return "1".equals(w.bind_state);
    }

    private static JsonObject merchant(JsonObject seed, String merid) {
        for (JsonElement e : seed.getAsJsonArray("merchants")) {
            if (merid.equals(e.getAsJsonObject().get("merid").getAsString())) return e.getAsJsonObject();
        }
        throw fail("商户不存在");
    }

    /** The wallet's pay history from data.json "digital.records", newest first, dated days_ago before now. */
    private static void seedRecords(JsonObject seed, Wallet w) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            long at = System.currentTimeMillis() - r.remove("days_ago").getAsLong() * 86400000L;
            r.addProperty("order_id", "DP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(at)) + digits(6));
            r.addProperty("order_time", f.format(new Date(at)));
            r.addProperty("account_no", w.bank_card);
            r.addProperty("pay_way", "数字人民币");
            r.addProperty("icon_url", "");
            all.add(r);
        }
        all.sort((a, b) -> b.get("order_time").getAsString().compareTo(a.get("order_time").getAsString()));
        w.records.addAll(all);
    }

    private static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    private static BackendServer.Fail fail(String msg) {
        return new BackendServer.Fail("1", msg);
    }
}
