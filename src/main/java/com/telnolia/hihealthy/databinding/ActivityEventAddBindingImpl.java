/*
 * Keeps the event-editing screen's views in step with an EventModel and an int type, using a
 * bitmask of dirty flags so that a rebind refreshes only the views whose inputs changed. setModel,
 * setType and the model's change notifications set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a copy of the mask and clears it under the object's lock, reads only
 * the model fields that the set bits need, builds the display strings and writes them into the
 * text views. Two inverse listeners work the other way, copying text typed into editDesc and
 * editUnit back into the model.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.event.m.EventModel;

@SuppressWarnings("unchecked")
public class ActivityEventAddBindingImpl extends ActivityEventAddBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the bindings array that the private constructor
        // reads. For example, btn_delete at slot 21 becomes the first view handed to the
        // superclass. Slots must stay unique and below the array size of 22 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_medicine, 7);
        sViewsWithIds.put(R.id.text_type, 8);
        sViewsWithIds.put(R.id.text_hint1, 9);
        sViewsWithIds.put(R.id.text_hint2, 10);
        sViewsWithIds.put(R.id.layout_time, 11);
        sViewsWithIds.put(R.id.icon_next, 12);
        sViewsWithIds.put(R.id.layout_emoji1, 13);
        sViewsWithIds.put(R.id.icon_sel1, 14);
        sViewsWithIds.put(R.id.layout_emoji2, 15);
        sViewsWithIds.put(R.id.icon_sel2, 16);
        sViewsWithIds.put(R.id.layout_emoji3, 17);
        sViewsWithIds.put(R.id.icon_sel3, 18);
        sViewsWithIds.put(R.id.layout_emoji4, 19);
        sViewsWithIds.put(R.id.icon_sel4, 20);
        sViewsWithIds.put(R.id.btn_delete, 21);
    }
    // views
    @Nullable
    private final ActivityBaseBinding mboundView0;
    /**
     * Shows the model's fsm_name; it is refreshed only when the model is replaced or all bindings
     * are invalidated.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Shows the combined date, duration and time text built in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // Inverse Binding Event Handlers
    // writes the text of editDesc back into model.desc
    private InverseBindingListener editDescandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text; if no model is bound, the edit is dropped. desc is
            // assigned directly, while exec_amount below goes through its setter.
            String descText = TextViewBindingAdapter.getTextString(editDesc);
            EventModel model = mModel;
            if (model != null) {
                model.desc = descText;
            }
        }
    };
    // writes the text of editUnit back into model.exec_amount
    private InverseBindingListener editUnitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String amountText = TextViewBindingAdapter.getTextString(editUnit);
            EventModel model = mModel;
            if (model != null) {
                model.setExec_amount(amountText);
            }
        }
    };

    public ActivityEventAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one more than the highest slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEventAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only slot 0, which setModel registers for
        // the model. The casts must follow the superclass constructor's parameter order exactly.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        this.editDesc.setTag(null);
        this.editUnit.setTag(null);
        // Slot 6 holds the root of a nested base layout; when that view is absent, mboundView0
        // stays null.
        this.mboundView0 = bindings[6] != null ? ActivityBaseBinding.bind((android.view.View) bindings[6]) : null;
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nav.setTag(null);
        this.textTotal.setTag(null);
        setRootTag(root);
        // Sets flag 0x10. That bit is part of every mask tested in executeBindings, so the first
        // pass fills every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value instead of OR-ing it in. This drops any pending bits, but 0x10
                // alone already forces every branch.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1 to 0x10 are ever stored here; the higher bits exist only in
            // executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 16 and 26 match the ids passed to notifyPropertyChanged in setModel and setType.
        // Any other id leaves the binding unchanged and returns false.
        if (16 == variableId) {
            setModel((com.telnolia.hihealthy.event.m.EventModel) variable);
        }
        else if (26 == variableId) {
            // The value must be a non-null Integer, because the cast unboxes it to int.
            setType((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telnolia.hihealthy.event.m.EventModel Model) {
        // Registering in slot 0 is what routes the model's property notifications to onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setType(int Type) {
        // type is a plain int with no registration, so only this setter marks it dirty; it affects
        // only the time text.
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so every other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.telnolia.hihealthy.event.m.EventModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets the model bit, which covers every
     * model-derived view. Ids 7 and 3 mark just exec_amount or desc. Any other field id sets no
     * bit and returns false.
     */
    private boolean onChangeModel(com.telnolia.hihealthy.event.m.EventModel Model, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // model.exec_amount changed
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // model.desc changed
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnolia.hihealthy.event.m.EventModel Model = mModel;
        int type = mType;
        java.lang.String modelFsm_name = null;
        java.lang.String modelDesc = null;
        java.lang.String modelDescTotal = null;
        java.lang.String modelDuration = null;
        java.lang.String modelExec_amount = null;
        java.lang.String modelExec_time = null;
        boolean modelExec_timeNotNull = false;
        boolean typeType3 = false;
        java.lang.String modelExec_timeDatePrefix = null;
        java.lang.String modelExec_timeClock = null;
        java.lang.String modelExec_timeText = null;
        java.lang.String timeText = null;

        // 0x1f matches any stored bit from 0x1 to 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x13 is model, type or full refresh, the inputs of the time text.
                if ((dirtyFlags & 0x13L) != 0) {
                        if (Model != null) {
                            // read model.exec_time
                            modelExec_time = Model.getExec_time();
                        }

                        modelExec_timeNotNull = modelExec_time != null;
                    // Only the local copy gains 0x100 (exec_time present) or 0x80 (absent). For
                    // example, a null exec_time gives 0x80, so the split and the duration read
                    // below are skipped.
                    if((dirtyFlags & 0x13L) != 0) {
                        if(modelExec_timeNotNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                // 0x11 is model or full refresh; a desc or exec_amount change alone leaves
                // fsm_name unread.
                if ((dirtyFlags & 0x11L) != 0) {

                        if (Model != null) {
                            // read model.fsm_name
                            modelFsm_name = Model.getFsm_name();
                        }
                }
                // 0x15 is model, exec_amount or full refresh.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (Model != null) {
                            // read model.exec_amount
                            modelExec_amount = Model.getExec_amount();
                        }
                }
                // 0x19 is model, desc or full refresh.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (Model != null) {
                            // read model.desc
                            modelDesc = Model.desc;
                        }

                        // A null desc counts as length 0, which gives "(0/60)".
                        int modelDescLength = 0;
                        if (modelDesc != null) {
                            // read model.desc.length()
                            modelDescLength = modelDesc.length();
                        }
                        // character counter, e.g. "(12/60)"
                        modelDescTotal = ("(" + modelDescLength) + ("/60)");
                }
        }
        // Runs only when exec_time was read and is non-null.
        if ((dirtyFlags & 0x100L) != 0) {

                java.lang.String[] modelExec_timeParts = null;
                if (modelExec_time != null) {
                    // Splits on single spaces; a value "D T" gives date "D" and clock "T".
                    modelExec_timeParts = modelExec_time.split(" ");
                }

                // read (type) == (3)
                typeType3 = (type) == (3);
            // The local bit 0x20 (type is not 3) is what gates reading the duration below.
            if((dirtyFlags & 0x100L) != 0) {
                if(typeType3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                java.lang.String modelExec_timeDate = null;
                if (modelExec_timeParts != null) {
                    modelExec_timeDate = getFromArray(modelExec_timeParts, 0);
                    modelExec_timeClock = getFromArray(modelExec_timeParts, 1);
                }
                modelExec_timeDatePrefix = (modelExec_timeDate) + (" ");
        }
        // Reached only when exec_time is non-null and type is not 3.
        if ((dirtyFlags & 0x20L) != 0) {

                if (Model != null) {
                    // read model.duration
                    modelDuration = Model.getDuration();
                }
        }
        // Example: with exec_time "D T" and duration "X", type 1 gives "D X T", while type 3 gives
        // "D  T" with two spaces, because the empty duration still sits between two spaces.
        if ((dirtyFlags & 0x100L) != 0) {

                // date + (duration unless type is 3) + " " + time
                modelExec_timeText = ((modelExec_timeDatePrefix) + (typeType3 ? "" : modelDuration)) + (" ");
                modelExec_timeText = (modelExec_timeText) + (modelExec_timeClock);
        }

        // With a null exec_time, the time view shows an empty string.
        if ((dirtyFlags & 0x13L) != 0) {
                if (modelExec_timeNotNull) {
            timeText = modelExec_timeText;
                }
                else {
            timeText = "";
                }
        }
            // The description and its counter are written together, so the counter always matches
            // the text just set.
            if ((dirtyFlags & 0x19L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editDesc, modelDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTotal, modelDescTotal);
            }
            // Watchers are attached only when 0x10 is set, that is, after invalidateAll, so
            // setModel alone does not re-attach them.
            if ((dirtyFlags & 0x10L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editDesc, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editDescandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editUnit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editUnitandroidTextAttrChanged);
            }
            // Sets editUnit from exec_amount; typing into it flows back through
            // editUnitandroidTextAttrChanged.
            if ((dirtyFlags & 0x15L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editUnit, modelExec_amount);
            }
            if ((dirtyFlags & 0x11L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFsm_name);
            }
            // Uses the same 0x13 mask that computed timeText, so the string is never stale when
            // written.
            if ((dirtyFlags & 0x13L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, timeText);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): type
        flag 2 (0x4L): model.exec_amount
        flag 3 (0x8L): model.desc
        flag 4 (0x10L): null
        flag 5 (0x20L): (type) == (3) is false
        flag 6 (0x40L): (type) == (3) is true
        flag 7 (0x80L): model.exec_time is null
        flag 8 (0x100L): model.exec_time is not null
    flag mapping end*/
}
