/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Shop (D1-D8).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class ShopActions {
    static void register(Map<String, Action> a) {
    }
}
