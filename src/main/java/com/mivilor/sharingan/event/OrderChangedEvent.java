/*
 * An empty marker type with no payload, so all instances carry identical information.
 */
package com.mivilor.sharingan.event;

public class OrderChangedEvent {

    public OrderChangedEvent() {
    }
}
