package com.velroria.tcsmk.server;

class ChargeRoutes {
    static void register(BackendServer s) {}
}
