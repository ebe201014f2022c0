/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Mine (I1-I8).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class MineActions {
    static void register(Map<String, Action> a) {
    }
}
