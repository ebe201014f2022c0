/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Discovery (G1-G5) and its web pages (StubServer.pages).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class DiscoveryActions {
    static void register(Map<String, Action> a) {
    }
}
