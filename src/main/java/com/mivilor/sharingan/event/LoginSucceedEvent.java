/*
 * A fieldless marker; receivers can tell it apart only by its class.
 */
package com.mivilor.sharingan.event;

public class LoginSucceedEvent {

    public LoginSucceedEvent() {
    }
}
