package com.telnolia.hihealthy.tools;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the number as "3 4 4" ("138 1234 5678", 13 characters) while it is
 * typed, pasted or set with setText. Only digits are kept, at most 11. Callers read the number
 * with the spaces removed. Deleting a space deletes the digit before it.
 */
public class ZpPhoneEditText extends AppCompatEditText {

    private static final int MAX_DIGITS = 11;

    private boolean formatting;
    // 删除空格时，其前一位字符在新文本中的位置；-1 表示无
    private int deleteBeforeSpace = -1;

    public ZpPhoneEditText(Context context) {
        super(context);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZpPhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (formatting) return;
                // A single space removed by backspace: the digit before it goes too, otherwise
                // formatting would put the space straight back.
                deleteBeforeSpace = (count == 1 && after == 0 && s.charAt(start) == ' ') ? start - 1 : -1;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                formatting = true;
                try {
                    format(s);
                } finally {
                    formatting = false;
                }
            }
        });
        // android:text from the layout was set before the watcher existed
        if (getText() != null && getText().length() > 0) {
            setText(getText().toString());
        }
    }

    private void format(Editable s) {
        int cursor = getSelectionEnd();
        if (cursor < 0 || cursor > s.length()) cursor = s.length();
        if (deleteBeforeSpace >= 0 && deleteBeforeSpace < s.length()) {
            s.delete(deleteBeforeSpace, deleteBeforeSpace + 1);
            if (cursor > deleteBeforeSpace) cursor--;
        }
        deleteBeforeSpace = -1;

        // 只保留数字，记录光标前的数字个数
        StringBuilder raw = new StringBuilder();
        int before = 0;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c < '0' || c > '9') continue;
            if (raw.length() < MAX_DIGITS) {
                raw.append(c);
                if (i < cursor) before++;
            }
        }

        // 3 4 4 分段
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < raw.length(); i++) {
            if (i == 3 || i == 7) out.append(' ');
            out.append(raw.charAt(i));
        }
        String formatted = out.toString();
        if (!formatted.contentEquals(s)) {
            s.replace(0, s.length(), formatted);
        }

        // 光标放回原来那一位之后；停在分段处时留在空格前
        int pos = before + (before > 3 ? 1 : 0) + (before > 7 ? 1 : 0);
        pos = Math.min(pos, s.length());
        if (getSelectionEnd() != pos) setSelection(pos);
    }
}
