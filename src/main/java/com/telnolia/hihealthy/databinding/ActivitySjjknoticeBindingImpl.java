/*
 * Binds one layout's switches, texts, visibility and click rows to four inputs: an observable
 * model, a presenter that receives clicks, a config that supplies a unit and a tbr2 value, and a
 * list of method labels. Each setter and each reported model property change sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits, recomputes
 * only the values whose masks match, and writes them to the views. Bit 0x20000, set by
 * invalidateAll, is in every mask, so a full invalidation refreshes every view. Nine small
 * listener classes each forward a row's clicks to one presenter method.
 */
package com.telnolia.hihealthy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnolia.hihealthy.R;
import com.telnolia.hihealthy.sjjk.config.SJJKConfig;
import com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel;
import com.telnolia.hihealthy.sjjk.home.mine.notification.v.SJJKNoticeActivity;

import java.util.List;

/**
 * Besides the view references, the mutable state here is mDirtyFlags, the four inputs stored by
 * the setters, and the nine cached listeners. All reads and writes of mDirtyFlags happen under
 * this object's lock.
 */
public class ActivitySjjknoticeBindingImpl extends ActivitySjjknoticeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 25 of the bindings array hold the views that take part in expressions. The
        // four views listed here have ids but no expressions, so they get slots 26 to 29, which
        // makes the 30 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav, 26);
        sViewsWithIds.put(R.id.text_max, 27);
        sViewsWithIds.put(R.id.text_min, 28);
        sViewsWithIds.put(R.id.text_temp, 29);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final RelativeLayout mboundView12;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final RelativeLayout mboundView16;
    @NonNull
    private final RelativeLayout mboundView20;
    @NonNull
    private final RelativeLayout mboundView22;
    @NonNull
    private final RelativeLayout mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    // listeners
    private OnClickListenerImpl1 mPresenterUpdateStartTimeClickAndroidViewViewOnClickListener;
    /**
     * Each cached listener field stays null until the first bind with a non-null presenter. After
     * that the same instance is reused, and setValue points it at whichever presenter is current.
     */
    private OnClickListenerImpl2 mPresenterGlucoseThresholdClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterEmergencyThresholdClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterRapidMethodClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterEmergencyMethodClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterGlucoseMethodClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterUpdateEndTimeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresenterLowerClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPresenterUpperClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root's view tree into a 30-slot array and uses sViewsWithIds to place
     * the id-only views. The private constructor then casts each slot to its view type.
     */
    public ActivitySjjknoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySjjknoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot; slot 0 is the model, registered in setModel
        // and dispatched in onFieldChange. When slot 26 holds no view, the nav binding is passed
        // as null instead of binding a missing view.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[25]
            , (LinearLayout) bindings[0]
            , (bindings[26] != null) ? LayoutNavBinding.bind((View) bindings[26]) : null
            , (com.telnolia.hihealthy.sjjk.tools.SwitchButton) bindings[18]
            , (com.telnolia.hihealthy.sjjk.tools.SwitchButton) bindings[7]
            , (com.telnolia.hihealthy.sjjk.tools.SwitchButton) bindings[14]
            , (com.telnolia.hihealthy.sjjk.tools.SwitchButton) bindings[2]
            , (com.telnolia.hihealthy.sjjk.tools.SwitchButton) bindings[1]
            , (com.telnolia.hihealthy.sjjk.tools.SwitchButton) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the tag on each bound view; mapBindings found these views by their tags and no
        // longer needs them.
        this.glucoseEffectiveEndTime.setTag(null);
        this.glucoseEffectiveStartTime.setTag(null);
        this.layoutTemp.setTag(null);
        this.main.setTag(null);
        // The views kept only by index are assigned here. Each is a clickable row except
        // mboundView15, which shows the config-derived text.
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (RelativeLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView20 = (RelativeLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView22 = (RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView8 = (RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.switchEmergency.setTag(null);
        this.switchGlucose.setTag(null);
        this.switchRapid.setTag(null);
        this.switchSensor.setTag(null);
        this.switchSignal.setTag(null);
        this.switchTemp.setTag(null);
        this.textEmergencyFrequency.setTag(null);
        this.textEmergencyMode.setTag(null);
        this.textMin2.setTag(null);
        this.textRangeFrequency.setTag(null);
        this.textRangeMode.setTag(null);
        this.textRapidMode.setTag(null);
        this.textTimeEnd.setTag(null);
        this.textTimeStart.setTag(null);
        // Runs last, after every view field is set, so the first executeBindings pass finds all
        // views in place. With no inputs set, that pass leaves all switches unchecked, the
        // temperature layout GONE, texts empty and no click listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20000 is in every mask, so any smaller pending
                // bits are already covered.
                mDirtyFlags = 0x20000L;
        }
        // Only schedules the pass; views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a single setter bit such as 0x4 from
            // setConfig.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids 16, 19, 2 and 15 match the ids each setter passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast, except for the List cast, which is unchecked, so a wrong
        // element type only shows up when a label is read.
        boolean variableSet = true;
        if (16 == variableId) {
            setModel((SJJKNoticeModel) variable);
        }
        else if (19 == variableId) {
            setPresenter((SJJKNoticeActivity.Presenter) variable);
        }
        else if (2 == variableId) {
            setConfig((SJJKConfig) variable);
        }
        else if (15 == variableId) {
            setMethodArr((List<String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable SJJKNoticeModel Model) {
        // Moves the observation slot 0 from the previous model to this one; passing null stops the
        // observation. Of the four inputs, only the model is observed. Changes inside config, the
        // presenter or methodArr reach the views only after their setter is called again or
        // invalidateAll runs.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model-driven mask, so a new model refreshes every model-driven
            // view. It does not touch the click listeners or the two config texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SJJKNoticeActivity.Presenter Presenter) {
        // Bit 0x2 appears only in mask 0x20002, so this rebinds just the nine click listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setConfig(@Nullable SJJKConfig Config) {
        // Bit 0x4 appears only in mask 0x20004, so this rewrites just mboundView15 and textMin2.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setMethodArr(@Nullable List<String> methodArr) {
        // Bit 0x8 is in the three method masks (0x24009, 0x21009, 0x20209), so a new list re-reads
        // the three method values and rewrites the three mode labels.
        this.mMethodArr = methodArr;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable. Other slots return false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SJJKNoticeModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own dirty bit, so that only the views fed by that
     * property are rewritten. For example, fieldId 4 sets 0x4000 (emergencyMethod); of the write
     * masks, only 0x24009 contains it, so only textEmergencyMode is rewritten. fieldId 0 reports
     * the whole object and sets 0x1, which refreshes every model-driven view.
     */
    private boolean onChangeModel(SJJKNoticeModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // An unlisted property id sets no bit, and the false result leaves the views unchanged.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives during the pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false, null) are also the values used when the model is null, because
        // every model read below falls back to them.
        boolean modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus = false;
        int modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus1 = 0;
        int modelTemperatureStatus = 0;
        java.lang.String modelGlucoseEffectiveStartTime = null;
        java.lang.String modelGlucoseEffectiveEndTime = null;
        int modelRapidGlucoseMethod = 0;
        boolean modelRapidGlucoseStatusEqualsOneModelGetRapidGlucoseStatus = false;
        boolean modelSensorStatusEqualsOneModelGetSensorStatus = false;
        int modelSensorStatus = 0;
        boolean modelEmergencyStatusEqualsOneModelGetEmergencyStatus = false;
        int modelGlucoseMethod = 0;
        boolean modelGlucoseStatusEqualsOneModelGetGlucoseStatus = false;
        int modelEmergencyMethod = 0;
        int modelEmergencyStatus = 0;
        boolean modelSignalLossStatusEqualsOneModelGetSignalLossStatus = false;
        int modelSignalLossStatus = 0;
        int modelRapidGlucoseStatus = 0;
        int modelGlucoseStatus = 0;
        int modelEmergencyThreshold = 0;
        java.lang.String stringValueOfModelEmergencyThreshold = null;
        int modelGlucoseThreshold = 0;
        java.lang.String stringValueOfModelGlucoseThreshold2 = null;
        java.lang.String mMethodArrModelGetRapidGlucoseMethod1 = null;
        java.lang.String stringValueOfConfigTbr1 = null;
        java.lang.String stringValueOfConfigTbr2 = null;
        float configTbr2 = 0.0F;
        java.lang.String configUnit = null;
        // Each input is read into a local once, so the whole pass uses the same objects even if a
        // setter runs at the same time.
        com.telnolia.hihealthy.sjjk.home.mine.notification.m.SJJKNoticeModel model = mModel;
        java.lang.String mMethodArrModelGetGlucoseMethod1 = null;
        java.lang.String mMethodArrModelGetEmergencyMethod1 = null;
        int modelRapidGlucoseMethod1 = 0;
        com.telnolia.hihealthy.sjjk.home.mine.notification.v.SJJKNoticeActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterUpperClickAndroidViewViewOnClickListenerValue = null;
        android.view.View.OnClickListener presenterUpdateStartTimeClickAndroidViewViewOnClickListenerValue = null;
        com.telnolia.hihealthy.sjjk.config.SJJKConfig config = mConfig;
        android.view.View.OnClickListener presenterGlucoseThresholdClickAndroidViewViewOnClickListenerValue = null;
        int modelEmergencyMethod1 = 0;
        android.view.View.OnClickListener presenterEmergencyThresholdClickAndroidViewViewOnClickListenerValue = null;
        java.util.List<java.lang.String> methodArr = mMethodArr;
        int modelGlucoseMethod1 = 0;
        android.view.View.OnClickListener presenterRapidMethodClickAndroidViewViewOnClickListenerValue = null;
        android.view.View.OnClickListener presenterEmergencyMethodClickAndroidViewViewOnClickListenerValue = null;
        android.view.View.OnClickListener presenterGlucoseMethodClickAndroidViewViewOnClickListenerValue = null;
        android.view.View.OnClickListener presenterUpdateEndTimeClickAndroidViewViewOnClickListenerValue = null;
        android.view.View.OnClickListener presenterLowerClickAndroidViewViewOnClickListenerValue = null;

        // 0x3fff9 covers the model, methodArr, every model property bit and the full-refresh bit.
        // It leaves out presenter (0x2) and config (0x4), so setting only those skips all model
        // reads.
        if ((dirtyFlags & 0x3fff9L) != 0) {


            // Mask 0x20021 is full refresh, sensorStatus (0x20) or a new model (0x1). Only a
            // status of exactly 1 checks the switch; 0, 2 or a null model leaves it unchecked.
            if ((dirtyFlags & 0x20021L) != 0) {
                    // read model != null ? model.getSensorStatus() : 0
                    modelSensorStatus = ((model != null) ? (model.getSensorStatus()) : (0));


                    // read (model != null ? model.getSensorStatus() : 0) == 1
                    modelSensorStatusEqualsOneModelGetSensorStatus = (modelSensorStatus) == (1);
            }
            if ((dirtyFlags & 0x20081L) != 0) {
                    // read model != null ? model.getGlucoseEffectiveEndTime() : null
                    modelGlucoseEffectiveEndTime = ((model != null) ? (model.getGlucoseEffectiveEndTime()) : (null));
            }
            // The threshold is formatted into minute_alert_frequency as an int argument. With a
            // null model the formatted value is 0.
            if ((dirtyFlags & 0x20401L) != 0) {
                    // read model != null ? model.getGlucoseThreshold() : 0
                    modelGlucoseThreshold = ((model != null) ? (model.getGlucoseThreshold()) : (0));
                    // read @string/minute_alert_frequency
                    stringValueOfModelGlucoseThreshold2 = textRangeFrequency.getResources().getString(R.string.minute_alert_frequency, modelGlucoseThreshold);
            }
            // Subtracting 1 turns the stored method into a list index. With a null model the index
            // is -1, which yields a null label.
            if ((dirtyFlags & 0x21009L) != 0) {
                    // read model != null ? model.getRapidGlucoseMethod() : 0
                    modelRapidGlucoseMethod = ((model != null) ? (model.getRapidGlucoseMethod()) : (0));
                    // read (model != null ? model.getRapidGlucoseMethod() : 0) - 1
                    modelRapidGlucoseMethod1 = (modelRapidGlucoseMethod) - (1);


            }
            if ((dirtyFlags & 0x20209L) != 0) {
                    // read model != null ? model.getGlucoseMethod() : 0
                    modelGlucoseMethod = ((model != null) ? (model.getGlucoseMethod()) : (0));
                    // read (model != null ? model.getGlucoseMethod() : 0) - 1
                    modelGlucoseMethod1 = (modelGlucoseMethod) - (1);


            }
            if ((dirtyFlags & 0x24009L) != 0) {
                    // read model != null ? model.getEmergencyMethod() : 0
                    modelEmergencyMethod = ((model != null) ? (model.getEmergencyMethod()) : (0));
                    // read (model != null ? model.getEmergencyMethod() : 0) - 1
                    modelEmergencyMethod1 = (modelEmergencyMethod) - (1);


            }
            if ((dirtyFlags & 0x20041L) != 0) {
                    // read model != null ? model.getGlucoseEffectiveStartTime() : null
                    modelGlucoseEffectiveStartTime = ((model != null) ? (model.getGlucoseEffectiveStartTime()) : (null));
            }
            if ((dirtyFlags & 0x22001L) != 0) {
                    // read model != null ? model.getEmergencyStatus() : 0
                    modelEmergencyStatus = ((model != null) ? (model.getEmergencyStatus()) : (0));


                    // read (model != null ? model.getEmergencyStatus() : 0) == 1
                    modelEmergencyStatusEqualsOneModelGetEmergencyStatus = (modelEmergencyStatus) == (1);
            }
            if ((dirtyFlags & 0x20011L) != 0) {
                    // read model != null ? model.getSignalLossStatus() : 0
                    modelSignalLossStatus = ((model != null) ? (model.getSignalLossStatus()) : (0));


                    // read (model != null ? model.getSignalLossStatus() : 0) == 1
                    modelSignalLossStatusEqualsOneModelGetSignalLossStatus = (modelSignalLossStatus) == (1);
            }
            // Only a status of exactly 1 makes layoutTemp VISIBLE; any other value, or a null
            // model, makes it GONE.
            if ((dirtyFlags & 0x30001L) != 0) {
                    // read model != null ? model.getBodyTemperatureStatus() : 0
                    modelTemperatureStatus = ((model != null) ? (model.getBodyTemperatureStatus()) : (0));


                    // read (model != null ? model.getBodyTemperatureStatus() : 0) == 1
                    modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus = (modelTemperatureStatus) == (1);
                // Bits 0x80000 and 0x40000 are set only in the local copy, recording which branch
                // of the visibility choice was taken. mDirtyFlags itself is not changed.
                if((dirtyFlags & 0x30001L) != 0) {
                    if(modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus ? View.VISIBLE : View.GONE
                    modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus1 = ((modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x20801L) != 0) {
                    // read model != null ? model.getRapidGlucoseStatus() : 0
                    modelRapidGlucoseStatus = ((model != null) ? (model.getRapidGlucoseStatus()) : (0));


                    // read (model != null ? model.getRapidGlucoseStatus() : 0) == 1
                    modelRapidGlucoseStatusEqualsOneModelGetRapidGlucoseStatus = (modelRapidGlucoseStatus) == (1);
            }
            // Uses the same minute_alert_frequency string as the glucose threshold, but with
            // emergencyThreshold, and fires on bit 0x8000.
            if ((dirtyFlags & 0x28001L) != 0) {
                    // read model != null ? model.getEmergencyThreshold() : 0
                    modelEmergencyThreshold = ((model != null) ? (model.getEmergencyThreshold()) : (0));
                    // read @string/minute_alert_frequency
                    stringValueOfModelEmergencyThreshold = textEmergencyFrequency.getResources().getString(R.string.minute_alert_frequency, modelEmergencyThreshold);
            }
            if ((dirtyFlags & 0x20101L) != 0) {
                    // read model != null ? model.getGlucoseStatus() : 0
                    modelGlucoseStatus = ((model != null) ? (model.getGlucoseStatus()) : (0));


                    // read (model != null ? model.getGlucoseStatus() : 0) == 1
                    modelGlucoseStatusEqualsOneModelGetGlucoseStatus = (modelGlucoseStatus) == (1);
            }
        }
        // Mask 0x20002 fires on a new presenter or a full refresh. Model changes never rebuild the
        // listeners.
        if ((dirtyFlags & 0x20002L) != 0) {

                // When the presenter is null, all nine values stay null, and the
                // setOnClickListener calls below remove any earlier listener from the rows.
                if (presenter != null) {
                    // read presenter::upperClick
                    presenterUpperClickAndroidViewViewOnClickListenerValue = (((mPresenterUpperClickAndroidViewViewOnClickListener == null) ? (mPresenterUpperClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterUpperClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::updateStartTimeClick
                    presenterUpdateStartTimeClickAndroidViewViewOnClickListenerValue = (((mPresenterUpdateStartTimeClickAndroidViewViewOnClickListener == null) ? (mPresenterUpdateStartTimeClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterUpdateStartTimeClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::glucoseThresholdClick
                    presenterGlucoseThresholdClickAndroidViewViewOnClickListenerValue = (((mPresenterGlucoseThresholdClickAndroidViewViewOnClickListener == null) ? (mPresenterGlucoseThresholdClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterGlucoseThresholdClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::emergencyThresholdClick
                    presenterEmergencyThresholdClickAndroidViewViewOnClickListenerValue = (((mPresenterEmergencyThresholdClickAndroidViewViewOnClickListener == null) ? (mPresenterEmergencyThresholdClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterEmergencyThresholdClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::rapidMethodClick
                    presenterRapidMethodClickAndroidViewViewOnClickListenerValue = (((mPresenterRapidMethodClickAndroidViewViewOnClickListener == null) ? (mPresenterRapidMethodClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterRapidMethodClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::emergencyMethodClick
                    presenterEmergencyMethodClickAndroidViewViewOnClickListenerValue = (((mPresenterEmergencyMethodClickAndroidViewViewOnClickListener == null) ? (mPresenterEmergencyMethodClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterEmergencyMethodClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::glucoseMethodClick
                    presenterGlucoseMethodClickAndroidViewViewOnClickListenerValue = (((mPresenterGlucoseMethodClickAndroidViewViewOnClickListener == null) ? (mPresenterGlucoseMethodClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterGlucoseMethodClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::updateEndTimeClick
                    presenterUpdateEndTimeClickAndroidViewViewOnClickListenerValue = (((mPresenterUpdateEndTimeClickAndroidViewViewOnClickListener == null) ? (mPresenterUpdateEndTimeClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterUpdateEndTimeClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::lowerClick
                    presenterLowerClickAndroidViewViewOnClickListenerValue = (((mPresenterLowerClickAndroidViewViewOnClickListener == null) ? (mPresenterLowerClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterLowerClickAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x20004L) != 0) {

                // When config is null, configUnit stays null and configTbr2 stays 0.0F. The texts
                // below are still built, so textMin2 reads "0.0 null". With tbr2 4.0, it reads
                // "4.0 " followed by the unit.
                if (config != null) {
                    // read config.unit
                    configUnit = config.getUnit();
                    // read config.tbr2
                    configTbr2 = config.getTbr2();
                }
                // read @string/expected_glucose_change
                stringValueOfConfigTbr1 = mboundView15.getResources().getString(R.string.expected_glucose_change, configUnit);
                // read config.tbr2 + " " + config.unit
                stringValueOfConfigTbr2 = configTbr2 + " " + configUnit;
        }

        // Each method label is looked up 1-based: a method value of 1 reads methodArr element 0,
        // so an emergencyMethod of 3 reads methodArr.get(2). A method value outside 1 to
        // methodArr.size(), such as 0, gives a null label. Each lookup runs only when its own
        // mask matched. A label whose inputs did not change stays null here, and the matching
        // setText below is skipped for it.
        if ((dirtyFlags & 0x25209L) != 0) {

                    // read methodArr != null ? getFromList(methodArr, model.emergencyMethod - 1) : null
                    mMethodArrModelGetEmergencyMethod1 = ((((dirtyFlags & 0x24009L) != 0) && (methodArr != null)) ? (getFromList(methodArr, modelEmergencyMethod1)) : (null));
                    // read methodArr != null ? getFromList(methodArr, model.rapidGlucoseMethod - 1) : null
                    mMethodArrModelGetRapidGlucoseMethod1 = ((((dirtyFlags & 0x21009L) != 0) && (methodArr != null)) ? (getFromList(methodArr, modelRapidGlucoseMethod1)) : (null));
                    // read methodArr != null ? getFromList(methodArr, model.glucoseMethod - 1) : null
                    mMethodArrModelGetGlucoseMethod1 = ((((dirtyFlags & 0x20209L) != 0) && (methodArr != null)) ? (getFromList(methodArr, modelGlucoseMethod1)) : (null));
        }
        // Visibility and the temperature switch share one condition, so the layout is shown
        // exactly when the switch is checked.
        if ((dirtyFlags & 0x30001L) != 0) {

            this.layoutTemp.setVisibility(modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus1);
            com.telnolia.hihealthy.sjjk.tools.SwitchButton.setChecked(this.switchTemp, modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus);
        }
        // Row wiring: mboundView8 goes to upperClick, 9 to lowerClick, 10 to glucoseMethodClick,
        // 12 to glucoseThresholdClick, 16 to rapidMethodClick, 20 to emergencyMethodClick and 22
        // to emergencyThresholdClick. The two time layouts go to the start-time and end-time
        // handlers.
        if ((dirtyFlags & 0x20002L) != 0) {

            this.glucoseEffectiveEndTime.setOnClickListener(presenterUpdateEndTimeClickAndroidViewViewOnClickListenerValue);
            this.glucoseEffectiveStartTime.setOnClickListener(presenterUpdateStartTimeClickAndroidViewViewOnClickListenerValue);
            this.mboundView10.setOnClickListener(presenterGlucoseMethodClickAndroidViewViewOnClickListenerValue);
            this.mboundView12.setOnClickListener(presenterGlucoseThresholdClickAndroidViewViewOnClickListenerValue);
            this.mboundView16.setOnClickListener(presenterRapidMethodClickAndroidViewViewOnClickListenerValue);
            this.mboundView20.setOnClickListener(presenterEmergencyMethodClickAndroidViewViewOnClickListenerValue);
            this.mboundView22.setOnClickListener(presenterEmergencyThresholdClickAndroidViewViewOnClickListenerValue);
            this.mboundView8.setOnClickListener(presenterUpperClickAndroidViewViewOnClickListenerValue);
            this.mboundView9.setOnClickListener(presenterLowerClickAndroidViewViewOnClickListenerValue);
        }
        // Both config texts are written together because both depend only on bit 0x4 or a full
        // refresh.
        if ((dirtyFlags & 0x20004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stringValueOfConfigTbr1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textMin2, stringValueOfConfigTbr2);
        }
        if ((dirtyFlags & 0x22001L) != 0) {

            com.telnolia.hihealthy.sjjk.tools.SwitchButton.setChecked(this.switchEmergency, modelEmergencyStatusEqualsOneModelGetEmergencyStatus);
        }
        if ((dirtyFlags & 0x20101L) != 0) {

            com.telnolia.hihealthy.sjjk.tools.SwitchButton.setChecked(this.switchGlucose, modelGlucoseStatusEqualsOneModelGetGlucoseStatus);
        }
        if ((dirtyFlags & 0x20801L) != 0) {

            com.telnolia.hihealthy.sjjk.tools.SwitchButton.setChecked(this.switchRapid, modelRapidGlucoseStatusEqualsOneModelGetRapidGlucoseStatus);
        }
        if ((dirtyFlags & 0x20021L) != 0) {

            com.telnolia.hihealthy.sjjk.tools.SwitchButton.setChecked(this.switchSensor, modelSensorStatusEqualsOneModelGetSensorStatus);
        }
        if ((dirtyFlags & 0x20011L) != 0) {

            // Calls the switch's own setChecked, whereas the other switches go through the static
            // SwitchButton.setChecked with the view as an argument.
            this.switchSignal.setChecked(modelSignalLossStatusEqualsOneModelGetSignalLossStatus);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmergencyFrequency, stringValueOfModelEmergencyThreshold);
        }
        // This mask matches the one that computed the label, so the label written is always
        // freshly computed. It is null when methodArr is null or the index is out of range.
        if ((dirtyFlags & 0x24009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textEmergencyMode, mMethodArrModelGetEmergencyMethod1);
        }
        if ((dirtyFlags & 0x20401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRangeFrequency, stringValueOfModelGlucoseThreshold2);
        }
        if ((dirtyFlags & 0x20209L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRangeMode, mMethodArrModelGetGlucoseMethod1);
        }
        if ((dirtyFlags & 0x21009L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textRapidMode, mMethodArrModelGetRapidGlucoseMethod1);
        }
        if ((dirtyFlags & 0x20081L) != 0) {

            // Receives null, and so shows empty text, when the model is null or
            // getGlucoseEffectiveEndTime returns null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimeEnd, modelGlucoseEffectiveEndTime);
        }
        if ((dirtyFlags & 0x20041L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTimeStart, modelGlucoseEffectiveStartTime);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the presenter that onClick forwards to. It is replaced on every bind through
         * setValue.
         */
        private SJJKNoticeActivity.Presenter value;
        /**
         * Returning null for a null presenter lets the caller's expression yield no listener.
         * Returning this lets one expression both update and attach the cached instance.
         */
        public OnClickListenerImpl setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because a listener reaches a
            // view only through a setValue call with a non-null presenter.
            this.value.upperClick(arg0); 
        }
    }
    /**
     * Attached to glucoseEffectiveStartTime; forwards clicks to updateStartTimeClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SJJKNoticeActivity.Presenter value;
        public OnClickListenerImpl1 setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateStartTimeClick(arg0); 
        }
    }
    /**
     * Attached to the mboundView12 row; forwards clicks to glucoseThresholdClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private SJJKNoticeActivity.Presenter value;
        public OnClickListenerImpl2 setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.glucoseThresholdClick(arg0); 
        }
    }
    /**
     * Attached to the mboundView22 row; forwards clicks to emergencyThresholdClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private SJJKNoticeActivity.Presenter value;
        public OnClickListenerImpl3 setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.emergencyThresholdClick(arg0); 
        }
    }
    /**
     * Attached to the mboundView16 row; forwards clicks to rapidMethodClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private SJJKNoticeActivity.Presenter value;
        public OnClickListenerImpl4 setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.rapidMethodClick(arg0); 
        }
    }
    /**
     * Attached to the mboundView20 row; forwards clicks to emergencyMethodClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private SJJKNoticeActivity.Presenter value;
        public OnClickListenerImpl5 setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.emergencyMethodClick(arg0); 
        }
    }
    /**
     * Attached to the mboundView10 row; forwards clicks to glucoseMethodClick.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private SJJKNoticeActivity.Presenter value;
        public OnClickListenerImpl6 setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.glucoseMethodClick(arg0); 
        }
    }
    /**
     * Attached to glucoseEffectiveEndTime; forwards clicks to updateEndTimeClick.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private SJJKNoticeActivity.Presenter value;
        public OnClickListenerImpl7 setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.updateEndTimeClick(arg0); 
        }
    }
    /**
     * Attached to the mboundView9 row; forwards clicks to lowerClick, the partner of upperClick on
     * mboundView8.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private SJJKNoticeActivity.Presenter value;
        public OnClickListenerImpl8 setValue(SJJKNoticeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.lowerClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): config
        flag 3 (0x8L): methodArr
        flag 4 (0x10L): model.signalLossStatus
        flag 5 (0x20L): model.sensorStatus
        flag 6 (0x40L): model.glucoseEffectiveStartTime
        flag 7 (0x80L): model.glucoseEffectiveEndTime
        flag 8 (0x100L): model.glucoseStatus
        flag 9 (0x200L): model.glucoseMethod
        flag 10 (0x400L): model.glucoseThreshold
        flag 11 (0x800L): model.rapidGlucoseStatus
        flag 12 (0x1000L): model.rapidGlucoseMethod
        flag 13 (0x2000L): model.emergencyStatus
        flag 14 (0x4000L): model.emergencyMethod
        flag 15 (0x8000L): model.emergencyThreshold
        flag 16 (0x10000L): model.bodyTemperatureStatus
        flag 17 (0x20000L): null
        flag 18 (0x40000L): modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus ? View.VISIBLE : View.GONE (false)
        flag 19 (0x80000L): modelTemperatureStatusEqualsOneModelGetBodyTemperatureStatus ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
