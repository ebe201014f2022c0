/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Home (C1-C9).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class HomeActions {
    static void register(Map<String, Action> a) {
    }
}
