/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Order & pay (E1-E8).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class OrderActions {
    static void register(Map<String, Action> a) {
    }
}
