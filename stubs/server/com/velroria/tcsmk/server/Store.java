package com.velroria.tcsmk.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The backend stand-in's in-memory state shared by all route groups: users, sessions and SMS codes.
 * Route groups keep their own records (cards, orders, ...) in fields of their own classes or here.
 */
public class Store {
    public static class User {
        public String login_name, mobile, pwd, pay_pwd = "", nick_name = "", name = "", cert_no = "";
        public String verify = "0", pic_url = "", gczz_type = "0", ses_id;
        /** Extra per-user records of the route groups, by name. */
        public final Map<String, Object> extra = new HashMap<>();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public User byMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        return null;
    }

    public User bySession(String sesId) {
        if (sesId == null || sesId.isEmpty()) return null;
        for (User u : users.values()) if (sesId.equals(u.ses_id)) return u;
        return null;
    }

    /** Starts a new session for the user and returns its id. */
    public String login(User u) {
        u.ses_id = UUID.randomUUID().toString().replace("-", "");
        return u.ses_id;
    }

    /** The stand-in's SMS gateway: a fresh 6-digit code per phone and type, printed on the console. */
    public String newSmsCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + type, code);
        System.out.println("SMS to " + mobile + " (type " + type + "): " + code);
        return code;
    }

    /** The last code sent to this phone for this type, or null (for tests). */
    public synchronized String lastSmsCode(String mobile, String type) {
        return smsCodes.get(mobile + "|" + type);
    }

    /** Checks and uses up a code; a wrong or missing code is a "1" answer. */
    public void checkSmsCode(String mobile, String type, String code) {
        String want = smsCodes.get(mobile + "|" + type);
        if (want == null || !want.equals(code)) throw new BackendServer.Fail("1", "验证码错误");
        smsCodes.remove(mobile + "|" + type);
    }
}
