/*
 * Binds BirthActivity's views and clicks. The constructor looks up the required label and buttons
 * under the given root, assigns the activity's fields and sends both buttons through debounced
 * listeners to btnClick. unbind reverses this and may run only once.
 */
package com.telnolia.hihealthy.login.v;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class BirthActivity_ViewBinding implements Unbinder {
	private BirthActivity target;

	public BirthActivity_ViewBinding(BirthActivity target) {
		// Uses the window's decor view as the search root when no root is supplied.
		this(target, target.getWindow().getDecorView());
	}

	public BirthActivity_ViewBinding(final BirthActivity target, View source) {
		this.target = target;

		target.mTextBirth = Utils.findRequiredViewAsType(source, R.id.text_birth, "field 'mTextBirth'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'btnClick'");
		target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
		// The view is kept so unbind can detach its listener after the activity field is cleared.
		btnNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btnClick(Utils.<Button>castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_birth, "method 'btnClick'");
		btnBirthView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btnClick(Utils.<Button>castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
			}
		});
	}

	@Override
	public void unbind() {
		BirthActivity target = this.target;
		// A second unbind finds target null and throws instead of touching cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTextBirth = null;
		target.mBtnNext = null;

		btnNextView.setOnClickListener(null);
		btnNextView = null;
		btnBirthView.setOnClickListener(null);
		btnBirthView = null;
	}

	private View btnNextView;
	private View btnBirthView;
}
