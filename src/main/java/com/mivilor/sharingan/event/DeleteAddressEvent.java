/*
 * An empty marker class with no fields, so only its type carries meaning.
 */
package com.mivilor.sharingan.event;

public class DeleteAddressEvent {

    public DeleteAddressEvent() {
    }
}
