package com.velroria.tcsmk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Backend stand-in, card paths: citizen-card number, binding and loss, card message, virtual card,
 * pay turn, card applications and their photos, pending deductions (A010/A011), balance refund
 * applications (A012/A013), time (C010). Cards ("200" citizen card, "910" virtual card; citizen cards
 * seeded from data.json "citizen_cards"), applications and refunds live in a {@link State} per server;
 * the user's card shows in the profile (U004) through Store.User.extra.
 */
public class CardRoutes {
    static class Card {
        String card_no, card_type, name, cert_no, card_id, owner = "";
        long balance;
        boolean lost, cancelled;
        int turn;
        /** Pending deductions (fen) not yet taken from the balance, e.g. offline bus rides. */
        final List<Long> waits = new ArrayList<>();
    }

    static class Apply {
        String apply_id, login_name, apply_type, send_type, reside_type, reside_address, address, apply_time;
        String check_state, fail_reason = "", tracking_no = "";
        long cost_fee, mail_fee;
        boolean fee_paid;
        final Map<String, String> photos = new HashMap<>();
    }

    static class Refund {
        String apply_id, login_name, card_no, apply_time, audit_time = "";
        String audit_state = "0", refuse_reason = "";
    }

    /** The card and charge state of one server. */
    static class State {
        final Map<String, Card> cards = new LinkedHashMap<>();
        final Map<String, ChargeRoutes.Order> orders = new LinkedHashMap<>();
        final List<Apply> applies = new ArrayList<>();
        final List<Refund> refunds = new ArrayList<>();
        int seq;

        String next(String prefix, int width) {
            return prefix + String.format("%0" + width + "d", ++seq);
        }
    }

    private static final Map<BackendServer, State> STATES = new WeakHashMap<>();
    /** Photo types AC07 takes, by the AC09 field that shows them. */
    private static final String[] PHOTO_FIELDS = {"apply_cert_face_url", "post_photo_url", "household_master_url",
            "household_self_url", "face_active_url", "social_insureUrl", "card_face_url", "card_back_url"};

    static synchronized State st(BackendServer s) {
        return STATES.computeIfAbsent(s, k -> {
            State st = new State();
            JsonArray seed = s.data.getAsJsonArray("citizen_cards");
            if (seed != null) {
                for (JsonElement e : seed) {
                    JsonObject o = e.getAsJsonObject();
                    Card c = newCard(st, o.get("card_no").getAsString(), "200", o.get("name").getAsString(), o.get("cert_no").getAsString());
                    c.balance = Long.parseLong(o.get("balance").getAsString());
                }
            }
            return st;
        });
    }

