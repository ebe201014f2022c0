/*
 * Part of the stand-in for the app's backend (see StubServer): the actions of Doctors (H1-H4).
 */
package com.mivilor.sharingan.server;

import java.util.Map;

class DoctorActions {
    static void register(Map<String, Action> a) {
    }
}
