/*
 * Binds an AlarmSubModel into activity_alarm_sub by rebuilding two label strings on each pass.
 * setModel stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit
 * makes executeBindings read value, unit and interval and push the results through
 * TextViewBindingAdapter. The other ten views, found by id, are only handed to the base class.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.BR;
import com.telnolia.hihealthy.R;

/**
 * Concrete binding for activity_alarm_sub. The model's value and unit fill text_desc2 (for example
 * "3.9mmol/L") and its interval fills text_desc3 ("10分钟"); the titles and the switch are set by
 * AlarmSubActivity.
 */
public class ActivityAlarmSubBindingImpl extends ActivityAlarmSubBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 3 because slots 1 and 2 hold text_desc2 and text_desc3, which the
        // layout marks for binding instead of listing here; with the root at 0, the array needs 13
        // slots.
        sViewsWithIds.put(R.id.nav, 3);
        sViewsWithIds.put(R.id.layout1, 4);
        sViewsWithIds.put(R.id.text_title1, 5);
        sViewsWithIds.put(R.id.switch_btn, 6);
        sViewsWithIds.put(R.id.layout2, 7);
        sViewsWithIds.put(R.id.text_title2, 8);
        sViewsWithIds.put(R.id.icon_next2, 9);
        sViewsWithIds.put(R.id.layout3, 10);
        sViewsWithIds.put(R.id.text_title3, 11);
        sViewsWithIds.put(R.id.icon_next3, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityAlarmSubBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityAlarmSubBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.suke.widget.SwitchButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            );
        // Both bound text views drop their mapping tags once they are held in fields.
        this.textDesc2.setTag(null);
        this.textDesc3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, not 0x1, but executeBindings tests the mask 0x3, so a full
                // invalidation still rebuilds both texts.
                mDirtyFlags = 0x2L;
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
        // Only BR.model is accepted; any other id leaves the binding unchanged and makes the
        // method return false.
        if (BR.model == variableId) {
            setModel((com.telnolia.hihealthy.mine.alarm.m.AlarmSubModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telnolia.hihealthy.mine.alarm.m.AlarmSubModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll, so a model set before the first pass
            // still gets one rebuild that covers both causes.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding's model property are told before the rebind is requested.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass works on one instance even if
        // setModel runs meanwhile.
        com.telnolia.hihealthy.mine.alarm.m.AlarmSubModel model = mModel;
        java.lang.String modelValue = null;
        java.lang.String modelUnit = null;
        int modelInterval = 0;
        java.lang.String modelValueModelUnit = null;
        java.lang.String modelIntervalJavaLangString = null;

        // With neither bit set, the locals keep their defaults and no text is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // For value "7.8", unit "mmol/L" and interval 15, the pass writes "7.8mmol/L" and
                // "15分钟". A null model leaves value and unit null and interval 0, giving
                // "nullnull" and "0分钟", because Java string concatenation writes null as the word
                // null.
                if (model != null) {
                    // read model.value
                    modelValue = model.value;
                    // read model.unit
                    modelUnit = model.unit;
                    // read model.interval
                    modelInterval = model.interval;
                }


                // read (model.value) + (model.unit)
                modelValueModelUnit = (modelValue) + (modelUnit);
                // read (model.interval) + ("分钟")
                modelIntervalJavaLangString = (modelInterval) + ("分钟");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDesc2, modelValueModelUnit);
            // Both setters sit under the same 0x3 test as the string building, so a pass with no
            // dirty bit never writes the empty defaults.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDesc3, modelIntervalJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
