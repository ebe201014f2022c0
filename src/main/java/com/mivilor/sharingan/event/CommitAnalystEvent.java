/*
 * Carries no data; an instance's type alone is the whole message.
 */
package com.mivilor.sharingan.event;

public class CommitAnalystEvent {

    public CommitAnalystEvent() {
    }
}
