package com.telnolia.hihealthy.sjjk.home.event.food.v;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (and the joiners, variation selectors and keycap marks that build them) from typed or
 * pasted text; everything else, Chinese included, passes unchanged.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = null;
        int i = start;
        while (i < end) {
            int cp = Character.codePointAt(source, i);
            int len = Character.charCount(cp);
            if (isEmoji(cp)) {
                if (kept == null) kept = new StringBuilder(source.subSequence(start, i));
            } else if (kept != null) {
                kept.appendCodePoint(cp);
            }
            i += len;
        }
        // null 表示原样接受
        return kept == null ? null : kept.toString();
    }

    private static boolean isEmoji(int cp) {
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // 表情、符号、旗帜等
                || (cp >= 0x2600 && cp <= 0x27BF)  // 杂项符号、装饰符号
                || (cp >= 0x2300 && cp <= 0x23FF)  // ⌚ ⏰ 等
                || (cp >= 0x2B05 && cp <= 0x2B55)  // ⬅ ⭐ ⭕ 等
                || (cp >= 0xFE00 && cp <= 0xFE0F)  // 变体选择符
                || (cp >= 0xE0020 && cp <= 0xE007F) // 标签字符
                || cp == 0x200D                     // 零宽连接符
                || cp == 0x20E3                     // 键帽
                || cp == 0x3030 || cp == 0x303D || cp == 0x3297 || cp == 0x3299
                || (cp >= 0xD800 && cp <= 0xDFFF);  // 不成对的代理项
    }
}
