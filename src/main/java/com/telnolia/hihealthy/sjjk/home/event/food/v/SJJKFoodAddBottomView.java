/*
 * Bottom sheet for entering how much of a food to add, showing its title and nutrient values that
 * follow the entered amount. showContentPicker builds a fresh view inside a BottomSheetDialog and
 * wires Cancel and Confirm. It also registers a NumberView listener that recomputes the
 * carbohydrate, protein, fat and calorie texts from the model on each result change. Confirm
 * passes the entered number, with any trailing point removed, to the caller's listener and closes
 * the sheet.
 */
package com.telnolia.hihealthy.sjjk.home.event.food.v;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.m.SJJKFSMModel;
import com.telnolia.hihealthy.sjjk.home.event.v.NumberView;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.LWJCustomPicker;
import com.telnolia.hihealthy.tools.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SJJKFoodAddBottomView extends LinearLayout {

    private Button cancelButton, confirmButton;
    private NumberView numberView;
    private TextView titleText, calorieText, carbohydrateText, proteinText, fatText;

    public SJJKFoodAddBottomView(Context context) {
        super(context);
        init(context);
    }

    public SJJKFoodAddBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SJJKFoodAddBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the layout into this LinearLayout and caches the child views; every constructor
     * calls it, so the fields are set whichever way the view is created.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_sjjkfoodadd_bottom_view, this);
        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);
        numberView = findViewById(R.id.view_calculator);
        titleText = findViewById(R.id.text_title);
        calorieText = findViewById(R.id.text_calorie);
        carbohydrateText = findViewById(R.id.text_carbohydrate);
        proteinText = findViewById(R.id.text_protein);
        fatText = findViewById(R.id.text_fat);
    }

    /**
     * Each call creates a new dialog and view, so nothing is shared between pickers; the model
     * supplies per-food values that Tools.calculateResult combines with the entered amount.
     */
    public static void showContentPicker(Context context, String weightUnitTitle, SJJKFSMModel sjjkfsmModel, LWJCustomPicker.OnContentSelectedListener listener) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        SJJKFoodAddBottomView pickerView = new SJJKFoodAddBottomView(context);
        bottomSheetDialog.setContentView(pickerView);

        // 设置按钮点击事件
        pickerView.cancelButton.setOnClickListener(v -> bottomSheetDialog.dismiss());
        pickerView.confirmButton.setOnClickListener(v -> {
            String numberResult = pickerView.numberView.getResult();

            // The listener is called before the sheet is dismissed; Cancel never calls it.
            listener.onContentSelected(Tools.removeTrailingDot(numberResult));
            bottomSheetDialog.dismiss();
        });

        // Registered before the default of 100 is set, so any change notification that setting it
        // produces already updates the nutrient texts.
        pickerView.numberView.setOnResultChangeListener(new NumberView.OnResultChangeListener() {
            @Override
            public void onResultChanged(String newResult) {
                pickerView.carbohydrateText.setText(Tools.calculateResult(sjjkfsmModel.getCarbohydrate(), newResult));
                pickerView.proteinText.setText(Tools.calculateResult(sjjkfsmModel.getProtein(), newResult));
                pickerView.fatText.setText(Tools.calculateResult(sjjkfsmModel.getFat(), newResult));
                // Only the calorie text gets the kilocalorie unit appended.
                pickerView.calorieText.setText(Tools.calculateResult(sjjkfsmModel.getCalorie(), newResult) + StringsUtil.getString(R.string.kilocalorie));
            }
        });

        pickerView.titleText.setText(sjjkfsmModel.getTitle());
        pickerView.numberView.setUnit(weightUnitTitle);
        pickerView.numberView.setDefaultValue("100");
        bottomSheetDialog.show();
    }

}
