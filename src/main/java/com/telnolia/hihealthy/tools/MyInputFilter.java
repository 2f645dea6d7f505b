package com.telnolia.hihealthy.tools;

import android.text.InputFilter;
import android.text.Spanned;

public class MyInputFilter implements InputFilter {
    //最大可输入长度
    private final int mMax;

    public MyInputFilter(int max) {
        mMax = max;
    }

    /**
     * @param subSequence 要插入的字符
     * @param start       要插入的字符开始下标
     * @param end         要插入的字符结束下标
     * @param dest        mEdText原有的字符串
     * @param dStart      mEdText插入点的开始下标
     * @param dEnd        mEdText插入点的结束下标
     * @return 返回null表示原有的字符会被新输入的覆盖，返回""空字符表示不起作用即保留原字符不变，返回其他字符则表示最终结果
     */

    @Override
    public CharSequence filter(CharSequence subSequence, int start, int end, Spanned dest, int dStart, int dEnd) {

        // Input for which Tools.isEmojiCharacter is true is rejected whole, before any length
        // check.
        if (Tools.isEmojiCharacter(subSequence)) {
            return "";
        }

        //计算剩余可输入的字数    mMax-（原长度-将被覆盖的长度）   dend-dstart在未输入文字时是0， 在为选中文字时是选中文字的长度。
        int keep = mMax - (dest.length() - (dEnd - dStart));
        if (keep <= 0) {
            //已经输满，超出则返回 ""
            return "";
        } else if (keep >= end - start) {
            //返回null 系统处理，粘贴板的字符比允许的长度短
            return null;
        } else {
            keep += start;
            // If the cut would fall right after a high surrogate, step back so a surrogate pair is
            // never split. If nothing remains, the input is rejected.
            if (Character.isHighSurrogate(subSequence.charAt(keep - 1))) {
                --keep;
                if (keep == start) {
                    return "";
                }
            }
            //粘贴板的字符比允许的长度长，所以仅取subSequence的字符
            return subSequence.subSequence(start, keep);
        }
    }

    /**
     * EditText 最大可输入长度
     */
    public int getMax() {
        return mMax;
    }
}
