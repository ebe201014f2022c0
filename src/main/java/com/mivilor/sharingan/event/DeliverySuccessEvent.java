/*
 * Holds no state, so every instance is interchangeable with any other.
 */
package com.mivilor.sharingan.event;

public class DeliverySuccessEvent {

    public DeliverySuccessEvent() {
    }
}
