/*
 * Binds CityActivity's city label and its two buttons from the given root. Clicks on either button
 * go through debounced listeners to btnClick, with the view cast to Button. unbind clears the
 * fields and listeners, and it throws if called again.
 */
package com.telnolia.hihealthy.login.v;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolia.hihealthy.R;

public class CityActivity_ViewBinding implements Unbinder {
	private CityActivity target;

	public CityActivity_ViewBinding(CityActivity target) {
		// The one-argument form searches from the activity window's decor view.
		this(target, target.getWindow().getDecorView());
	}

	public CityActivity_ViewBinding(final CityActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with an error naming the field if the id is absent or the
		// view is of another type.
		target.mTextCity = Utils.findRequiredViewAsType(source, R.id.text_city, "field 'mTextCity'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'btnClick'");
		target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
		btnNextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btnClick(Utils.<Button>castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_city, "method 'btnClick'");
		btnCityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btnClick(Utils.<Button>castParam(p0, "doClick", 0, "btnClick", 0, Button.class));
			}
		});
	}

	@Override
	public void unbind() {
		CityActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTextCity = null;
		target.mBtnNext = null;

		// Listeners are removed through the stored views because the activity's button field has
		// already been nulled.
		btnNextView.setOnClickListener(null);
		btnNextView = null;
		btnCityView.setOnClickListener(null);
		btnCityView = null;
	}

	private View btnNextView;
	private View btnCityView;
}