    static void register(BackendServer s) {
        s.route("AC/AC16", "查询成功", req -> {
            Store.User u = verified(req);
            for (Card c : st(s).cards.values()) {
                if (c.card_type.equals("200") && !c.cancelled && c.cert_no.equalsIgnoreCase(u.cert_no)) return obj("card_no", c.card_no);
            }
            throw fail("未查询到您名下的市民卡");
        });
        s.route("AC/AC11", "绑定成功", req -> {
            Store.User u = verified(req);
            Card c = st(s).cards.get(req.need("card_no", "请输入市民卡号"));
            if (c == null || !c.card_type.equals("200") || c.cancelled) throw fail("市民卡号不存在");
            if (!c.name.equals(u.name) || !c.cert_no.equalsIgnoreCase(u.cert_no)) throw fail("市民卡持卡人与您的实名信息不一致");
            if (c.lost) throw fail("该卡已挂失");
            if (!c.owner.isEmpty()) throw fail(c.owner.equals(u.login_name) ? "市民卡已绑定，请勿重复绑定" : "该卡已被其他账号绑定");
            for (Card o : cardsOf(s, u)) if (o.card_type.equals("200")) throw fail("市民卡已绑定，请勿重复绑定");
            take(s, u, c);
            return null;
        });
        s.route("AC/AC14", "查询成功", req -> {
            Store.User u = req.user();
            String type = req.str("card_type");
            List<String[]> info = new ArrayList<>();
            JsonObject d = new JsonObject();
            if (type.equals("250")) {
                List<JsonObject> school = schoolCards(s, u);
                if (school.isEmpty()) throw fail("未查询到校园卡");
                JsonObject c = school.get(0);
                d.addProperty("card_no", c.get("card_no").getAsString());
                d.addProperty("balance", c.get("balance").getAsString());
                d.addProperty("wallet_balance", c.get("balance").getAsString());
                info.add(new String[]{"持卡人", c.get("name").getAsString()});
                info.add(new String[]{"学校", c.has("school") ? c.get("school").getAsString() : ""});
                info.add(new String[]{"卡状态", c.has("lost") ? "已挂失" : "正常"});
            } else {
                Card c = null;
                for (Card o : cardsOf(s, u)) if (o.card_type.equals(type) && c == null) c = o;
                if (c == null) throw fail("未查询到卡片");
                d.addProperty("card_no", c.card_no);
                d.addProperty("balance", String.valueOf(c.balance));
                d.addProperty("wallet_balance", String.valueOf(c.balance));
                info.add(new String[]{"持卡人", c.name});
                info.add(new String[]{"卡类型", typeName(c.card_type)});
                info.add(new String[]{"卡状态", c.lost ? "已挂失" : "正常"});
                info.add(new String[]{"默认支付", c == cardsOf(s, u).get(0) ? "是" : "否"});
            }
            JsonArray list = new JsonArray();
            for (String[] i : info) list.add(obj("title_content", i[0], "value_content", i[1]));
            d.add("info_list", list);
            return d;
        });
        s.route("AC/AC10", "注销成功", req -> {
            Store.User u = req.user();
            checkPayPwd(s, u, req.str("pay_pwd"));
            Card virtual = null, entity = null;
            for (Card c : cardsOf(s, u)) {
                if (c.card_type.equals("910")) virtual = c;
                if (c.card_type.equals("200") && !c.lost) entity = c;
            }
            if (virtual == null) throw fail("您未开通虚拟卡");
            if (!virtual.waits.isEmpty()) throw fail("您有未结算的订单，请先完成补扣");
            if (req.isOneOf("cancel_type", "0")) {
                if (entity == null) throw fail("您未绑定可用的市民卡");
                if (virtual.balance > 0) ChargeRoutes.record(s, u, "ZC", entity.card_no, virtual.card_no, virtual.balance);
            } else if (virtual.balance > 0) {
                throw fail("卡内仍有余额" + yuan(virtual.balance) + "元，请将余额转入市民卡后注销");
            }
            virtual.cancelled = true;
            refresh(s);
            return null;
        });
        s.route("A/A010", "查询成功", req -> {
            req.user();
            Card c = st(s).cards.get(req.str("card_no"));
            long sum = 0;
            if (c != null) for (long w : c.waits) sum += w;
            return obj("wait_amt", String.valueOf(sum), "wait_num", String.valueOf(c == null ? 0 : c.waits.size()));
        });
        s.route("A/A011", "补扣完成", req -> {
            Store.User u = req.user();
            Card c = st(s).cards.get(req.str("card_no"));
            if (c == null) throw fail("卡片不存在");
            long ok = 0, bad = 0;
            int okNum = 0, badNum = 0;
            for (Long w : new ArrayList<>(c.waits)) {
                if (c.balance >= w) {
                    ChargeRoutes.record(s, u, "BK", "", c.card_no, w);
                    c.waits.remove(w);
                    ok += w;
                    okNum++;
                } else {
                    bad += w;
                    badNum++;
                }
            }
            return obj("success_amt", String.valueOf(ok), "success_num", String.valueOf(okNum),
                    "fail_amt", String.valueOf(bad), "fail_num", String.valueOf(badNum));
        });
        s.route("AC/AC06", "申请成功", req -> {
            Store.User u = req.user();
            if (req.isOneOf("card_type", "910")) {
                for (Card c : cardsOf(s, u)) if (c.card_type.equals("910")) throw fail("您已申请过卡片，请勿重复申请！");
                Card c = newCard(st(s), st(s).next("21549100", 8), "910", u.name, u.cert_no);
                take(s, u, c);
                return obj("card_no", c.card_no, "apply_time", now());
            }
            if (!req.isOneOf("card_type", "200") || !req.isOneOf("apply_type", "0")) throw fail("申请类型错误");
            checkNewApply(s, verified(req), "0");
            return applyData(newApply(s, u, req, "0"));
        });
        s.route("AC/AC05", "可以申请", req -> {
            Store.User u = verified(req);
            Apply a = lastApply(s, u);
            if (open(a)) throw new BackendServer.Fail("12", "您已有办理中的申请，请勿重复提交", obj("apply_id", a.apply_id, "apply_type", a.apply_type));
            checkNewApply(s, u, req.str("apply_type"));
            return null;
        });
        s.route("AC/AC15", "提交成功", req -> {
            Store.User u = verified(req);
            String type = req.str("apply_type");
            if (!type.equals("1") && !type.equals("2")) throw fail("申请类型错误");
            checkNewApply(s, u, type);
            Apply a = newApply(s, u, req, type);
            a.cost_fee = 2000;
            if (type.equals("1")) a.check_state = "0";
            return applyData(a);
        });
        s.route("AC/AC19", "查询成功", req -> {
            Apply a = lastApply(s, req.user());
            if (a == null) throw fail("暂无申请记录");
            JsonObject d = applyData(a);
            d.addProperty("check_state", a.check_state);
            d.addProperty("apply_type", a.apply_type);
            d.addProperty("send_type", a.send_type);
            d.addProperty("reside_type", a.reside_type);
            d.addProperty("reside_address", a.reside_address);
            d.addProperty("address", a.address);
            d.addProperty("tracking_no", a.tracking_no);
            d.addProperty("fail_reason", a.fail_reason);
            for (String f : PHOTO_FIELDS) d.addProperty(f, a.photos.getOrDefault(f, ""));
            return d;
        });
        s.route("AC/AC07", "上传成功", req -> {
            Store.User u = req.user();
            Apply a = null;
            for (Apply x : st(s).applies) if (x.apply_id.equals(req.str("apply_id")) && x.login_name.equals(u.login_name)) a = x;
            if (a == null) throw fail("申请不存在");
            if (!a.check_state.equals("-1")) throw fail("当前申请状态不能上传图片");
            int type = req.intOr("photo_type", -1);
            if (type < 0 || type >= PHOTO_FIELDS.length) throw fail("图片类型错误");
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(req.need("img", "请选择图片"));
            } catch (IllegalArgumentException e) {
                throw fail("图片格式错误");
            }
            String suffix = req.str("suffix").matches("[A-Za-z]{1,5}") ? req.str("suffix") : "jpg";
            String url = s.putFile("apply_" + a.apply_id + "_" + type + "." + suffix, img);
            a.photos.put(PHOTO_FIELDS[type], url);
            boolean all = true;
            for (int t : needPhotos(a)) all &= a.photos.containsKey(PHOTO_FIELDS[t]);
            if (all) a.check_state = "0";
            return obj("img_url", url, "allPhoto", all ? "0" : "1");
        });
        s.route("AC/AC17", "取消申请成功", req -> {
            Apply a = lastApply(s, req.user());
            if (a == null) throw fail("暂无申请记录");
            if (Arrays.asList("3", "4", "5").contains(a.check_state)) throw fail("卡片已在制作中，无法取消");
            if (a.fee_paid) throw fail("工本费已缴纳，请到服务网点办理取消");
            st(s).applies.remove(a);
            return null;
        });
        s.route("AC/AC18", "挂失成功", req -> {
            Store.User u = req.user();
            String name = req.need("name", "请输入姓名"), cert = req.need("cert_no", "请输入身份证号");
            req.need("img", "请完成人脸识别");
            if ("1".equals(u.verify) && !cert.equalsIgnoreCase(u.cert_no)) throw fail("只能挂失本人的市民卡");
            Card card = null;
            for (Card c : st(s).cards.values()) {
                if (c.card_type.equals("200") && !c.cancelled && c.name.equals(name) && c.cert_no.equalsIgnoreCase(cert)) card = c;
            }
            if (card == null) throw fail("未查询到您名下的市民卡");
            if (card.lost) throw fail("该卡已挂失");
            card.lost = true;
            refresh(s);
            return null;
        });
        s.route("AC/AC02", "挂失成功", req -> {
            Store.User u = req.user();
            req.need("img", "请完成人脸识别");
            JsonObject card = SchoolRoutes.card(s, u);
            if (card == null || !card.get("card_no").getAsString().equals(req.str("card_no"))) throw fail("校园卡信息有误");
            if (card.has("lost")) throw fail("该卡已挂失");
            card.addProperty("lost", "1");
            return null;
        });
        s.route("AC/AC12", "支付顺序修改成功", req -> {
            List<Card> mine = cardsOf(s, req.user());
            int turn = 0;
            for (String id : req.need("card_id", "请选择卡片").split(",")) {
                for (Card c : mine) if (c.card_id.equals(id)) c.turn = turn++;
            }
            if (turn != mine.size()) throw fail("卡片信息有误");
            refresh(s);
            return null;
        });
        s.route("C/C010", "查询成功", req -> obj("service_time", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())));
        s.route("A/A012", "申请已提交", req -> {
            Store.User u = req.user();
            req.need("name", "请输入姓名");
            req.need("mobile", "请输入手机号");
            req.need("account_no", "请输入银行卡号");
            req.need("bank_name", "请输入开户行");
            Card c = myCard(s, u, req.need("card_no", "请选择卡号"));
            if (c.balance <= 0) throw fail("卡内无可退余额");
            for (Refund o : st(s).refunds) if (o.card_no.equals(c.card_no) && o.audit_state.equals("0")) throw fail("该卡已有审核中的退款申请");
            Refund r = new Refund();
            r.apply_id = st(s).next("TK", 8);
            r.login_name = u.login_name;
            r.card_no = c.card_no;
            r.apply_time = now();
            st(s).refunds.add(0, r);
            return obj("apply_id", r.apply_id);
        });
        s.route("A/A013", "查询成功", req -> {
            List<JsonElement> rows = new ArrayList<>();
            for (Refund r : st(s).refunds) {
                if (r.login_name.equals(req.user().login_name)) rows.add(obj("card_no", r.card_no, "audit_state", r.audit_state,
                        "audit_time", r.audit_time.isEmpty() ? r.apply_time : r.audit_time, "refuse_reason", r.refuse_reason));
            }
            return page(rows, req);
        });
    }

    /** Test hook, what a bus ride read offline does: a deduction (fen) pending on the card. */
    public static void addPendingDeduction(BackendServer s, String cardNo, long fen) {
        synchronized (s.store) {
            st(s).cards.get(cardNo).waits.add(fen);
        }
    }

    /** Test hook, the back office's audit of a refund application: passing pays the card's balance out. */
    public static void auditRefund(BackendServer s, String applyId, boolean pass, String reason) {
        synchronized (s.store) {
            for (Refund r : st(s).refunds) {
                if (!r.apply_id.equals(applyId) || !r.audit_state.equals("0")) continue;
                r.audit_state = pass ? "1" : "2";
                r.refuse_reason = pass ? "" : reason;
                r.audit_time = now();
                Card c = st(s).cards.get(r.card_no);
                if (pass && c.balance > 0) ChargeRoutes.record(s, s.store.users.get(r.login_name), "TK", "", c.card_no, c.balance);
            }
        }
    }

    /**
     * Test hook, the back office's work on a card application: sets check_state ("1" passed, "2"
     * failed with reason, "3" making, "4" made, "5" mailed with trackingNo). At "4" the card is issued:
     * a new citizen card for apply_type 0, a new number for the lost card otherwise.
     */
    public static void setApplyState(BackendServer s, String applyId, String state, String reasonOrTrackingNo) {
        synchronized (s.store) {
            State st = st(s);
            for (Apply a : st.applies) {
                if (!a.apply_id.equals(applyId)) continue;
                a.check_state = state;
                if (state.equals("2")) a.fail_reason = reasonOrTrackingNo;
                if (state.equals("5")) a.tracking_no = reasonOrTrackingNo;
                if (!state.equals("4")) continue;
                Store.User u = s.store.users.get(a.login_name);
                if (a.apply_type.equals("0")) {
                    newCard(st, st.next("21542000", 8), "200", u.name, u.cert_no);
                } else {
                    Card old = citizenCard(s, u);
                    st.cards.remove(old.card_no);
                    old.card_no = st.next("21542000", 8);
                    old.lost = false;
                    st.cards.put(old.card_no, old);
                }
            }
            refresh(s);
        }
    }

    /** The user's own cards (citizen and virtual, not cancelled) in pay turn. */
    static List<Card> cardsOf(BackendServer s, Store.User u) {
        List<Card> out = new ArrayList<>();
        for (Card c : st(s).cards.values()) if (c.owner.equals(u.login_name) && !c.cancelled) out.add(c);
        out.sort((a, b) -> Integer.compare(a.turn, b.turn));
        return out;
    }

    static Card myCard(BackendServer s, Store.User u, String cardNo) {
        for (Card c : cardsOf(s, u)) if (c.card_no.equals(cardNo)) return c;
        throw fail("卡片不存在");
    }

    /** The user's school card (SchoolRoutes), as a list of none or one. */
    static List<JsonObject> schoolCards(BackendServer s, Store.User u) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject c = SchoolRoutes.card(s, u);
        if (c != null) out.add(c);
        return out;
    }

    /** Sets every user's profile card fields (U004 merges Store.User.extra): the first card in pay turn and the flags ("0" = has). */
    static void refresh(BackendServer s) {
        for (Store.User u : s.store.users.values()) profile(s, u);
    }

    static void profile(BackendServer s, Store.User u) {
        List<Card> mine = cardsOf(s, u);
        Card first = mine.isEmpty() ? null : mine.get(0);
        String entity = "1", virtual = "1";
        for (Card c : mine) {
            if (c.card_type.equals("200")) entity = "0";
            if (c.card_type.equals("910")) virtual = "0";
        }
        u.extra.put("card_no", first == null ? "" : first.card_no);
        u.extra.put("card_type", first == null ? "" : first.card_type);
        u.extra.put("card_type_name", first == null ? "" : typeName(first.card_type));
        u.extra.put("bus_type", first == null ? "" : busType(first.card_type));
        u.extra.put("balance", first == null ? "" : String.valueOf(first.balance));
        u.extra.put("entity_card_flag", entity);
        u.extra.put("virtual_card_flag", virtual);
    }

    static void checkPayPwd(BackendServer s, Store.User u, String cipher) {
        if (u.pay_pwd.isEmpty()) throw fail("请先设置支付密码");
        if (cipher.isEmpty() || !u.pay_pwd.equals(s.pinDecrypt(cipher))) throw fail("支付密码错误");
    }

    static String typeName(String type) {
        return type.equals("200") ? "市民卡" : type.equals("910") ? "娄城卡" : type.equals("250") ? "校园卡" : "";
    }

    static String busType(String type) {
        return type.equals("200") ? "01" : type.equals("910") ? "91" : "";
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String yuan(long fen) {
        return String.format("%.2f", fen / 100.0);
    }

    static BackendServer.Fail fail(String msg) {
        return new BackendServer.Fail("1", msg);
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** One page (page_no from 1, page_size) of rows: {"list": [...], "total_page": n}. */
    static JsonObject page(List<JsonElement> rows, Request req) {
        int no = Math.max(1, req.intOr("page_no", 1)), size = Math.max(1, req.intOr("page_size", 10));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < rows.size() && i < no * size; i++) list.add(rows.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total_page", String.valueOf(Math.max(1, (rows.size() + size - 1) / size)));
        return d;
    }

    private static Card newCard(State st, String cardNo, String type, String name, String certNo) {
        Card c = new Card();
        c.card_no = cardNo;
        c.card_type = type;
        c.name = name;
        c.cert_no = certNo;
        c.card_id = st.next("C", 6);
        st.cards.put(cardNo, c);
        return c;
    }

    private static void take(BackendServer s, Store.User u, Card c) {
        List<Card> mine = cardsOf(s, u);
        c.owner = u.login_name;
        c.turn = mine.isEmpty() ? 0 : mine.get(mine.size() - 1).turn + 1;
        refresh(s);
    }

    private static Store.User verified(Request req) {
        Store.User u = req.user();
        if (!"1".equals(u.verify)) throw fail("请先完成实名认证");
        return u;
    }

    /** The user's citizen card by identity (bound or not), or null. */
    private static Card citizenCard(BackendServer s, Store.User u) {
        for (Card c : st(s).cards.values()) {
            if (c.card_type.equals("200") && !c.cancelled && c.cert_no.equalsIgnoreCase(u.cert_no)) return c;
        }
        return null;
    }

    /** AC05's check before a new application: apply_type 0 first card, 1 replacement, 2 change ("11" while the card is not reported lost). */
    private static void checkNewApply(BackendServer s, Store.User u, String type) {
        if (open(lastApply(s, u))) throw fail("您已有办理中的申请，请勿重复提交");
        Card c = citizenCard(s, u);
        if (type.equals("0")) {
            if (c != null) throw fail("您已有市民卡，无需重复申请");
        } else if (type.equals("1") || type.equals("2")) {
            if (c == null) throw fail("未查询到您名下的市民卡");
            if (!c.lost) throw new BackendServer.Fail("11", "您的市民卡还未挂失，请先进行挂失后再操作补卡");
        } else {
            throw fail("申请类型错误");
        }
    }

    private static Apply newApply(BackendServer s, Store.User u, Request req, String type) {
        Apply a = new Apply();
        a.reside_address = req.need("reside_address", "请填写居住地址");
        a.send_type = req.isOneOf("send_type", "1") ? "1" : "0";
        a.address = a.send_type.equals("1") ? req.need("address", "请填写邮寄地址") : "";
        a.reside_type = req.isOneOf("reside_type", "1") ? "1" : "0";
        a.apply_type = type;
        a.apply_id = st(s).next("SQ", 8);
        a.login_name = u.login_name;
        a.apply_time = now();
        a.check_state = "-1";
        a.mail_fee = a.send_type.equals("1") ? 1000 : 0;
        st(s).applies.removeIf(o -> o.login_name.equals(u.login_name));
        st(s).applies.add(a);
        return a;
    }

    /** An application under way: waiting for photos, review or the fee, or its card being made. */
    private static boolean open(Apply a) {
        return a != null && Arrays.asList("-1", "0", "1", "3").contains(a.check_state);
    }

    static Apply lastApply(BackendServer s, Store.User u) {
        Apply last = null;
        for (Apply a : st(s).applies) if (a.login_name.equals(u.login_name)) last = a;
        return last;
    }

    private static JsonObject applyData(Apply a) {
        return obj("apply_id", a.apply_id, "apply_time", a.apply_time, "cost_fee", String.valueOf(a.cost_fee),
                "mail_fee", String.valueOf(a.mail_fee), "tr_amt", String.valueOf(a.cost_fee + a.mail_fee));
    }

    private static int[] needPhotos(Apply a) {
        if (a.apply_type.equals("2")) return new int[]{6, 7};
        return a.reside_type.equals("0") ? new int[]{0, 1, 2, 3, 4} : new int[]{0, 1, 4, 5};
    }
}
