/*
 * Keeps the contact-add screen's two edit texts and the model's phone and relation observable
 * strings in step in both directions. Pending work is tracked as bits in mDirtyFlags:
 * onFieldChange and setModel set bits, and invalidateAll sets the full-refresh bit.
 * executeBindings takes and clears those bits under a lock, then updates only the views they
 * affect. The two inverse listeners copy typed text back into the model and are installed as text
 * watchers only on a full refresh. Each update registers the observable fields it reads, so their
 * later changes come back through onFieldChange.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;

public class ActivityContactAddBindingImpl extends ActivityContactAddBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding tag to their slots in the bindings array; slots 0 to
        // 3 hold the root, the two edit texts and the included view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_relation, 4);
        sViewsWithIds.put(R.id.text_title, 5);
        sViewsWithIds.put(R.id.btn_choose, 6);
        sViewsWithIds.put(R.id.switch_btn, 7);
    }
    /**
     * Binding for the included base layout; it is null when slot 3 held no view.
     */
    @Nullable
    private final ActivityBaseBinding mboundView0;
    /**
     * Runs when the user edits editContent, and the typed text is stored in model.relation;
     * nothing happens while the model or its relation field is null.
     */
    private androidx.databinding.InverseBindingListener editContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.relation.get()
            //         is model.relation.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editContent);
            // model
            com.telnolia.hihealthy.mine.contact.m.ContactAddModel model = mModel;
            // model.relation
            androidx.databinding.ObservableField<java.lang.String> modelRelation = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.relation != null
            boolean modelRelationJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelRelation = model.relation;

                modelRelationJavaLangObjectNull = (modelRelation) != (null);
                if (modelRelationJavaLangObjectNull) {




                    modelRelation.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same round trip, from textPhone into model.phone; it is ignored while the model or its phone
     * field is null.
     */
    private androidx.databinding.InverseBindingListener textPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.phone.get()
            //         is model.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textPhone);
            // model.phone
            androidx.databinding.ObservableField<java.lang.String> modelPhone = null;
            // model
            com.telnolia.hihealthy.mine.contact.m.ContactAddModel model = mModel;
            // model.phone != null
            boolean modelPhoneJavaLangObjectNull = false;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                modelPhone = model.phone;

                modelPhoneJavaLangObjectNull = (modelPhone) != (null);
                if (modelPhoneJavaLangObjectNull) {




                    modelPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit 0x1 means phone changed, 0x2 relation changed, 0x4 new model and 0x8 full refresh. The
     * field starts as all ones until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityContactAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 covers the indices 0 to 7 used by the views below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityContactAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields are watched, with local id 0 for phone and 1 for relation,
        // matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.EditText) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.suke.widget.SwitchButton) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that were used to find these views once they have been mapped.
        this.editContent.setTag(null);
        this.mboundView0 = (bindings[3] != null) ? ActivityBaseBinding.bind((View) bindings[3]) : null;
        this.nav.setTag(null);
        this.textPhone.setTag(null);
        // Stores this binding on the root so it can later be fetched from the view.
        setRootTag(root);
        // Queues the first full update, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 is in both update masks and so already
                // covers every other pending change.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setModel reports through notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (16 == variableId) {
            setModel((com.telnolia.hihealthy.mine.contact.m.ContactAddModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telnolia.hihealthy.mine.contact.m.ContactAddModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so both text views refresh; the actual view
            // update waits for requestRebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids come from the updateRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelRelation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what ObservableField reports on set, meaning the whole value changed;
            // other ids are not marked.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelRelation(androidx.databinding.ObservableField<java.lang.String> ModelRelation, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change arriving mid-update sets fresh
            // bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhoneGet = null;
        com.telnolia.hihealthy.mine.contact.m.ContactAddModel model = mModel;
        java.lang.String modelRelationGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> modelRelation = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is phone changed, new model or full refresh. With only 0x1 set, 0x1 & 0xd is 1,
            // so the phone is reread, while 0x1 & 0xe is 0, so editContent is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.phone
                        modelPhone = model.phone;
                    }
                    // Called even when modelPhone is null, which drops the listener on the
                    // previous model's phone field after a model change.
                    updateRegistration(0, modelPhone);


                    if (modelPhone != null) {
                        // read model.phone.get()
                        modelPhoneGet = modelPhone.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.relation
                        modelRelation = model.relation;
                    }
                    // Same re-registration for the relation field under local id 1.
                    updateRegistration(1, modelRelation);


                    if (modelRelation != null) {
                        // read model.relation.get()
                        modelRelationGet = modelRelation.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null relation is passed on as null text; the adapter skips the write when the text
            // already matches, so echoes from the inverse listener do not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editContent, modelRelationGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watchers do not depend on the model, so they are set only on a full refresh (bit
            // 0x8).
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editContentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Refreshes the phone text under the same 0xd mask that decided whether it was reread.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPhone, modelPhoneGet);
        }
    }
}
