/*
 * Connects the search-help screen to an SJJKSearchHelpActivity.Presenter by turning the presenter
 * into click listeners on eight views. The public constructor finds views in the root and hands
 * the typed views to the superclass. It then queues a first bind. setPresenter or invalidateAll
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings takes a snapshot of the bits,
 * clears them, wraps the presenter in six reusable OnClickListenerImpl holders and attaches them.
 * mDirtyFlags is the shared state and is only read or written while holding this binding's lock.
 * The listener holders are built once and reused: a later presenter just replaces the reference
 * they forward to.
 */
package com.telnolia.hihealthy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telnolia.hihealthy.R;

public class ActivitySjjksearchhelpappBindingImpl extends ActivitySjjksearchhelpappBinding  {

    /**
     * The layout has no included layouts, so mapBindings is given no include information.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource id of each view reached only by id to its slot in the bindings array.
     * Slots 0 to 8 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 9 to 44 come from this table. Together with slots 0 to 8 they fill the 45 entries
        // that the constructor asks mapBindings for.
        sViewsWithIds.put(R.id.layout_search_help, 9);
        sViewsWithIds.put(R.id.btn_back, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.edit_search, 12);
        sViewsWithIds.put(R.id.layout_search, 13);
        sViewsWithIds.put(R.id.for_crowd_con, 14);
        sViewsWithIds.put(R.id.image_up, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.for_crowd_answer, 17);
        sViewsWithIds.put(R.id.wear_con, 18);
        sViewsWithIds.put(R.id.wear_line, 19);
        sViewsWithIds.put(R.id.wear_answer2, 20);
        sViewsWithIds.put(R.id.water_proof_con, 21);
        sViewsWithIds.put(R.id.water_proof_image_up, 22);
        sViewsWithIds.put(R.id.water_proof_line, 23);
        sViewsWithIds.put(R.id.water_proof_answer, 24);
        sViewsWithIds.put(R.id.wear_con1, 25);
        sViewsWithIds.put(R.id.wear_line1, 26);
        sViewsWithIds.put(R.id.wear_answer1, 27);
        sViewsWithIds.put(R.id.wear_answer3, 28);
        sViewsWithIds.put(R.id.wear_answer4, 29);
        sViewsWithIds.put(R.id.water_proof_con1, 30);
        sViewsWithIds.put(R.id.water_proof_image_up1, 31);
        sViewsWithIds.put(R.id.water_proof_line1, 32);
        sViewsWithIds.put(R.id.water_proof_answer1, 33);
        sViewsWithIds.put(R.id.wear_con5, 34);
        sViewsWithIds.put(R.id.wear_image_up5, 35);
        sViewsWithIds.put(R.id.wear_line5, 36);
        sViewsWithIds.put(R.id.wear_answer5, 37);
        sViewsWithIds.put(R.id.wear_answer6, 38);
        sViewsWithIds.put(R.id.wear_answer7, 39);
        sViewsWithIds.put(R.id.wear_answer8, 40);
        sViewsWithIds.put(R.id.wear_answer9, 41);
        sViewsWithIds.put(R.id.index_re, 42);
        sViewsWithIds.put(R.id.empty_image, 43);
        sViewsWithIds.put(R.id.empty_title, 44);
    }
    // listeners
    private OnClickListenerImpl mPresenterWearClickAndroidViewViewOnClickListener;
    /**
     * Like the holder field just above, these start null. executeBindings creates each one the
     * first time it sees a non-null presenter and then keeps reusing it.
     */
    private OnClickListenerImpl1 mPresenterWaterproofClick1AndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterWearDetailsClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterWearClick1AndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterForCrowdClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterWaterproofClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and returns a 45-slot Object array. The private constructor
     * then casts that array into typed views.
     */
    public ActivitySjjksearchhelpappBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type expected at that position in the superclass constructor. If a
     * slot index and a view type disagree, construction fails with a ClassCastException.
     */
    private ActivitySjjksearchhelpappBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // These views were located without a table id. Clearing their tags once they are held as
        // fields leaves the views with no leftover binding tag.
        this.forCrowdProblem.setTag(null);
        this.main.setTag(null);
        this.waterProofProblem.setTag(null);
        this.waterProofProblem1.setTag(null);
        this.wearImageUp.setTag(null);
        this.wearImageUp1.setTag(null);
        this.wearProblem.setTag(null);
        this.wearProblem1.setTag(null);
        this.wearProblem5.setTag(null);
        // Ties the root view to this binding so that later binding lookups on that view return
        // this instance.
        setRootTag(root);
        // The first bind always runs the listener block, even if setPresenter is never called. In
        // that case the listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here: 0x2 falls inside the 0x3 mask that
                // executeBindings tests, so every binding is redone. For example, 0x2 & 0x3 = 0x2,
                // which is not zero.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now, so several invalidations
        // in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setPresenter passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller that this layout has no such variable.
        if (19 == variableId) {
            // If a value of the wrong type is passed with id 19, this cast throws a
            // ClassCastException.
            setPresenter((com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter Presenter) {
        // Null is accepted. On the next bind, a null presenter leaves every listener local null,
        // which removes the click handlers.
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps a pending 0x2 full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding's presenter property, using the same id 19 that
        // setVariable matches.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits under one lock means a setter that runs during this pass
        // sets a fresh bit and triggers another rebind. Its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once, so all six listeners wrap the same instance even if
        // setPresenter is called while this pass runs.
        com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterWearClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterWaterproofClick1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterWearDetailsClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterWearClick1AndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterForCrowdClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterWaterproofClickAndroidViewViewOnClickListener = null;
        // Both the presenter bit 0x1 and the full-rebind bit 0x2 fall inside 0x3. Either one
        // causes all six listeners to be recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // read presenter::wearClick
                if (presenter != null) {
                    // The holder is created only once. Later passes reuse it and just swap its
                    // presenter.
                    if (mPresenterWearClickAndroidViewViewOnClickListener == null) {
                        mPresenterWearClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns null only for a null presenter, and this branch rules that
                    // out, so the local gets the holder itself.
                    presenterWearClickAndroidViewViewOnClickListener = mPresenterWearClickAndroidViewViewOnClickListener.setValue(presenter);
                }
                // read presenter::waterproofClick1
                if (presenter != null) {
                    if (mPresenterWaterproofClick1AndroidViewViewOnClickListener == null) {
                        mPresenterWaterproofClick1AndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    presenterWaterproofClick1AndroidViewViewOnClickListener = mPresenterWaterproofClick1AndroidViewViewOnClickListener.setValue(presenter);
                }
                // read presenter::wearDetailsClick
                if (presenter != null) {
                    if (mPresenterWearDetailsClickAndroidViewViewOnClickListener == null) {
                        mPresenterWearDetailsClickAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    presenterWearDetailsClickAndroidViewViewOnClickListener = mPresenterWearDetailsClickAndroidViewViewOnClickListener.setValue(presenter);
                }
                // read presenter::wearClick1
                if (presenter != null) {
                    if (mPresenterWearClick1AndroidViewViewOnClickListener == null) {
                        mPresenterWearClick1AndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    presenterWearClick1AndroidViewViewOnClickListener = mPresenterWearClick1AndroidViewViewOnClickListener.setValue(presenter);
                }
                // read presenter::forCrowdClick
                if (presenter != null) {
                    if (mPresenterForCrowdClickAndroidViewViewOnClickListener == null) {
                        mPresenterForCrowdClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    presenterForCrowdClickAndroidViewViewOnClickListener = mPresenterForCrowdClickAndroidViewViewOnClickListener.setValue(presenter);
                }
                // read presenter::waterproofClick
                if (presenter != null) {
                    if (mPresenterWaterproofClickAndroidViewViewOnClickListener == null) {
                        mPresenterWaterproofClickAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    presenterWaterproofClickAndroidViewViewOnClickListener = mPresenterWaterproofClickAndroidViewViewOnClickListener.setValue(presenter);
                }
        }
        // When the presenter is null, every local is still null here, so each view has its click
        // listener removed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.forCrowdProblem.setOnClickListener(presenterForCrowdClickAndroidViewViewOnClickListener);
            this.waterProofProblem.setOnClickListener(presenterWaterproofClickAndroidViewViewOnClickListener);
            this.waterProofProblem1.setOnClickListener(presenterWaterproofClick1AndroidViewViewOnClickListener);
            // wearImageUp, wearImageUp1 and wearProblem share one holder, so all three call
            // wearClick.
            this.wearImageUp.setOnClickListener(presenterWearClickAndroidViewViewOnClickListener);
            this.wearImageUp1.setOnClickListener(presenterWearClickAndroidViewViewOnClickListener);
            this.wearProblem.setOnClickListener(presenterWearClickAndroidViewViewOnClickListener);
            this.wearProblem1.setOnClickListener(presenterWearClick1AndroidViewViewOnClickListener);
            this.wearProblem5.setOnClickListener(presenterWearDetailsClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this holder forwards clicks to. It is replaced on each bind that has a
         * non-null presenter.
         */
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value;
        public OnClickListenerImpl setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener, which then removes the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the presenter can tell which of the three views
            // sharing this holder was tapped.
            this.value.wearClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on waterProofProblem1 to the presenter.
            this.value.waterproofClick1(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on wearProblem5 to the presenter.
            this.value.wearDetailsClick(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value;
        public OnClickListenerImpl3 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on wearProblem1 to the presenter.
            this.value.wearClick1(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value;
        public OnClickListenerImpl4 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on forCrowdProblem to the presenter.
            this.value.forCrowdClick(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value;
        public OnClickListenerImpl5 setValue(com.telnolia.hihealthy.sjjk.home.encyclopedia.v.SJJKSearchHelpActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on waterProofProblem to the presenter.
            this.value.waterproofClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
