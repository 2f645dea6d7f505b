/*
 * Binds ComplicationActivity's input, next button and counter from the given root. Text changes
 * reach textChanged through a watcher that acts only in onTextChanged. Clicks on next go through a
 * debounced listener to onClick. unbind clears the fields, removes that same watcher instance and
 * the click listener, and throws if run twice.
 */
package com.telnolia.hihealthy.login.v;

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

public class ComplicationActivity_ViewBinding implements Unbinder {
	private ComplicationActivity target;

	public ComplicationActivity_ViewBinding(ComplicationActivity target) {
		// Searches from the activity window's decor view when no root is given.
		this(target, target.getWindow().getDecorView());
	}

	public ComplicationActivity_ViewBinding(final ComplicationActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.edit_input, "field 'mEditInput' and method 'textChanged'");
		target.mEditInput = Utils.castView(view, R.id.edit_input, "field 'mEditInput'", EditText.class);
		editInputView = view;
		// The watcher is kept in a field because removeTextChangedListener only removes the exact
		// instance that was added.
		editInputTextWatcher = new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				target.textChanged();
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void afterTextChanged(Editable p0) {
			}
		};
		((TextView)view).addTextChangedListener(editInputTextWatcher);
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
		target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
		btnNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// The clicked view is passed as is, so onClick can compare its id.
				target.onClick(p0);
			}
		});
		target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'mTextNum'", TextView.class);
	}

	@Override
	public void unbind() {
		ComplicationActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind throw at the check above.
		this.target = null;

		target.mEditInput = null;
		target.mBtnNext = null;
		target.mTextNum = null;

		((TextView)editInputView).removeTextChangedListener(editInputTextWatcher);
		editInputTextWatcher = null;
		editInputView = null;
		btnNextView.setOnClickListener(null);
		btnNextView = null;
	}

	private View editInputView;
	private TextWatcher editInputTextWatcher;
	private View btnNextView;
}
