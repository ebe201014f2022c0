/*
 * Carries nothing but its type; unlike SearchEvent, no keyword or flag travels with it.
 */
package com.mivilor.sharingan.event;

public class SearchHistoryEvent {

    public SearchHistoryEvent() {
    }
}
