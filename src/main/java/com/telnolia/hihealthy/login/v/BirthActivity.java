/*
 * Lets the user pick a birth date during registration and then moves on to city selection. The
 * picker callback compares the chosen date with now, and a result of 1 shows an error. Any other
 * result shows the date, stores it in the shared registerModel and marks the next button selected.
 * The next-button branch of btnClick checks that flag before starting CityActivity.
 */
package com.telnolia.hihealthy.login.v;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.tools.Tools;

import java.util.Date;

public class BirthActivity extends BaseActivity {
	@BindView(R.id.text_birth) TextView mTextBirth;
	@BindView(R.id.btn_next) Button mBtnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_birth);
		ButterKnife.bind(this);

		initNav();
	}

	/**
	 * Sets up the shared nav bar: back finishes this screen, and the title is drawn in fake bold.
	 */
	public void initNav() {
		LinearLayout nav = findViewById(R.id.nav);

		Button back = nav.findViewById(R.id.back);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		TextView title = nav.findViewById(R.id.title);
		title.getPaint().setFakeBoldText(true);
		title.setText("生日");
	}

	@OnClick({R.id.btn_birth, R.id.btn_next})
	public void btnClick(Button btn) {
		if (btn.getId() == R.id.btn_birth) {
			TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
				@Override
				public void onTimeSelect(Date date, View v) {
					String selectStr = Tools.getDateStr(date, null);
					String nowStr = Tools.getDateStr(new Date(System.currentTimeMillis()), null);
					// Both strings come from getDateStr with the same null format argument, so the
					// comparison sees them in one format.
					int compareResult = Tools.timeCompare(selectStr, nowStr, null);

					if (compareResult == 1) {
						Config.hud.showErrorWithStatus("请选择有效的时间");
					} else {
						mTextBirth.setTextColor(Color.BLACK);
						mTextBirth.setText(Tools.getDateStr(date, "yyyy年 MM月 dd日"));
						mBtnNext.setAlpha(1.0f);
						mBtnNext.setSelected(true);

						// Stored as yyyy-MM-dd, apart from the label's format, so the displayed
						// text can change without affecting the stored value.
						Config.registerModel.birthday = Tools.getDateStr(date, "yyyy-MM-dd");
					}
				}
			}).build();
			timePickerView.show();
		} else if (mBtnNext.isSelected()) {
			startActivity(new Intent(this, CityActivity.class));
		}
	}

}
