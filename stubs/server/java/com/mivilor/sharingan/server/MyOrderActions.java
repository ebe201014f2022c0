/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of My orders (F1-F5).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class MyOrderActions {
    static void register(Map<String, Action> a) {
    }
}
