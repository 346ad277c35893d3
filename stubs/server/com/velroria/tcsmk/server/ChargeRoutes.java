package com.velroria.tcsmk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Backend stand-in, charge paths: the user's cards (AC01), bus-ride code (AC13), BuDeng recharge
 * cards (AC03/AC04), BuDeng banner (OP01), pay ways, orders and their payment, closing, refund, lists
 * and deal records (A001-A009). Money is in fen and moves only by paid orders: a WALLET payment
 * (卡转存) takes it from the paying card after the pay-password check; an ALIPAY/WECHAT order stays
 * unpaid until {@link #markPaid} (what the payment notification would do). Orders live in
 * CardRoutes.State.
 */
public class ChargeRoutes {
    /** Seconds an unpaid order may be paid in. */
    static final long PAY_LIMIT = 900;
    static final long MAX_BALANCE = 50000, MAX_CHARGE = 20000;

    static class Order {
        String order_id, login_name, order_type, tr_type = "", card_no = "", pay_channel, pay_card_no = "", order_time, apply_id = "";
        /** "0" unpaid, "1" paid, "2" closed, "3" refunded. */
        String state = "0";
        long tr_amt, created = System.currentTimeMillis();
    }

    static class BuDengCard {
        String card_id, card_no, card_remark;
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer s) {
        s.route("AC/AC01", "查询成功", req -> {
            Store.User u = req.user();
            String type = req.str("card_type");
            JsonArray list = new JsonArray();
            List<CardRoutes.Card> mine = CardRoutes.cardsOf(s, u);
            for (CardRoutes.Card c : mine) {
                if (!type.isEmpty() && !type.equals("notnull") && !type.equals(c.card_type)) continue;
                list.add(CardRoutes.obj("card_no", c.card_no, "card_type", c.card_type,
                        "card_type_name", CardRoutes.typeName(c.card_type) + (c.lost ? "(已挂失)" : ""),
                        "bus_type", CardRoutes.busType(c.card_type), "balance", String.valueOf(c.balance),
                        "card_id", c.card_id, "default_pay", c == mine.get(0) ? "0" : "1"));
            }
            for (JsonObject c : CardRoutes.schoolCards(s, u)) {
                if (!type.isEmpty() && !type.equals("notnull") && !type.equals("250")) continue;
                list.add(CardRoutes.obj("card_no", c.get("card_no").getAsString(), "card_type", "250", "card_type_name", "校园卡",
                        "bus_type", "", "balance", c.get("balance").getAsString(), "card_id", "S" + c.get("card_no").getAsString(), "default_pay", "1"));
            }
            DigitalRoutes.Wallet w = DigitalRoutes.wallet(u);
            if (type.isEmpty() && "1".equals(w.bind_state)) {
                list.add(CardRoutes.obj("card_no", w.bank_card, "card_type", "", "card_type_name", "数字人民币", "bus_type", "",
                        "balance", "", "card_id", "D" + w.bank_card, "default_pay", "1"));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        s.route("AC/AC13", "获取成功", req -> {
            Store.User u = req.user();
            String no = req.need("card_no", "请选择卡片");
            DigitalRoutes.Wallet w = DigitalRoutes.wallet(u);
            String balance = "";
            if (!"1".equals(w.bind_state) || !no.equals(w.bank_card)) {
                CardRoutes.Card c = CardRoutes.myCard(s, u, no);
                if (c.lost) throw fail("该卡已挂失，无法使用乘车码");
                if (c.balance <= 0) throw new BackendServer.Fail("130004", "卡内余额不足，请充值后使用", CardRoutes.obj("qr_code", "", "balance", String.valueOf(c.balance)));
                balance = String.valueOf(c.balance);
            }
            byte[] nonce = new byte[8];
            RANDOM.nextBytes(nonce);
            StringBuilder qr = new StringBuilder(no + "|" + System.currentTimeMillis() / 1000 + "|");
            for (byte b : nonce) qr.append(String.format("%02x", b));
            return CardRoutes.obj("qr_code", qr.toString(), "balance", balance);
        });
        s.route("AC/AC03", "查询成功", req -> {
            JsonArray list = new JsonArray();
            for (BuDengCard b : budeng(req.user())) {
                CardRoutes.Card c = CardRoutes.st(s).cards.get(b.card_no);
                list.add(CardRoutes.obj("card_id", b.card_id, "card_no", b.card_no, "card_remark", b.card_remark,
                        "sum_balance", String.valueOf(c == null ? 0 : c.balance)));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        s.route("AC/AC04", "操作成功", req -> {
            List<BuDengCard> mine = budeng(req.user());
            String type = req.str("type");
            if (type.equals("add")) {
                String no = req.need("card_no", "请输入市民卡号");
                CardRoutes.Card c = CardRoutes.st(s).cards.get(no);
                if (c == null || !c.card_type.equals("200") || c.cancelled) throw fail("市民卡号不存在");
                for (BuDengCard b : mine) if (b.card_no.equals(no)) throw fail("该卡已添加");
                BuDengCard b = new BuDengCard();
                b.card_id = CardRoutes.st(s).next("B", 6);
                b.card_no = no;
                b.card_remark = req.str("card_remark");
                mine.add(b);
                return null;
            }
            BuDengCard b = null;
            for (BuDengCard x : mine) if (x.card_id.equals(req.str("card_id"))) b = x;
            if (b == null) throw fail("卡片不存在");
            if (type.equals("edit")) b.card_remark = req.need("card_remark", "请输入备注信息");
            else if (type.equals("del")) mine.remove(b);
            else throw fail("操作类型错误");
            return null;
        });
        s.route("OP/OP01", "查询成功", req -> {
            JsonArray ads = new JsonArray();
            JsonArray all = s.data.getAsJsonArray("charge_banners");
            if (all != null) {
                for (JsonElement e : all) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.get("pos_id").getAsString().equals(req.str("pos_id"))) ads.add(HomeRoutes.abs(s, b));
                }
            }
            JsonObject d = new JsonObject();
            d.add("ad_list", ads);
            return d;
        });
        s.route("A/A001", "查询成功", req -> {
            Store.User u = req.user();
            JsonArray list = new JsonArray();
            JsonArray cards = new JsonArray();
            for (CardRoutes.Card c : CardRoutes.cardsOf(s, u)) {
                if (c.lost) continue;
                JsonObject o = CardRoutes.obj("card_no", c.card_no, "card_type", c.card_type, "card_type_name", CardRoutes.typeName(c.card_type));
                o.addProperty("select", 1);
                cards.add(o);
            }
            if (cards.size() > 0) {
                JsonObject w = CardRoutes.obj("pay_channel", "WALLET");
                w.add("card_list", cards);
                list.add(w);
            }
            list.add(CardRoutes.obj("pay_channel", "ALIPAY"));
            list.add(CardRoutes.obj("pay_channel", "WECHAT"));
            for (JsonElement e : list) e.getAsJsonObject().addProperty("select", 1);
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        s.route("A/A002", "下单成功", req -> {
            Store.User u = req.user();
            Order o = new Order();
            o.login_name = u.login_name;
            o.order_type = req.need("order_type", "订单类型错误");
            o.tr_type = req.str("tr_type");
            o.pay_channel = req.str("pay_channel");
            if (!o.pay_channel.matches("WALLET|ALIPAY|WECHAT")) throw fail("请选择支付方式");
            o.tr_amt = fen(req.str("tr_amt"));
            if (o.order_type.equals("FAV")) {
                CardRoutes.Apply a = CardRoutes.lastApply(s, u);
                if (a == null || !a.apply_type.equals(o.tr_type)) throw fail("未查询到您的申请");
                if (!a.check_state.equals("1")) throw fail("申请未审核通过，无需缴费");
                if (a.fee_paid) throw fail("费用已缴纳");
                if (o.tr_amt != a.cost_fee + a.mail_fee || !req.str("cost_fee").equals(String.valueOf(a.cost_fee))
                        || !req.str("mail_fee").equals(String.valueOf(a.mail_fee))) throw fail("缴费金额有误");
                o.apply_id = a.apply_id;
            } else if (o.order_type.equals("CHG")) {
                o.card_no = req.need("card_no", "请选择充值卡号");
                long balance = targetBalance(s, o);
                if (o.tr_amt > MAX_CHARGE) throw fail("单笔最大充值上限为200元");
                if (balance + o.tr_amt > MAX_BALANCE) throw fail("您的账户已超限额，最多可充值" + CardRoutes.yuan(Math.max(0, MAX_BALANCE - balance)) + "元");
            } else {
                throw fail("订单类型错误");
            }
            for (Order x : orders(s)) {
                if (x.login_name.equals(u.login_name) && x.order_type.equals(o.order_type) && open(x)) {
                    throw fail("您有未支付订单，请完成支付或取消订单后重新使用支付功能");
                }
            }
            if (o.pay_channel.equals("WALLET")) {
                CardRoutes.Card pay = payCard(s, u, req.need("pay_card_no", "请选择转出卡"));
                if (pay.card_no.equals(o.card_no)) throw fail("转出卡不能与充值卡相同");
                if (pay.balance < o.tr_amt) throw new BackendServer.Fail("130004", "卡内余额不足");
                o.pay_card_no = pay.card_no;
            }
            o.order_id = newOrderId(s);
            o.order_time = CardRoutes.now();
            CardRoutes.st(s).orders.put(o.order_id, o);
            return CardRoutes.obj("order_id", o.order_id, "tr_amt", String.valueOf(o.tr_amt), "order_time", o.order_time,
                    "tr_name", name(o), "card_no", o.card_no, "pay_name", payName(o), "pay_channel", o.pay_channel);
        });
        s.route("A/A003", "支付请求成功", req -> {
            Store.User u = req.user();
            Order o = myOrder(s, u, req.str("order_id"));
            if (!open(o)) throw fail(o.state.equals("2") ? "订单已关闭，请重新下单" : "订单已支付");
            String channel = req.str("pay_channel");
            if (channel.equals("WALLET")) {
                CardRoutes.checkPayPwd(s, u, req.str("pay_pwd"));
                CardRoutes.Card pay = payCard(s, u, req.str("pay_card_no").isEmpty() ? o.pay_card_no : req.str("pay_card_no"));
                if (pay.card_no.equals(o.card_no)) throw fail("转出卡不能与充值卡相同");
                if (pay.balance < o.tr_amt) throw new BackendServer.Fail("130004", "卡内余额不足");
                pay.balance -= o.tr_amt;
                o.pay_channel = channel;
                o.pay_card_no = pay.card_no;
                paid(s, o);
                return CardRoutes.obj("order_id", o.order_id);
            }
            if (!channel.equals("ALIPAY") && !channel.equals("WECHAT")) throw fail("请选择支付方式");
            o.pay_channel = channel;
            o.pay_card_no = "";
            if (channel.equals("ALIPAY")) {
                // The order string holds only out_trade_no, total_amount and subject, with no
                // app_id, method, biz_content or sign. The Alipay SDK's pay call needs a signed
                // order string carrying those fields, so it would reject this one. Here payment
                // only completes through markPaid.
                return CardRoutes.obj("orderinfo", "out_trade_no=" + o.order_id + "&total_amount=" + CardRoutes.yuan(o.tr_amt)
                        + "&subject=" + name(o));
            }
            byte[] nonce = new byte[16];
            RANDOM.nextBytes(nonce);
            StringBuilder hex = new StringBuilder();
            for (byte b : nonce) hex.append(String.format("%02x", b));
            // The sign is just the nonce reversed, and partner_id is a fixed value. The WeChat Pay
            // SDK expects a sign computed over appid, partnerid, prepayid, package, noncestr and
            // timestamp with the merchant key, and a prepay_id issued by WeChat, so it would
            // refuse these fields.
            return CardRoutes.obj("partner_id", "stand-in", "prepay_id", "wx" + o.order_id, "nonce_str", hex.toString(),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", hex.reverse().toString());
        });
        s.route("A/A006", "订单已取消", req -> {
            Order o = myOrder(s, req.user(), req.str("order_id"));
            if (o.state.equals("1") || o.state.equals("3")) throw fail("订单已支付，无法取消");
            o.state = "2";
            return null;
        });
        s.route("A/A004", "退款成功", req -> {
            Store.User u = req.user();
            Order o = myOrder(s, u, req.str("order_id"));
            CardRoutes.checkPayPwd(s, u, req.str("pay_pwd"));
            if (!ableRefund(s, o)) throw fail("该订单不可退款");
            setTargetBalance(s, o, targetBalance(s, o) - o.tr_amt);
            if (!o.pay_card_no.isEmpty()) CardRoutes.st(s).cards.get(o.pay_card_no).balance += o.tr_amt;
            o.state = "3";
            CardRoutes.refresh(s);
            return null;
        });
        s.route("A/A007", "查询成功", req -> {
            Store.User u = req.user();
            List<JsonElement> rows = new ArrayList<>();
            for (Order o : orders(s)) {
                if (!o.login_name.equals(u.login_name) || !o.order_type.equals("CHG") || !o.tr_type.matches("2|4")
                        || !o.state.matches("1|3")) continue;
                rows.add(CardRoutes.obj("order_id", o.order_id, "card_no", o.card_no, "order_time", o.order_time,
                        "tr_amt", String.valueOf(o.tr_amt), "pay_name", payName(o), "order_state_name", o.state.equals("1") ? "待补登" : "已退款"));
            }
            return CardRoutes.page(rows, req);
        });
        s.route("A/A005", "查询成功", req -> {
            Store.User u = req.user();
            List<String> cards = new ArrayList<>();
            for (CardRoutes.Card c : CardRoutes.cardsOf(s, u)) cards.add(c.card_no);
            String one = req.str("card_no");
            if (!one.isEmpty()) {
                boolean school = false;
                for (JsonObject c : CardRoutes.schoolCards(s, u)) school |= c.get("card_no").getAsString().equals(one);
                if (!school && !cards.contains(one)) throw fail("卡片不存在");
                cards.clear();
                cards.add(one);
            }
            List<JsonElement> rows = new ArrayList<>();
            for (Order o : orders(s)) {
                if (!o.state.matches("1|3") || !(cards.contains(o.card_no) || cards.contains(o.pay_card_no))) continue;
                rows.add(CardRoutes.obj("order_id", o.order_id, "tr_amt", String.valueOf(o.tr_amt), "card_no", o.card_no.isEmpty() ? o.pay_card_no : o.card_no,
                        "order_time", o.order_time, "pay_name", payName(o), "order_name", name(o),
                        "able_refund", ableRefund(s, o) ? "0" : "1", "order_state_name", stateName(o)));
            }
            return CardRoutes.page(rows, req);
        });
        s.route("A/A008", "查询成功", req -> {
            Store.User u = req.user();
            JsonArray list = new JsonArray();
            for (Order o : orders(s)) {
                if (!o.login_name.equals(u.login_name) || !open(o)) continue;
                if (!req.str("order_type").isEmpty() && !req.str("order_type").equals(o.order_type)) continue;
                if (!req.str("tr_type").isEmpty() && !req.str("tr_type").equals(o.tr_type)) continue;
                list.add(CardRoutes.obj("order_id", o.order_id, "tr_amt", String.valueOf(o.tr_amt), "order_time", o.order_time,
                        "card_no", o.card_no, "tr_name", name(o)));
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        s.route("A/A009", "查询成功", req -> {
            Order o = myOrder(s, req.user(), req.need("order_id", "订单号不能为空"));
            long left = open(o) ? PAY_LIMIT - (System.currentTimeMillis() - o.created) / 1000 : 0;
            return CardRoutes.obj("order_id", o.order_id, "order_time", o.order_time, "pay_name", payName(o), "card_no", o.card_no,
                    "order_type", o.order_type, "tr_name", name(o), "order_state", o.state, "tr_type", o.tr_type,
                    "tr_amt", String.valueOf(o.tr_amt), "pay_card_no", o.pay_card_no, "able_refund", ableRefund(s, o) ? "0" : "1",
                    "pay_channel", o.pay_channel, "limit_second", String.valueOf(Math.max(0, left)));
        });
    }

    /** Test hook, what an Alipay/WeChat payment notification does: the unpaid order becomes paid. */
    public static void markPaid(BackendServer s, String orderId) {
        synchronized (s.store) {
            Order o = CardRoutes.st(s).orders.get(orderId);
            if (o == null || !open(o) || o.pay_channel.equals("WALLET")) throw new IllegalStateException("no unpaid Alipay/WeChat order " + orderId);
            paid(s, o);
        }
    }

    /** A paid order the backend makes itself (deduction "BK", transfer "ZC", refund payout "TK"): payCardNo's money goes to cardNo (or out). */
    static void record(BackendServer s, Store.User u, String type, String cardNo, String payCardNo, long fen) {
        Order o = new Order();
        o.order_id = newOrderId(s);
        o.login_name = u.login_name;
        o.order_type = type;
        o.card_no = cardNo;
        o.pay_card_no = payCardNo;
        o.pay_channel = "WALLET";
        o.tr_amt = fen;
        o.order_time = CardRoutes.now();
        CardRoutes.st(s).cards.get(payCardNo).balance -= fen;
        paid(s, o);
        CardRoutes.st(s).orders.put(o.order_id, o);
    }

    private static String newOrderId(BackendServer s) {
        return CardRoutes.st(s).next(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), 6);
    }

    private static void paid(BackendServer s, Order o) {
        o.state = "1";
        if (!o.card_no.isEmpty()) setTargetBalance(s, o, targetBalance(s, o) + o.tr_amt);
        if (o.order_type.equals("FAV")) {
            for (CardRoutes.Apply a : CardRoutes.st(s).applies) {
                if (!a.apply_id.equals(o.apply_id)) continue;
                a.fee_paid = true;
                if (a.check_state.equals("1")) a.check_state = "3";
            }
        }
        CardRoutes.refresh(s);
    }

    /** Unpaid and still in its pay time; an unpaid order past it is closed here. */
    private static boolean open(Order o) {
        if (o.state.equals("0") && System.currentTimeMillis() - o.created > PAY_LIMIT * 1000) o.state = "2";
        return o.state.equals("0");
    }

    private static boolean ableRefund(BackendServer s, Order o) {
        return o.state.equals("1") && o.order_type.equals("CHG") && targetBalance(s, o) >= o.tr_amt;
    }

    /** Balance of the order's target: a school card (tr_type "4") in data.json, else a card. */
    private static long targetBalance(BackendServer s, Order o) {
        if (o.tr_type.equals("4")) return Long.parseLong(school(s, o.card_no).get("balance").getAsString());
        CardRoutes.Card c = CardRoutes.st(s).cards.get(o.card_no);
        if (c == null || c.cancelled) throw fail("卡号不存在");
        if (c.lost) throw fail("该卡已挂失");
        return c.balance;
    }

    private static void setTargetBalance(BackendServer s, Order o, long fen) {
        if (o.tr_type.equals("4")) school(s, o.card_no).addProperty("balance", String.valueOf(fen));
        else CardRoutes.st(s).cards.get(o.card_no).balance = fen;
    }

    private static JsonObject school(BackendServer s, String cardNo) {
        JsonObject c = SchoolRoutes.schoolCard(s, cardNo);
        if (c == null) throw fail("校园卡不存在");
        if (c.has("lost")) throw fail("该卡已挂失");
        return c;
    }

    private static CardRoutes.Card payCard(BackendServer s, Store.User u, String cardNo) {
        CardRoutes.Card c = CardRoutes.myCard(s, u, cardNo);
        if (c.lost) throw fail("转出卡已挂失");
        return c;
    }

    private static Order myOrder(BackendServer s, Store.User u, String orderId) {
        Order o = CardRoutes.st(s).orders.get(orderId);
        if (o == null || !o.login_name.equals(u.login_name)) throw fail("订单不存在");
        return o;
    }

    /** All orders, newest first. */
    private static List<Order> orders(BackendServer s) {
        List<Order> out = new ArrayList<>(CardRoutes.st(s).orders.values());
        Collections.reverse(out);
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<BuDengCard> budeng(Store.User u) {
        return (List<BuDengCard>) u.extra.computeIfAbsent("budeng_cards", k -> new ArrayList<BuDengCard>());
    }

    private static long fen(String v) {
        if (!v.matches("[1-9]\\d{0,8}")) throw fail("请输入正确充值金额");
        return Long.parseLong(v);
    }

    private static String name(Order o) {
        switch (o.order_type) {
            case "CHG": return o.tr_type.equals("2") ? "补登充值" : o.tr_type.equals("4") ? "校园卡补登充值" : "扫码乘车充值";
            case "FAV": return "市民卡制卡费用";
            case "BK": return "补扣";
            case "ZC": return "娄城卡余额转入";
            default: return "余额退款";
        }
    }

    private static String payName(Order o) {
        if (!o.pay_card_no.isEmpty()) return "卡转存";
        return o.pay_channel.equals("ALIPAY") ? "支付宝" : o.pay_channel.equals("WECHAT") ? "微信支付" : "";
    }

    private static String stateName(Order o) {
        return new String[]{"待支付", "交易成功", "已关闭", "已退款"}[Integer.parseInt(o.state)];
    }

    private static BackendServer.Fail fail(String msg) {
        return CardRoutes.fail(msg);
    }
}
