/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Account (B1-B6: login, register, users).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class AccountActions {
    static void register(Map<String, Action> a) {
    }
}
