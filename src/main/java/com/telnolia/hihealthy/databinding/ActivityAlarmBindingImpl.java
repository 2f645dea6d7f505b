/*
 * Fills six TextViews of the alarm screen from an AlarmModel. Four show a glucose threshold with
 * its unit or the fixed text 关, and two show 关 or 开 depending on a status. setModel stores the
 * model, sets a dirty bit and asks for a rebind. The runtime later calls executeBindings, which
 * reads each sub-bean's status and value, builds the strings and writes them through
 * TextViewBindingAdapter. The shared state is the mDirtyFlags bitmask, read and reset under the
 * instance lock, whose bit meanings are listed beside it. The constructor maps all views once and
 * calls invalidateAll, so the first pass binds everything.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivityAlarmBindingImpl extends ActivityAlarmBinding  {

    /**
     * Left null, so mapBindings is given no include descriptions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots 8 to 17 hold views
     * found by id, while slots 0 to 7 are not listed here and are read directly by the
     * constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 8);
        sViewsWithIds.put(R.id.text_title, 9);
        sViewsWithIds.put(R.id.icon_next, 10);
        sViewsWithIds.put(R.id.text_desc, 11);
        sViewsWithIds.put(R.id.layout4, 12);
        sViewsWithIds.put(R.id.layout5, 13);
        sViewsWithIds.put(R.id.layout2, 14);
        sViewsWithIds.put(R.id.layout3, 15);
        sViewsWithIds.put(R.id.layout6, 16);
        sViewsWithIds.put(R.id.layout7, 17);
    }
    // views
    @Nullable
    private final ActivityBaseBinding mboundView0;
    /**
     * Slots 1 to 6 are TextViews without ids: fast rise, fast fall, low, high, lose_bluetooth and
     * no_glu texts, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, one more than the highest index, 17, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the slot array from mapBindings and hands the id-mapped views to the superclass in
     * its parameter order.
     */
    private ActivityAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked; the casts must match the
        // slots in sViewsWithIds, and slot 0 is the root LinearLayout exposed as nav.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 7 can be null, in which case the base binding is absent; otherwise a binding is
        // created over that view.
        this.mboundView0 = (bindings[7] != null) ? ActivityBaseBinding.bind((android.view.View) bindings[7]) : null;
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the tag used to find this view during mapping; the same is done for each bound
        // view below and for the root.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nav.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view.
        setRootTag(root);
        // Must run last, after every field is assigned, because it schedules executeBindings,
        // which writes to these TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the 0x2 bit alone is enough, since every part of
                // executeBindings tests the 0x3 mask and rebuilds the branch bits from the model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due, including the all-ones initial value before
            // the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id so callers can tell the variable does not belong to this
     * layout; a non-AlarmModel object with id 16 fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the id of the "model" variable
        if (16 == variableId) {
            setModel((com.telnolia.hihealthy.mine.alarm.m.AlarmModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.telnolia.hihealthy.mine.alarm.m.AlarmModel Model) {
        // The field is written before the dirty bit is set, so the rebind requested below reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that the model variable, id 16, changed.
        notifyPropertyChanged(16);
        // Schedules executeBindings rather than running it immediately.
        super.requestRebind();
    }

    /**
     * Always false: with no local fields registered, changes inside the model do not trigger a
     * rebind, so call setModel again or invalidateAll to refresh the texts.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setModel arriving during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLowGluValueJavaLangStringMmolL = null;
        int loseBluetoothStatus = 0;
        java.lang.String modelLowGluValueInt = null;
        java.lang.String modelNoGluStatusText = null;
        java.lang.Object modelFastRiseGluValue = null;
        java.lang.String modelFastRiseGluValueInt = null;
        java.lang.String modelFastFallGluValueInt = null;
        boolean modelFastRiseGluStatusInt1 = false;
        boolean modelHighGluStatusInt1 = false;
        com.telnolia.hihealthy.mine.alarm.m.AlarmModel.FastRiseGluBean modelFastRiseGlu = null;
        boolean modelFastFallGluStatusInt1 = false;
        com.telnolia.hihealthy.mine.alarm.m.AlarmModel.LoseBluetoothBean modelLoseBluetooth = null;
        boolean modelLoseBluetoothStatusInt1 = false;
        int modelNoGluStatus = 0;
        boolean modelNoGluStatusInt1 = false;
        boolean modelLowGluStatusInt1 = false;
        // Reads the field once into a local so the whole pass uses one model even if setModel runs
        // meanwhile.
        com.telnolia.hihealthy.mine.alarm.m.AlarmModel model = mModel;
        int modelFastRiseGluStatus = 0;
        java.lang.Object modelFastFallGluValue = null;
        int modelHighGluStatus = 0;
        int modelFastFallGluStatus = 0;
        com.telnolia.hihealthy.mine.alarm.m.AlarmModel.FastFallGluBean modelFastFallGlu = null;
        java.lang.Object modelHighGluValue = null;
        com.telnolia.hihealthy.mine.alarm.m.AlarmModel.LowGluBean modelLowGlu = null;
        java.lang.Object modelLowGluValue = null;
        java.lang.String modelFastFallGluValueJavaLangStringMmolLMin = null;
        com.telnolia.hihealthy.mine.alarm.m.AlarmModel.HighGluBean modelHighGlu = null;
        java.lang.String modelFastRiseGluValueJavaLangStringMmolLMin = null;
        int modelLowGluStatus = 0;
        java.lang.String modelLoseBluetoothStatusText = null;
        com.telnolia.hihealthy.mine.alarm.m.AlarmModel.NoGluBean modelNoGlu = null;
        java.lang.String modelHighGluValueInt = null;
        java.lang.String modelHighGluValueJavaLangStringMmolL = null;

        // Either a new model (0x1) or a full invalidation (0x2) triggers the status reads; with a
        // null model or a null sub-bean the status stays 0, which selects 关.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.fast_rise_glu
                    modelFastRiseGlu = model.getFast_rise_glu();
                    // read model.high_glu
                    modelHighGlu = model.getHigh_glu();
                    // read model.no_glu
                    modelNoGlu = model.getNo_glu();
                    // read model.fast_fall_glu
                    modelFastFallGlu = model.getFast_fall_glu();
                    // read model.low_glu
                    modelLowGlu = model.getLow_glu();
                    // read model.lose_bluetooth
                    modelLoseBluetooth = model.getLose_bluetooth();
                }


                if (modelFastRiseGlu != null) {
                    // read model.fast_rise_glu.status
                    modelFastRiseGluStatus = modelFastRiseGlu.getStatus();
                }
                // read model.high_glu.status
                if (modelHighGlu != null) {
                    modelHighGluStatus = modelHighGlu.getStatus();
                }
                // read model.no_glu.status
                if (modelNoGlu != null) {
                    modelNoGluStatus = modelNoGlu.getStatus();
                }
                // read model.fast_fall_glu.status
                if (modelFastFallGlu != null) {
                    modelFastFallGluStatus = modelFastFallGlu.getStatus();
                }
                // read model.low_glu.status
                if (modelLowGlu != null) {
                    modelLowGluStatus = modelLowGlu.getStatus();
                }
                // read model.lose_bluetooth.status
                if (modelLoseBluetooth != null) {
                    loseBluetoothStatus = modelLoseBluetooth.getStatus();
                }


                // read model.fast_rise_glu.status == 0
                modelFastRiseGluStatusInt1 = (modelFastRiseGluStatus) == (0);
                // read model.high_glu.status == 0
                modelHighGluStatusInt1 = (modelHighGluStatus) == (0);
                // read model.no_glu.status == 0
                modelNoGluStatusInt1 = (modelNoGluStatus) == (0);
                // read model.fast_fall_glu.status == 0
                modelFastFallGluStatusInt1 = (modelFastFallGluStatus) == (0);
                // read model.low_glu.status == 0
                modelLowGluStatusInt1 = (modelLowGluStatus) == (0);
                // read model.lose_bluetooth.status == 0
                modelLoseBluetoothStatusInt1 = (loseBluetoothStatus) == (0);
            // These six checks add one branch bit per sub-bean to the local copy only; the later
            // blocks test the 'is false' bits 0x10, 0x40, 0x4 and 0x100 to decide whether a value
            // string must be built.
            if((dirtyFlags & 0x3L) != 0) {
                if(modelFastRiseGluStatusInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelHighGluStatusInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelNoGluStatusInt1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelFastFallGluStatusInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelLowGluStatusInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelLoseBluetoothStatusInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read model.no_glu.status == 0 ? "关" : "开"
                modelNoGluStatusText = ((modelNoGluStatusInt1) ? ("关") : ("开"));
                // read model.lose_bluetooth.status == 0 ? "关" : "开"
                modelLoseBluetoothStatusText = ((modelLoseBluetoothStatusInt1) ? ("关") : ("开"));
        }
        // Builds the value text only when the status is nonzero; the value is an Object, so
        // concatenation uses its string form, and a null value gives the text null followed by the
        // unit.
        if ((dirtyFlags & 0x10L) != 0) {



                if (modelFastRiseGlu != null) {
                    // read model.fast_rise_glu.value
                    modelFastRiseGluValue = modelFastRiseGlu.getValue();
                }


                // read model.fast_rise_glu.value + "mmol/L/min"
                modelFastRiseGluValueJavaLangStringMmolLMin = (modelFastRiseGluValue) + ("mmol/L/min");
        }
        if ((dirtyFlags & 0x40L) != 0) {



                if (modelFastFallGlu != null) {
                    // read model.fast_fall_glu.value
                    modelFastFallGluValue = modelFastFallGlu.getValue();
                }


                // read model.fast_fall_glu.value + "mmol/L/min"
                modelFastFallGluValueJavaLangStringMmolLMin = (modelFastFallGluValue) + ("mmol/L/min");
        }
        // Example: low_glu with status 1 and value 3.9 sets 0x4 above, so this yields 3.9mmol/L,
        // which the next block picks for mboundView3; with status 0 the bit is 0x8 instead and the
        // text is 关.
        if ((dirtyFlags & 0x4L) != 0) {



                if (modelLowGlu != null) {
                    // read model.low_glu.value
                    modelLowGluValue = modelLowGlu.getValue();
                }


                // read model.low_glu.value + "mmol/L"
                modelLowGluValueJavaLangStringMmolL = (modelLowGluValue) + ("mmol/L");
        }
        if ((dirtyFlags & 0x100L) != 0) {



                if (modelHighGlu != null) {
                    // read model.high_glu.value
                    modelHighGluValue = modelHighGlu.getValue();
                }


                // read model.high_glu.value + "mmol/L"
                modelHighGluValueJavaLangStringMmolL = (modelHighGluValue) + ("mmol/L");
        }

        // For each item, chooses 关 when the status is 0 and otherwise the value text built above;
        // that text is null only when its block was skipped, and then it is not chosen.
        if ((dirtyFlags & 0x3L) != 0) {

                // read modelFastRiseGluStatusInt1 ? "关" : modelFastRiseGluValueJavaLangStringMmolLMin
                modelFastRiseGluValueInt = ((modelFastRiseGluStatusInt1) ? ("关") : (modelFastRiseGluValueJavaLangStringMmolLMin));
                // read modelFastFallGluStatusInt1 ? "关" : modelFastFallGluValueJavaLangStringMmolLMin
                modelFastFallGluValueInt = ((modelFastFallGluStatusInt1) ? ("关") : (modelFastFallGluValueJavaLangStringMmolLMin));
                // read modelHighGluStatusInt1 ? "关" : modelHighGluValueJavaLangStringMmolL
                modelHighGluValueInt = ((modelHighGluStatusInt1) ? ("关") : (modelHighGluValueJavaLangStringMmolL));
                // read modelLowGluStatusInt1 ? "关" : modelLowGluValueJavaLangStringMmolL
                modelLowGluValueInt = ((modelLowGluStatusInt1) ? ("关") : (modelLowGluValueJavaLangStringMmolL));
        }
        // All six TextViews are rewritten together whenever a new model or an invalidation is
        // pending; there is no per-view update.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelFastRiseGluValueInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelFastFallGluValueInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelLowGluValueInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelHighGluValueInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelLoseBluetoothStatusText);
            // mboundView5 and mboundView6 show only the text chosen from the status; the values of
            // their beans are never read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelNoGluStatusText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.low_glu.status == 0 is false
        flag 3 (0x8L): model.low_glu.status == 0 is true
        flag 4 (0x10L): model.fast_rise_glu.status == 0 is false
        flag 5 (0x20L): model.fast_rise_glu.status == 0 is true
        flag 6 (0x40L): model.fast_fall_glu.status == 0 is false
        flag 7 (0x80L): model.fast_fall_glu.status == 0 is true
        flag 8 (0x100L): model.high_glu.status == 0 is false
        flag 9 (0x200L): model.high_glu.status == 0 is true
        flag 10 (0x400L): model.no_glu.status == 0 is false
        flag 11 (0x800L): model.no_glu.status == 0 is true
        flag 12 (0x1000L): model.lose_bluetooth.status == 0 is false
        flag 13 (0x2000L): model.lose_bluetooth.status == 0 is true
    flag mapping end*/
}
