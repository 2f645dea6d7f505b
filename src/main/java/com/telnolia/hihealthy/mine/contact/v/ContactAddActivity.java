/*
 * Shows a screen for adding a contact, or for editing one when a ContactModel arrives in the
 * "model" extra. The form lives in mModel, which is bound to the layout. The relation comes from
 * typing, from ContactListActivity through a RelationSelMessage, or from the edited contact.
 * Saving validates the form, then calls ContactAddVM's netSave or netUpdate. When the VM's save
 * LiveData changes, a ContactAddMessage is posted so the contact list reloads, and the screen
 * closes.
 */
package com.telnolia.hihealthy.mine.contact.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.telnolia.hihealthy.Config.Config;
import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.base.BaseActivity;
import com.telnolia.hihealthy.databinding.ActivityContactAddBinding;
import com.telnolia.hihealthy.message.ContactAddMessage;
import com.telnolia.hihealthy.message.RelationSelMessage;
import com.telnolia.hihealthy.mine.contact.m.ContactAddModel;
import com.telnolia.hihealthy.mine.contact.m.ContactModel;
import com.telnolia.hihealthy.mine.contact.vm.ContactAddVM;
import com.telnolia.hihealthy.tools.MyInputFilter;
import com.telnolia.hihealthy.tools.Tools;
import com.suke.widget.SwitchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//添加联系人
public class ContactAddActivity extends BaseActivity {
    ActivityContactAddBinding mBinding;
    ContactAddVM mVM;

    /**
     * Starts with empty strings rather than null, so the relation check in the save handler can
     * call equals before anything is entered.
     */
    ContactAddModel mModel = new ContactAddModel("", "", false);

    /**
     * mId is the server id of the contact being edited. It is used only when isAlter is true,
     * which is set once from the "model" extra.
     */
    int mId;
    boolean isAlter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    @Override
    public void init() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_add);
        TextView title = (TextView) mBinding.nav.findViewById(R.id.title);
        title.setText("添加联系人");
        TextView save = (TextView) mBinding.nav.findViewById(R.id.right);
        save.setText("保存");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The relation must be non-empty before the phone is checked. Each failure shows
                // an error and returns without a network call.
                if (mModel.relation.get().equals("")) {
                    Config.hud.showErrorWithStatus("请填写或选择联系人");
                    return;
                }
                if (!Tools.isPhoneNumber(mModel.phone.get()) || mModel.phone.get().length() == 0) {
                    Config.hud.showErrorWithStatus(mContext.getString(R.string.enter_right_phone));
                    return;
                }

                // Edit mode updates the existing record by mId; otherwise a new contact is
                // created.
                if (isAlter) {
                    mVM.netUpdate(mContext, mModel, mId);
                } else {
                    mVM.netSave(mContext, mModel);
                }
            }
        });
        mBinding.nav.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking from the relation list is blocked while editing.
                if (isAlter) {
                    return;
                }
                Intent i = new Intent(mContext, ContactListActivity.class);
                i.putExtra("sel", mModel.relation.get());
                startActivity(i);
            }
        });
        mBinding.switchBtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                mModel.send.set(isChecked);
            }
        });

        mVM = ViewModelProviders.of(this).get(ContactAddVM.class);
        // Any value change means the save or update finished. The posted message makes
        // MineContactActivity request its list again before this screen closes.
        mVM.getSave().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                EventBus.getDefault().post(new ContactAddMessage());
                finish();
            }
        });

        mBinding.setModel(mModel);
        mBinding.editContent.setFilters(new InputFilter[]{new MyInputFilter(8)});

        // A contact passed from MineContactActivity switches the screen to edit mode. A notice of
        // 1 turns the switch on, and editContent is disabled and greyed.
        ContactModel temp = (ContactModel) this.getIntent().getSerializableExtra("model");
        if (temp != null) {
            isAlter = true;
            title.setText("修改联系人");
            mId = temp.id;
            mModel.send.set(temp.notice == 1);
            mModel.relation.set(temp.name);
            mModel.phone.set(temp.phone);
            mBinding.switchBtn.setChecked(mModel.send.get());
            mBinding.editContent.setEnabled(false);
            mBinding.editContent.setTextColor(getResources().getColor(R.color.textgray));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void relationSelMessage(RelationSelMessage m) {
        mModel.relation.set(m.name);
    }
}
