/*
 * A numeric keypad view that builds a decimal string from its digit, dot and delete buttons and
 * shows it beside a unit label. Each key press goes through a chain of checks in onNumberClick
 * that either rejects the key or appends it. updateDisplay then renders the text and reports it to
 * the registered listener. Typed input allows at most four digits before the point and one after
 * it, for example "1234.5", while setDefaultValue replaces the text without those checks.
 */
package com.telnolia.hihealthy.sjjk.home.event.v;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnolia.hihealthy.R;

public class NumberView extends LinearLayout{
    private TextView display; // 显示区域
    private TextView textUnit; // 显示区域
    private StringBuilder currentInput = new StringBuilder(); // 当前输入的数字
    private boolean isOperationPerformed = false; // 是否已经执行了运算
    private OnResultChangeListener listener;
    /**
     * Receives the text as displayed, so an empty input is reported as "0".
     */
    public interface OnResultChangeListener {
        public void onResultChanged(String res); // 回调接口
    }
    public void setOnResultChangeListener(OnResultChangeListener listener) {
        this.listener = listener;
    }
    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Inflates the keypad layout into this view, then gives eleven keys a fixed character for
     * onNumberClick and gives the delete key onDeleteClick; every id looked up here has to exist
     * in that layout.
     */
    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_numberview, this, true);

        display = findViewById(R.id.text_result);
        textUnit = findViewById(R.id.text_unit);

        // 初始化按钮点击事件
        setButtonClickListener(R.id.button1, "1");
        setButtonClickListener(R.id.button2, "2");
        setButtonClickListener(R.id.button3, "3");
        setButtonClickListener(R.id.button4, "4");
        setButtonClickListener(R.id.button5, "5");
        setButtonClickListener(R.id.button6, "6");
        setButtonClickListener(R.id.button7, "7");
        setButtonClickListener(R.id.button8, "8");
        setButtonClickListener(R.id.button9, "9");
        setButtonClickListener(R.id.button0, "0");
        setButtonClickListener(R.id.buttonDot, ".");
        Button buttonDelete = findViewById(R.id.buttonDelete);
        buttonDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteClick();
            }
        });
    }

    private void setButtonClickListener(int buttonId, final String number) {
        Button button = findViewById(buttonId);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onNumberClick(number);
            }
        });
    }

    /**
     * The checks run in order and most of them return without changing the text; only a key that
     * passes all of them is appended and shown.
     */
    private void onNumberClick(String number) {
        if (isOperationPerformed) {
            currentInput.setLength(0); // 如果已经执行了运算，清空当前输入
            isOperationPerformed = false;
        }
        // A dot on empty input becomes "0.", which later passes the empty-input check because it
        // is neither "." nor "0".
        if(number.equals(".")&&currentInput.length()==0){
            number="0.";
        }
        // Reached when the input is just "0"; this keeps it from becoming "00".
        if(number.equals("0")&&currentInput.length()==1&&currentInput.toString().contains("0")){
            return;
        }
        // A nonzero digit replaces a lone "0" instead of following it.
        if(!number.equals(".")&&currentInput.toString().equals("0")){
            currentInput.setLength(0);
        }
        // A bare zero is ignored on empty input, so typing never starts with a leading zero; a
        // lone "0" comes only from setDefaultValue or from deleting the dot of "0.".
        if((number.equals(".") || number.equals("0"))&&currentInput.length()==0){
            return;
        }
        if (number.equals(".") && currentInput.toString().contains(".")) {
            return; // 如果已经包含小数点，不允许再添加
        }
        // Once a point exists, one digit after it ends input: "12.3" rejects any further digit.
        if (currentInput.toString().contains(".")) {
            int i = currentInput.toString().indexOf(".");
            if(currentInput.length()-i-1>=1&&!number.equals(".")){
                return;
            }
        }
        // Without a point the whole part is capped at four digits, but a dot is still accepted,
        // e.g. "1234" then "." gives "1234.".
        if(!currentInput.toString().contains(".")) {
            if (currentInput.length() >= 4&&!number.equals(".")) {
                return;
            }
        }
        // Typing reaches length five only as "1234.", so this lets its single decimal digit
        // through ("1234." plus "5" gives "1234.5") and rejects everything else.
        if(currentInput.length()>=5) {
            if(currentInput.length() == 5&&currentInput.toString().endsWith(".")) {
                if(!number.equals(".")){
                    currentInput.append(number);
                    updateDisplay();
                    return;
                }
            }
            return;
        }
        currentInput.append(number);
        updateDisplay();

    }

    /**
     * Deleting on empty input changes nothing but still notifies the listener with "0".
     */
    private void onDeleteClick() {
        // 删除最后一个字符
        if (currentInput.length() > 0) {
            currentInput.setLength(currentInput.length() - 1);
        }
        updateDisplay();
    }

    /**
     * Null or empty leaves the current text as it is and sends no notification.
     */
    public void setDefaultValue(String defaultValue) {
        if (defaultValue != null && !defaultValue.isEmpty()) {
            currentInput.setLength(0); // 清空当前输入
            currentInput.append(defaultValue); // 设置默认值
            updateDisplay(); // 更新显示
        }
    }

    private void updateDisplay() {
        if(currentInput.length()==0){
            display.setText("0");
        }else{
            display.setText(currentInput.toString());
        }
        if(listener!=null)
        {
            listener.onResultChanged(display.getText().toString());
        }
    }

    /**
     * Matches what updateDisplay shows: empty input reads as "0".
     */
    public String getResult() {
        if(  currentInput.length()==0){
            return "0";
        }
        return currentInput.toString();
    }
    public void setUnit(String unit){
        textUnit.setText(unit);
    }

}
