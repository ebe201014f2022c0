/*
 * Has no fields or methods beyond an empty constructor, so the type itself is the signal.
 */
package com.mivilor.sharingan.event;

public class LogoutEvent {
    public LogoutEvent() {
    }
}
