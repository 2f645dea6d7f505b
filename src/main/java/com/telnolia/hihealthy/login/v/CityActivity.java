/*
 * Lets the user pick a province, city and area during registration, stores the joined text as the
 * address and moves to DiabeticTypeActivity. Each tap on the city button parses province.json into
 * three parallel lists, indexed by province, then city, then area. It then shows a three-column
 * picker over them. Choosing an entry marks the next button selected, and the next branch requires
 * that before saving and continuing.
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.tools.GetJsonDataUtil;
import com.telnolia.hihealthy.tools.ShengBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity {
	@BindView(R.id.text_city) TextView mTextCity;
	@BindView(R.id.btn_next) Button mBtnNext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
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

		TextView title = nav.findViewById(R.id.title);
		title.getPaint().setFakeBoldText(true);
		title.setText("所在城市");

	}
	/**
	 * The outer index of all three lists is the province position, so options2Items.get(p) holds
	 * that province's city names and options3Items.get(p).get(c) holds that city's areas.
	 */
	private List<ShengBean> options1Items = new ArrayList<ShengBean>();
	private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

	@OnClick({R.id.btn_city, R.id.btn_next})
	public void btnClick(Button btn) {
		if (btn.getId() == R.id.btn_city) {
			parseData();
			showPickerView();
		} else if (mBtnNext.isSelected() && mBtnNext.isSelected()) {
			// The address is the label text, so it is the three chosen names joined by spaces.
			Config.registerModel.addr = mTextCity.getText().toString();
			startActivity(new Intent(mContext, DiabeticTypeActivity.class));
		}
	}

	private void parseData() {
		GetJsonDataUtil util = new GetJsonDataUtil();

		String json = util.getJson(this, "province.json");

		Gson gson = new Gson();

		TypeToken<List<ShengBean>> typeToken = new TypeToken<List<ShengBean>>() {};
		// Replaces the province list with the one parsed from the text that GetJsonDataUtil
		// returns for province.json.
		options1Items = gson.fromJson(json, typeToken.getType());

		for (int i = 0; i < options1Items.size(); i++) {
			ArrayList<String> options2Items_01 = new ArrayList<String>();
			ArrayList<ArrayList<String>> options3Items_01 = new ArrayList<ArrayList<String>>();
			for (int j = 0; j < options1Items.get(i).city.size(); j++) {
				options2Items_01.add(options1Items.get(i).city.get(j).name);
				ArrayList<String> options3Items_01_01 = new ArrayList<String>();
				// A city with no area list, or an empty one, gets a single empty string, so the
				// third column always has an index 0 to select.
				if (options1Items.get(i).city.get(j).area == null
						|| options1Items.get(i).city.get(j).area.size() == 0) {
					options3Items_01_01.add("");
				} else {
					options3Items_01_01.addAll(options1Items.get(i).city.get(j).area);
				}
				options3Items_01.add(options3Items_01_01);
			}
			options2Items.add(options2Items_01);
			options3Items.add(options3Items_01);
		}
	}

	private void showPickerView() {// 弹出选择器
		OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(final int options1, final int options2, int options3, View v) {
				//返回的分别是三个级别的选中位置
				String temp = options1Items.get(options1).name + " " + options2Items.get(options1).get(options2)
						+ " " + options3Items.get(options1).get(options2).get(options3);

				// For a city with no areas the third part is the empty string, so the text ends in
				// a space: province, space, city, space.
				mTextCity.setTextColor(Color.BLACK);
				mTextCity.setText(temp);

				mBtnNext.setAlpha(1.0f);
				mBtnNext.setSelected(true);
			}
		}).build();

		// The three lists must stay index-aligned, because the picker and the callback look up
		// nested entries by the same positions.
		pvOptions.setPicker(options1Items, options2Items, options3Items);
		pvOptions.show();
	}
}
