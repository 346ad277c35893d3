package com.velroria.tcsmk.server;

class SchoolRoutes {
    static void register(BackendServer s) {}
}
