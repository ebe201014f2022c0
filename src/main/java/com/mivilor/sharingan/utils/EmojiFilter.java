package com.mivilor.sharingan.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 输入框过滤表情符号
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // emoji are surrogate pairs or in the symbol and dingbat blocks
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D) {
                changed = true;
            } else {
                sb.append(c);
            }
        }
        // null keeps the input as typed
        return changed ? sb.toString() : null;
    }
}
