/*
 * Collects free text about diabetes complications during registration. It keeps a character
 * counter and the next button in step with the text and copies the text into the shared
 * registerModel on every change. Next opens DiseaseActivity, while the nav skip button calls
 * NetApi.netRegister with this screen's context.
 */
package com.telnolia.hihealthy.login.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.tools.MyInputFilter;
import com.telnolia.hihealthy.tools.NetApi;

public class ComplicationActivity extends BaseActivity {
	@BindView(R.id.edit_input) EditText mEditInput;
	@BindView(R.id.btn_next) Button mBtnNext;
	@BindView(R.id.text_total) TextView mTextNum;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complication);
		ButterKnife.bind(this);

		initNav();
	}

	public void initNav() {
		LinearLayout nav = findViewById(R.id.nav);

		Button back = nav.findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Button skip = nav.findViewById(R.id.skip);
		skip.setVisibility(View.VISIBLE);
		skip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NetApi.netRegister((Activity) mContext);
			}
		});

		TextView title = nav.findViewById(R.id.title);
		title.getPaint().setFakeBoldText(true);
		title.setText("糖尿病并发症及合并症");

		// The counter's 300 matches the limit given to MyInputFilter, and textChanged rewrites it
		// as length/300 on each change.
		mTextNum.setText("0/300");

		mEditInput.setFilters(new InputFilter[]{new MyInputFilter(300)});
	}

	@OnTextChanged(R.id.edit_input)
	public void textChanged() {
		mTextNum.setText(mEditInput.getText().length() + "/300");

		// Empty text disables next and dims it to half opacity, while any text enables it; for
		// example, 12 characters show 12/300.
		if (mEditInput.getText().length() > 0) {
			mBtnNext.setEnabled(true);
			mBtnNext.setAlpha(1.0f);
		} else {
			mBtnNext.setEnabled(false);
			mBtnNext.setAlpha(0.5f);
		}

		// Written on every change, so clearing the field stores an empty string and skip keeps
		// whatever was typed.
		Config.registerModel.complication = mEditInput.getText().toString();
	}

	@OnClick(R.id.btn_next)
	public void onClick(View v) {
		if (v.getId() == R.id.btn_next) {
			startActivity(new Intent(this, DiseaseActivity.class));
		}
	}
}
