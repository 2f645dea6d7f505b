/*
 * Bottom-sheet view for entering a medication amount and unit. showContentPicker builds it inside
 * a BottomSheetDialog and shows either the oral or the injection unit group, chosen by type. On
 * confirm, it passes the keypad result and the current unit to the listener, then closes the
 * sheet. Within a group, the unit buttons act as a single choice: the tapped button is disabled to
 * mark the selection, and its label becomes the unit.
 */
package com.telnolia.hihealthy.sjjk.home.event.medicine.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.home.event.sport.v.SJJKSportAddBottomView;
import com.telnolia.hihealthy.sjjk.home.event.v.NumberView;
import com.telnolia.hihealthy.sjjk.tools.StringsUtil;
import com.telnolia.hihealthy.tools.LWJBaseBtn;
import com.telnolia.hihealthy.tools.Tools;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class SJJKMedicineAddBottomView extends LinearLayout {

    private LWJBaseBtn btnMg;
    private LWJBaseBtn btnG;
    private LWJBaseBtn btnSlice;
    private LWJBaseBtn btnPill;

    private LWJBaseBtn btnInjectU;
    private LWJBaseBtn btnInjectMg;
    RelativeLayout layoutInject;


    private Button cancelButton;
    private Button confirmButton;
    private NumberView numberView;

    private RelativeLayout layoutMouth;

    /**
     * Only 1 or 2 make a unit group visible in setType.
     */
    private int type;//1注射 2口服
    /**
     * The unit handed back on confirm. setUnit keeps it in step with the keypad view.
     */
    private String unit;

    public SJJKMedicineAddBottomView(Context context) {
        super(context);
        init(context);
    }

    public SJJKMedicineAddBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SJJKMedicineAddBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    private void init(Context context) {
        // Inflates into this view; every lookup below depends on these layout ids.
        inflate(context, R.layout.layout_sjjkmedicineadd_bottom_view, this);

        cancelButton = findViewById(R.id.cancel_button);
        confirmButton = findViewById(R.id.confirm_button);

        numberView = findViewById(R.id.view_calculator);

        layoutMouth = findViewById(R.id.layout_mouth);
        btnMg = findViewById(R.id.btn_mg);
        btnG = findViewById(R.id.btn_g);
        btnSlice = findViewById(R.id.btn_slice);
        btnPill = findViewById(R.id.btn_pill);

        btnInjectU = findViewById(R.id.btn_inject_u);
        btnInjectMg = findViewById(R.id.btn_inject_mg);
        layoutInject = findViewById(R.id.layout_inject);
    }

    public static void showContentPicker(Context context, int type, String selectedValue, SJJKSportAddBottomView.OnSportResultListener onSportResultListener) {
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
        SJJKMedicineAddBottomView view = new SJJKMedicineAddBottomView(context);
        // Set before setType, so type 1 overrides it with "u", while type 2 keeps milligram until
        // a unit button is tapped.
        view.setUnit(StringsUtil.getString(R.string.milligram));
        view.setType(type);
        dialog.setContentView(view);

        view.cancelButton.setOnClickListener(v -> dialog.dismiss());
        view.confirmButton.setOnClickListener(v -> {
            // The keypad result goes through Tools.removeTrailingDot before it reaches the
            // listener, together with the current unit.
            onSportResultListener.onContentSelected(Tools.removeTrailingDot(view.numberView.getResult()), view.unit);
            dialog.dismiss();
        });

        View.OnClickListener flagClickListener = v -> {
            // Re-enables every button in the oral group, then disables the tapped one, so exactly
            // one disabled button marks the current choice.
            for (int i = 0; i < view.layoutMouth.getChildCount(); i++) {
                View childView = view.layoutMouth.getChildAt(i);
                if (childView instanceof Button) {
                    ((Button) childView).setEnabled(true);
                }
            }

            ((Button) v).setEnabled(false);

            // The tapped button's text becomes the unit; tapping the pill button, for example,
            // returns its label.
            view.setUnit(( (Button) v).getText().toString());

        };

        // Same single-choice handling as above, limited to the injection group.
        View.OnClickListener flagClickListener2 = v -> {
            for (int i = 0; i < view.layoutInject.getChildCount(); i++) {
                View childView = view.layoutInject.getChildAt(i);
                if (childView instanceof Button) {
                    ((Button) childView).setEnabled(true);
                }
            }

            ((Button) v).setEnabled(false);

            view.setUnit(( (Button) v).getText().toString());

        };

        view.btnInjectU.setOnClickListener(flagClickListener2);
        view.btnInjectMg.setOnClickListener(flagClickListener2);

        view.btnMg.setOnClickListener(flagClickListener);
        view.btnMg.setOnClickListener(flagClickListener);
        view.btnG.setOnClickListener(flagClickListener);
        view.btnSlice.setOnClickListener(flagClickListener);
        view.btnPill.setOnClickListener(flagClickListener);


        dialog.show();

    }

    public void setType(int type) {
        this.type = type;

        // Shows the group that matches the route, 2 for oral and 1 for injection.
        if (type == 2){
            layoutMouth.setVisibility(VISIBLE);
        }
        else if (type == 1){
            layoutInject.setVisibility(VISIBLE);
            // Injection starts in "u", which the activity maps to fsmType 1.
            setUnit("u");
        }
    }

    public void setUnit(String unit){
        // Updates the keypad view and the stored unit together, so both always show the same unit.
        numberView.setUnit(unit);
        this.unit = unit;
    }

    public interface OnSportResultListener {
        void onContentSelected(String selectedValue, String unit);
    }


}
