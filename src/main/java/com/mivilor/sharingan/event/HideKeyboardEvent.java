/*
 * Wraps one MotionEvent; the getter returns the same reference the constructor stored, which may
 * be null.
 */
package com.mivilor.sharingan.event;

import android.view.MotionEvent;

public class HideKeyboardEvent {
    private MotionEvent event;

    public HideKeyboardEvent(MotionEvent event) {
        super();
        this.event = event;
    }

    public MotionEvent getEvent() {
        return event;
    }
}
