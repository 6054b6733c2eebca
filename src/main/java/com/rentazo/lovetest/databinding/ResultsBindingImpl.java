/*
 * Binds a ResultsViewModel to the results screen; its only view work is wiring the two buttons to
 * onHomeClick and onShareClick through PositionClickListener ids. setViewModel and field-0 changes
 * set bit 0x1, and invalidateAll sets 0x2. executeBindings swaps the bits out under a lock on
 * this, and only 0x2 installs the listeners. Clicks read mViewModel when they happen, so a model
 * set after the wiring is still used. The root layout is kept in a private field here.
 */
package com.rentazo.lovetest.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.ads.AdView;
import com.rentazo.lovetest.BR;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.ui.listener.PositionClickListener;
import com.rentazo.lovetest.viewmodel.ResultsViewModel;

public class ResultsBindingImpl extends ResultsBinding implements PositionClickListener.Callback {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views With Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 3-7 come from these ids. Indexes 0-2 (the root and both buttons) are not listed,
        // and the constructor clears their tags.
        sViewsWithIds.put(R.id.guideline_top_circle, 3);
        sViewsWithIds.put(R.id.text_score, 4);
        sViewsWithIds.put(R.id.guideline_bottom_circle, 5);
        sViewsWithIds.put(R.id.txt_circle_footer, 6);
        sViewsWithIds.put(R.id.adview_results, 7);
    }

    // Listeners
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;

    // Property Items
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ResultsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for eight view slots (0-7) and one observable field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ResultsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , ((AdView) bindings[7])
            , ((Button) bindings[1])
            , ((Button) bindings[2])
            , ((Guideline) bindings[3])
            , ((Guideline) bindings[5])
            , ((CircleProgressView) bindings[4])
            , ((TextView) bindings[6])
        );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        // Index 0 is cast here, since the base class has no field for the root layout.
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new PositionClickListener(this, 2);
        secondaryClickListener = new PositionClickListener(this, 1);
        // Sets 0x2 and requests a rebind, so the first pass attaches both click listeners.
        invalidateAll();
    }

    /**
     * Field 0 sets 0x1 and returns true. executeBindings does nothing for 0x1 alone, so the pass
     * this causes changes no view.
     */
    private boolean onChangeViewModel(ResultsViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 calls onHomeClick and id 2 calls onShareClick, each with the clicked view; both are
     * skipped while no model is set.
     */
    @Override
    public final void onItemClick(int sourceViewId, View callbackArg_0) {
        ResultsViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceViewId) {
            case 1: {
                    viewModelJavaLangObjectNull = (viewModel) != null;
                    if (viewModelJavaLangObjectNull) {


                        viewModel.onHomeClick(callbackArg_0);
                    }
                    break;
            }
            case 2: {

                    viewModelJavaLangObjectNull = (viewModel) != null;
                    if (viewModelJavaLangObjectNull) {

                        viewModel.onShareClick(callbackArg_0);
                        }

                break;
            }
        }
    }

    /**
     * Returns true only for BR.viewModel; for that id, an object of another type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ResultsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ResultsViewModel viewModel) {
        // Registering the model in slot 0 sends its change notices to onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is recorded, but executeBindings() acts only on 0x2, so replacing the model changes no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules a pass even though 0x1 alone leaves the views unchanged.
        super.requestRebind();
    }

    // Called when an observed field changes
    @Override
    protected boolean onFieldChange(int  localFieldId, Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResultsViewModel) object, fieldId);
        }
        return false;
    }

    // Applies pending changes to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a bit set afterwards waits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.rentazo.lovetest.viewmodel.ResultsViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x2L) != 0) {
            // primaryButton gets the id 1 listener (onHomeClick) and secondaryButton the id 2
            // listener (onShareClick).
            this.primaryButton.setOnClickListener(secondaryClickListener);
            this.secondaryButton.setOnClickListener(primaryClickListener);
        }
    }

    // Whether a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, including the -1 start value, mean a pass is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending 0x1 is replaced by 0x2.
            mDirtyFlags = 1L << 1;
        }
        requestRebind();
    }

}
