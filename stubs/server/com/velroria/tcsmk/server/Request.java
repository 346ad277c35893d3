package com.velroria.tcsmk.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

/** One request body as the app's EncryptionBeanUtils builds it, with RSA fields decrypted. Part of the backend stand-in. */
public class Request {
    public final BackendServer server;
    public final JsonObject body;

    Request(BackendServer server, JsonObject body) {
        this.server = server;
        this.body = body;
        for (String f : BackendServer.RSA_FIELDS) {
            String v = str(f);
            if (!v.isEmpty()) body.addProperty(f, server.rsaDecrypt(v));
        }
    }

    /** A field as text; "" when absent. */
    public String str(String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field that must be present, else a "1" answer with the message. */
    public String need(String name, String msg) {
        String v = str(name);
        if (v.isEmpty()) throw new BackendServer.Fail("1", msg);
        return v;
    }

    public int intOr(String name, int dflt) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** The logged-in user of this request (by ses_id), or a "1" answer. */
    public Store.User user() {
        Store.User u = server.store.bySession(str("ses_id"));
        if (u == null) throw new BackendServer.Fail("1", "请先登录");
        return u;
    }

    public boolean isOneOf(String name, String... values) {
        return Arrays.asList(values).contains(str(name));
    }
}
