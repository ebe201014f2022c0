/*
 * Stand-in for Google flexbox's FlexDirection (flexbox 3 needs androidx, which clashes with
 * support 28). Only the direction the app sets.
 */
package com.google.android.flexbox;

public @interface FlexDirection {
    /** Items run left to right, rows stack top to bottom. */
    int ROW = 0;
}
