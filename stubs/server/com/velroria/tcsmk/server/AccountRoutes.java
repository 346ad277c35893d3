package com.velroria.tcsmk.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;
import java.util.UUID;

/** Backend stand-in, account paths: SMS codes, register, login, profile, passwords, phone, nickname, head image, cancel, real name, app version, notice. */
public class AccountRoutes {
    /** sms_type of SMS/SMS1: registration, reset of login or pay password, change of phone, login. */
    static final String SMS_REGISTER = "01", SMS_RESET = "02", SMS_PHONE = "03", SMS_LOGIN = "04";

    static void register(BackendServer s) {
        Store st = s.store;
        s.route("SMS/SMS1", "验证码已发送", req -> {
            String mobile = phone(req.str("mobile"));
            String type = req.str("sms_type");
            boolean known = st.byMobile(mobile) != null;
            if (type.equals(SMS_REGISTER) || type.equals(SMS_PHONE)) {
                if (known) throw fail("该手机号已注册");
            } else if (type.equals(SMS_RESET) || type.equals(SMS_LOGIN)) {
                if (!known) throw fail("该手机号未注册");
            } else {
                throw fail("短信类型错误");
            }
            st.newSmsCode(mobile, type);
            return null;
        });
        s.route("U/U002", "注册成功", req -> {
            String mobile = phone(req.str("mobile"));
            if (st.byMobile(mobile) != null) throw fail("该手机号已注册");
            String pwd = loginPwd(req.str("pwd"));
            String payPwd = payPwd(s, req.need("pay_pwd", "请设置支付密码"));
            st.checkSmsCode(mobile, SMS_REGISTER, req.need("auth_code", "请输入验证码"));
            Store.User u = addUser(s, mobile, pwd, payPwd);
            u.nick_name = req.str("nick_name");
            return session(st, u);
        });
        s.route("U/U022", "登录成功", req -> {
            String mobile = phone(req.str("login_no"));
            Store.User u = st.byMobile(mobile);
            if (u == null) throw fail("该手机号未注册");
            if (!req.str("auth_code").isEmpty()) {
                st.checkSmsCode(mobile, SMS_LOGIN, req.str("auth_code"));
            } else if (!u.pwd.equals(req.str("pwd"))) {
                throw fail("密码错误");
            }
            return session(st, u);
        });
        s.route("U/U004", "查询成功", req -> {
            Store.User u = req.user();
            SchoolRoutes.card(s, u);
            CardRoutes.profile(s, u);
            JsonObject d = new JsonObject();
            d.addProperty("mobile", u.mobile);
            d.addProperty("mobile_login", u.mobile);
            d.addProperty("nick_name", u.nick_name);
            d.addProperty("name", u.name);
            d.addProperty("cert_no", u.cert_no);
            d.addProperty("cert_type", u.cert_no.isEmpty() ? "" : "1");
            d.addProperty("verify", u.verify);
            d.addProperty("pic_url", u.pic_url);
            d.addProperty("gczz_type", u.gczz_type);
            d.addProperty("email_verify", "0");
            JsonArray msgs = s.data.getAsJsonArray("messages");
            int n = msgs == null ? 0 : msgs.size();
            d.addProperty("msg_count", String.valueOf(n));
            d.addProperty("msg_flag", n > 0 ? "1" : "0");
            for (Map.Entry<String, Object> e : u.extra.entrySet()) {
                if (e.getValue() instanceof String) d.addProperty(e.getKey(), (String) e.getValue());
            }
            return d;
        });
        s.route("U/U023", "密码修改成功", req -> {
            boolean pay = req.isOneOf("pwd_type", "1");
            if (!pay && !req.isOneOf("pwd_type", "0")) throw fail("密码类型错误");
            Store.User u;
            if (!req.str("auth_code").isEmpty()) {
                String mobile = phone(req.str("mobile"));
                u = st.byMobile(mobile);
                if (u == null) throw fail("该手机号未注册");
                String fresh = pay ? payPwd(s, req.need("new_pay_pwd", "请输入新的支付密码")) : loginPwd(req.str("new_pwd"));
                st.checkSmsCode(mobile, SMS_RESET, req.str("auth_code"));
                if (pay) u.pay_pwd = fresh;
                else u.pwd = fresh;
            } else if (pay) {
                u = req.user();
                if (!u.pay_pwd.equals(s.pinDecrypt(req.need("pay_pwd", "请填写旧密码")))) throw fail("原支付密码错误");
                u.pay_pwd = payPwd(s, req.need("new_pay_pwd", "请输入新密码"));
            } else {
                u = req.user();
                if (!u.pwd.equals(req.str("pwd"))) throw fail("原密码错误");
                u.pwd = loginPwd(req.str("new_pwd"));
            }
            return null;
        });
        s.route("U/U020", "手机号修改成功", req -> {
            Store.User u = req.user();
            String mobile = phone(req.str("mobile"));
            if (st.byMobile(mobile) != null) throw fail("该手机号已注册");
            st.checkSmsCode(mobile, SMS_PHONE, req.need("auth_code", "请输入验证码"));
            u.mobile = mobile;
            return null;
        });
        s.route("U/U021", "昵称修改成功", req -> {
            req.user().nick_name = req.need("nick_name", "请输入修改的昵称");
            return null;
        });
        s.route("U/U015", "头像上传成功", req -> {
            Store.User u = req.user();
            byte[] img;
            try {
                img = Base64.getMimeDecoder().decode(req.need("img", "请选择图片"));
            } catch (IllegalArgumentException e) {
                throw fail("图片格式错误");
            }
            String suffix = req.str("suffix").matches("[A-Za-z]{1,5}") ? req.str("suffix") : "jpg";
            u.pic_url = s.putFile("head_" + u.login_name + "_" + System.currentTimeMillis() + "." + suffix, img);
            JsonObject d = new JsonObject();
            d.addProperty("pic_url", u.pic_url);
            return d;
        });
        s.route("U/U019", "账号已注销", req -> {
            Store.User u = req.user();
            st.users.remove(u.login_name);
            u.ses_id = null;
            return null;
        });
        s.route("U/U024", "信息核验通过", req -> {
            String name = req.need("name", "请输入您的姓名");
            String cert = req.need("cert_no", "请输入身份证号").toUpperCase();
            JsonArray school = s.data.getAsJsonArray("school_cards");
            if (school != null) {
                for (JsonElement e : school) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.has("name") && c.has("cert_no") && name.equals(c.get("name").getAsString())
                            && cert.equalsIgnoreCase(c.get("cert_no").getAsString())) return null;
                }
            }
            if (!validCert(cert)) throw fail("身份证号码有误");
            Store.User u = st.bySession(req.str("ses_id"));
            if (u != null && "1".equals(u.verify)) {
                if (!name.equals(u.name) || !cert.equalsIgnoreCase(u.cert_no)) throw fail("姓名与身份证号不匹配");
            } else if (certTaken(st, cert, u)) {
                throw fail("该身份证已被其他账号认证");
            }
            return null;
        });
        s.route("U/U014", "实名认证成功", req -> {
            Store.User u = req.user();
            String name = req.need("name", "请输入您的姓名");
            String cert = req.need("cert_no", "请输入身份证号").toUpperCase();
            req.need("img", "请完成人脸识别");
            if ("1".equals(u.verify)) throw fail("您已经完成实名认证");
            if (!validCert(cert)) throw fail("身份证号码有误");
            if (certTaken(st, cert, u)) throw fail("该身份证已被其他账号认证");
            u.name = name;
            u.cert_no = cert;
            u.verify = "1";
            return null;
        });
        s.route("U/U001", "查询成功", req -> {
            JsonObject v = s.data.getAsJsonObject("app_version");
            if (compareVersions(req.str("app_ver_no"), v.get("ver_no").getAsString()) >= 0) return null;
            JsonObject d = v.deepCopy();
            d.remove("file");
            d.addProperty("file_url", s.baseUrl() + "files/" + v.get("file").getAsString());
            return d;
        });
        s.route("OP/OP05", "查询成功", req -> s.data.get("notice"));
    }

    /** Creates a user with login password and pay-password digits (used by U/U002; tests may seed users with it). */
    public static Store.User addUser(BackendServer s, String mobile, String pwd, String payPwd) {
        Store.User u = new Store.User();
        u.login_name = "u" + UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        u.mobile = mobile;
        u.pwd = pwd;
        u.pay_pwd = payPwd;
        s.store.users.put(u.login_name, u);
        return u;
    }

    private static JsonObject session(Store st, Store.User u) {
        JsonObject d = new JsonObject();
        d.addProperty("login_name", u.login_name);
        d.addProperty("ses_id", st.login(u));
        return d;
    }

    private static BackendServer.Fail fail(String msg) {
        return new BackendServer.Fail("1", msg);
    }

    private static String phone(String mobile) {
        if (!mobile.matches("1\\d{10}")) throw fail("请输入正确手机号");
        return mobile;
    }

    private static String loginPwd(String pwd) {
        if (pwd.length() < 8 || pwd.length() > 16) throw fail("请输入8-16位的数字、字母或组合密码");
        return pwd;
    }

    private static String payPwd(BackendServer s, String cipher) {
        String digits = s.pinDecrypt(cipher);
        if (!digits.matches("\\d{6}")) throw fail("请输入6位支付密码");
        return digits;
    }

    static boolean certTaken(Store st, String cert, Store.User self) {
        for (Store.User o : st.users.values()) {
            if (o != self && "1".equals(o.verify) && cert.equalsIgnoreCase(o.cert_no)) return true;
        }
        return false;
    }

    /** An 18-character resident ID number with a right check character (GB 11643). */
    static boolean validCert(String cert) {
        if (!cert.matches("\\d{17}[0-9X]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (cert.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == cert.charAt(17);
    }

    /** Compares dotted versions; a missing or unreadable version counts as 0. */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(num(x, i), num(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int num(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
