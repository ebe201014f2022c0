/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of App update & push (A4-A5).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class AppActions {
    static void register(Map<String, Action> a) {
    }
}
