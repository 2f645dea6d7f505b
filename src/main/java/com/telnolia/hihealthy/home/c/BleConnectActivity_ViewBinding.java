/*
 * Connects BleConnectActivity's fields and handlers to its layout. The constructor looks up the
 * input field and next button, assigns them to the activity, forwards every text change to
 * onTextChanged, and gives both the next button and the back view a click listener that calls
 * onClick and then backClick. It keeps each view and the watcher so that unbind can detach exactly
 * what was attached and clear the activity's fields.
 */
package com.telnolia.hihealthy.home.c;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class BleConnectActivity_ViewBinding implements Unbinder {
    private BleConnectActivity target;

    /**
     * These view fields and the watcher are kept only so unbind can remove the listeners the
     * constructor added.
     */
    private View view2131361943;

    private View view2131362084;

    private View view2131362361;

    private TextWatcher view2131362361TextWatcher;

    public BleConnectActivity_ViewBinding(BleConnectActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set;
        // BleConnectActivity binds right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BleConnectActivity_ViewBinding(final BleConnectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the ID is missing from the layout,
        // so each bound view must exist.
        view = Utils.findRequiredView(source, R.id.edit_input, "field 'mEditInput' and method 'onTextChanged'");
        target.mEditInput = Utils.castView(view, R.id.edit_input, "field 'mEditInput'", EditText.class);
        view2131362361 = view;
        view2131362361TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131362361TextWatcher);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext', method 'onClick', and method 'backClick'");
        target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        view2131362084 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both handlers run on every click, onClick first, so for the back view finish is
                // called before popBackStack.
                target.onClick(p0);
                target.backClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onClick' and method 'backClick'");
        view2131361943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
                target.backClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BleConnectActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditInput = null;
        target.mBtnNext = null;

        ((TextView) view2131362361).removeTextChangedListener(view2131362361TextWatcher);
        view2131362361TextWatcher = null;
        view2131362361 = null;
        view2131362084.setOnClickListener(null);
        view2131362084 = null;
        view2131361943.setOnClickListener(null);
        view2131361943 = null;
    }
}
