/*
 * Stand-in for XUI's MaterialDialog (com.xuexiang.xui, not served by any registry), written from
 * the app's callers: an android.app.Dialog built in code from plain views (title, content, a
 * list of items, an input field, and negative/positive buttons). Clicking a button or an item
 * calls its callback and then dismisses the dialog; with input(...), the positive button is
 * enabled only while the text length is within the allowed range, and the input callback gets
 * the text after the positive callback.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    private final Builder mBuilder;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private EditText mInput;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.dismissListener != null) {
            setOnDismissListener(builder.dismissListener);
        }
        setContentView(createContentView());
    }

    public final TextView getActionButton(DialogAction which) {
        switch (which) {
            case POSITIVE:
                return mPositiveButton;
            case NEGATIVE:
                return mNegativeButton;
            default:
                return null;
        }
    }

    public final EditText getInputEditText() {
        return mInput;
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics()));
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    private View createContentView() {
        Context context = getContext();
        Builder b = mBuilder;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(24), dp(20), dp(24), dp(8));

        if (b.title != null) {
            TextView title = new TextView(context);
            title.setText(b.title);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            if (b.titleColorRes != 0) {
                title.setTextColor(color(b.titleColorRes));
            }
            title.setPadding(0, 0, 0, dp(12));
            root.addView(title);
        }
        if (b.content != null) {
            TextView content = new TextView(context);
            content.setText(b.content);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (b.contentColorRes != 0) {
                content.setTextColor(color(b.contentColorRes));
            }
            content.setPadding(0, 0, 0, dp(12));
            root.addView(content);
        }
        if (!b.items.isEmpty()) {
            root.addView(createItemsView(context));
        }
        if (b.inputCallback != null) {
            mInput = new EditText(context);
            mInput.setHint(b.inputHint);
            if (b.inputType != -1) {
                mInput.setInputType(b.inputType);
            } else {
                mInput.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            if (b.inputPrefill != null) {
                mInput.setText(b.inputPrefill);
                mInput.setSelection(mInput.getText().length());
            }
            root.addView(mInput, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        mNegativeButton = createButton(context, b.negativeText, b.negativeColorRes, DialogAction.NEGATIVE);
        mPositiveButton = createButton(context, b.positiveText, b.positiveColorRes, DialogAction.POSITIVE);
        buttons.addView(mNegativeButton);
        buttons.addView(mPositiveButton);
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (mInput != null) {
            mInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    updatePositiveEnabled();
                }
            });
            updatePositiveEnabled();
        }
        return root;
    }

    private void updatePositiveEnabled() {
        int length = mInput.getText().length();
        boolean ok = (mBuilder.inputAllowEmpty || length > 0)
                && (mBuilder.inputMinLength <= 0 || length >= mBuilder.inputMinLength)
                && (mBuilder.inputMaxLength <= 0 || length <= mBuilder.inputMaxLength);
        mPositiveButton.setEnabled(ok);
    }

    private View createItemsView(Context context) {
        ScrollView scroll = new ScrollView(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < mBuilder.items.size(); i++) {
            final int position = i;
            final CharSequence text = mBuilder.items.get(i);
            TextView item = new TextView(context);
            item.setText(text);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            item.setGravity(mBuilder.itemsGravity.getGravityInt());
            item.setMinHeight(dp(48));
            if (mBuilder.itemsColorRes != 0) {
                item.setTextColor(color(mBuilder.itemsColorRes));
            }
            item.setOnClickListener(v -> {
                if (mBuilder.listCallback != null) {
                    mBuilder.listCallback.onSelection(this, v, position, text);
                }
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        scroll.addView(list);
        return scroll;
    }

    private Button createButton(Context context, CharSequence text, int colorRes, final DialogAction action) {
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        if (colorRes != 0) {
            button.setTextColor(color(colorRes));
        }
        button.setVisibility(text != null ? View.VISIBLE : View.GONE);
        button.setOnClickListener(v -> onButtonClick(action));
        return button;
    }

    private void onButtonClick(DialogAction action) {
        if (action == DialogAction.POSITIVE) {
            if (mBuilder.onPositiveCallback != null) {
                mBuilder.onPositiveCallback.onClick(this, action);
            }
            if (mBuilder.inputCallback != null && mInput != null) {
                mBuilder.inputCallback.onInput(this, mInput.getText());
            }
        }
        dismiss();
    }

    public static class Builder {

        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected SingleButtonCallback onPositiveCallback;
        protected boolean cancelable = true;
        protected int titleColorRes;
        protected int contentColorRes;
        protected int positiveColorRes;
        protected int negativeColorRes;
        protected final List<CharSequence> items = new ArrayList<>();
        protected ListCallback listCallback;
        protected int itemsColorRes;
        protected GravityEnum itemsGravity = GravityEnum.START;
        protected CharSequence inputHint;
        protected CharSequence inputPrefill;
        protected boolean inputAllowEmpty = true;
        protected InputCallback inputCallback;
        protected int inputMinLength = -1;
        protected int inputMaxLength = -1;
        protected int inputType = -1;
        protected DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder titleColorRes(int colorRes) {
            this.titleColorRes = colorRes;
            return this;
        }

        public Builder contentColorRes(int colorRes) {
            this.contentColorRes = colorRes;
            return this;
        }

        public Builder positiveColorRes(int colorRes) {
            this.positiveColorRes = colorRes;
            return this;
        }

        public Builder negativeColorRes(int colorRes) {
            this.negativeColorRes = colorRes;
            return this;
        }

        @SuppressWarnings("rawtypes")
        public Builder items(Collection collection) {
            items.clear();
            if (collection != null) {
                for (Object item : collection) {
                    items.add(String.valueOf(item));
                }
            }
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            this.listCallback = callback;
            return this;
        }

        public Builder itemsColorRes(int colorRes) {
            this.itemsColorRes = colorRes;
            return this;
        }

        public Builder itemsGravity(GravityEnum gravity) {
            this.itemsGravity = gravity != null ? gravity : GravityEnum.START;
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, boolean allowEmptyInput, InputCallback callback) {
            this.inputHint = hint;
            this.inputPrefill = prefill;
            this.inputAllowEmpty = allowEmptyInput;
            this.inputCallback = callback;
            return this;
        }

        public Builder inputRange(int minLength, int maxLength) {
            this.inputMinLength = minLength;
            this.inputMaxLength = maxLength;
            return this;
        }

        public Builder inputType(int type) {
            this.inputType = type;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
