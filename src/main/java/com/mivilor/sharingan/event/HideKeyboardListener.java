/*
 * A single-method callback that is handed a MotionEvent; each implementer decides what to do with
 * it.
 */
package com.mivilor.sharingan.event;

import android.view.MotionEvent;

public interface HideKeyboardListener {
    void dispatchEvent(MotionEvent event);
}
