/*
 * Stand-in for Google flexbox's JustifyContent (flexbox 3 needs androidx, which clashes with
 * support 28). Only the alignment the app sets.
 */
package com.google.android.flexbox;

public @interface JustifyContent {
    /** Items of a row start at its left end. */
    int FLEX_START = 0;
}
