package com.velroria.tcsmk.server;

class CardRoutes {
    static void register(BackendServer s) {}
}
