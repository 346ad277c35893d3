package com.velroria.tcsmk.server;

class DigitalRoutes {
    static void register(BackendServer s) {}
}
