/*
 * Shows the relation names a contact can be given and returns the picked name to
 * ContactAddActivity through a RelationSelMessage, then closes. The names are kept in the
 * SharedPreferences file "data" under "relation" as one comma-separated string, seeded with ten
 * defaults on first use. Rows whose text contains "添加" act as add buttons. They open a popup where
 * a new name is typed, checked, inserted before the last entry, saved back to preferences and sent
 * as the selection. The "sel" extra marks the currently chosen name.
 */
package com.telnolia.hihealthy.mine.contact.v;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityContactListBinding;
import com.telnolia.hihealthy.message.RelationSelMessage;
import com.telnolia.hihealthy.tools.MyInputFilter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

// 联系人列表
public class ContactListActivity extends BaseActivity {
    ActivityContactListBinding mBinding;
    CommonAdapter mAdapter;

    /**
     * Backing list handed to the adapter. initList replaces it before the adapter is built, and
     * addRelation inserts into it.
     */
    List<String> mData = new ArrayList<>();

    /**
     * The relation currently chosen on the add screen. It is null when no "sel" extra was given,
     * in which case no row is marked.
     */
    String mSel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_list);
        TextView title = (TextView) mBinding.nav.findViewById(R.id.title);
        title.setText("联系人列表");

        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSel = this.getIntent().getStringExtra("sel");

        initList();
    }

    private void initList() {
        SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
        String temp = sp.getString("relation", "");
        // An empty stored string means first use, so the defaults are written out and later
        // launches read them back.
        if (temp.length() == 0) {
            mData = new ArrayList<>(Arrays.asList("爸爸", "妈妈", "爷爷", "奶奶", "老公", "老婆", "儿子", "女儿", "孙子", "孙女"));
            SharedPreferences.Editor editor = sp.edit();
            // List.toString gives "[爸爸, 妈妈, ...]". Stripping the first and last characters leaves
            // "爸爸, 妈妈, ...", which the split on ", " below turns back into the same list.
            editor.putString("relation", mData.toString().substring(1, mData.toString().length() - 1));
            editor.apply();
        } else {
            // Wrapped in a new ArrayList because Arrays.asList returns a fixed-size list, and
            // addRelation inserts into mData.
            mData = new ArrayList<>(Arrays.asList(temp.split(", ")));
        }

        mAdapter = new CommonAdapter<String>(mContext, R.layout.adpater_contactlist_list, mData) {
            @Override
            protected void convert(ViewHolder holder, String name, int position) {
                holder.setText(R.id.text_name, name);
                // The selection icon is set first, then an add row overrides it with the add icon,
                // so an add row never shows as selected.
                if (name.equals(mSel)) {
                    holder.setBackgroundRes(R.id.icon_sel, R.mipmap.login_sel);
                } else {
                    holder.setBackgroundRes(R.id.icon_sel, R.mipmap.login_selno);
                }
                if (name.contains("添加")) {
                    holder.setTextColor(R.id.text_name, getColor(R.color.textgreen));
                    holder.setBackgroundRes(R.id.icon_sel, R.mipmap.icon_add);
                } else {
                    holder.setTextColor(R.id.text_name, getColor(R.color.textblack));
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the add row opens the input popup. Any other row sends its name
                        // back to ContactAddActivity and closes the list.
                        if (name.contains("添加")) {
                            addRelation();
                            return;
                        }
                        EventBus.getDefault().post(new RelationSelMessage(name));
                        finish();
                    }
                });
            }
        };

        mBinding.list.setLayoutManager(new LinearLayoutManager(mContext));
        // Turns off the swipe menu for the last position, which is the row that new names are
        // inserted in front of.
        mBinding.list.setSwipeItemMenuEnabled(mData.size() - 1, false);
        mBinding.list.setAdapter(mAdapter);
    }

    private void addRelation() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_input, null);
        final PopupWindow pop = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A freshly inflated view serves only as the anchor passed to showAtLocation.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.activity_account_manager, null);
        // On API 21 and up, reflection sets PopupWindow's private mLayoutInScreen flag to true. If
        // the field is missing or inaccessible, the stack trace is printed and the popup is shown
        // anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(pop, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // The popup is made focusable so its EditText can receive keyboard input.
        pop.setFocusable(true);

        TextView desc = (TextView) popView.findViewById(R.id.text_desc);
        desc.setText("请输入姓名");

        final EditText input = (EditText) popView.findViewById(R.id.edit_input);
        input.setFilters(new InputFilter[]{new MyInputFilter(10)});

        Button btnCancel = (Button) popView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        final Button btnSure = (Button) popView.findViewById(R.id.btn_sure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input or input over 10 characters is ignored and the popup stays open.
                // Otherwise the popup closes before the checks below, so their error messages show
                // over the list.
                if (input.getText().length() == 0 || input.getText().length() > 10) {
                    return;
                }
                pop.dismiss();
                String temp = input.getText().toString();
                if (temp != null && temp.length() > 0) {
                    // Rejects an exact match of any existing entry, including the add row's own
                    // text.
                    if (mData.contains(temp)) {
                        Config.hud.showErrorWithStatus("请不要添加重复的");
                        return;
                    }
                    // Input made only of spaces, such as "   ", is empty once the spaces are
                    // removed and is rejected.
                    if (temp.replace(" ", "").length() == 0) {
                        Config.hud.showErrorWithStatus("不允许只输入空格");
                        return;
                    }
                    // Inserting at size - 1 keeps the last entry last. The whole list is then
                    // written back in the same bracket-stripped form that initList reads.
                    mData.add(mData.size() - 1, temp);
                    SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("relation", mData.toString().substring(1, mData.toString().length() - 1));
                    editor.apply();

                    // The new name also becomes the selection, so ContactAddActivity receives it
                    // without a second tap.
                    EventBus.getDefault().post(new RelationSelMessage(temp));
                    finish();
                }
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This only colours the confirm button; the length check in its click handler does
                // the actual blocking.
                if (s.length() == 0) {
                    btnSure.setTextColor(getColor(R.color.textgray));
                } else {
                    btnSure.setTextColor(getColor(R.color.textgreen));
                }
            }
        });

        pop.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
