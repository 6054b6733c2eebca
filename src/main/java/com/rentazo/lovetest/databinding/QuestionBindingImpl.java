/*
 * Maps the question layout's four views into slots and keeps a QuestionViewModel reference.
 * setViewModel stores that reference without calling updateRegistration or requestRebind and
 * without setting a dirty bit. invalidateAll and onFieldChange set bits 0x2 and 0x1 under a lock
 * on this. executeBindings swaps the bits out, and hasPendingBindings reports whether any bit is
 * set.
 */
package com.rentazo.lovetest.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.ads.AdView;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.rentazo.lovetest.BR;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.viewmodel.QuestionViewModel;

/**
 * No view here reads the view model, so the dirty bits only record that a change happened. executeBindings()
 * clears them without touching any view.
 */
public class QuestionBindingImpl extends QuestionBinding {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views With Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Indexes 1-3 hold the card stack, the progress view and the ad. Index 0 is the root
        // layout, whose tag the constructor clears.
        sViewsWithIds.put(R.id.swipecardview, 1);
        sViewsWithIds.put(R.id.user_progress, 2);
        sViewsWithIds.put(R.id.adview_ask, 3);
    }

    // Property Items
    private long mDirtyFlags = -1L;

    public QuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for four view slots (0-3) and one observable field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , ((AdView) bindings[3])
            , ((ConstraintLayout) bindings[0])
            , ((SwipeDirectionalView) bindings[1])
            , ((CircleProgressView) bindings[2])
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x2 and requests a rebind; that pass only clears the bits.
        invalidateAll();
    }

    /**
     * Field 0 sets 0x1 and returns true; any other id returns false.
     */
    private boolean onChangeViewModel(QuestionViewModel ViewModel, int fieldId) {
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((QuestionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(QuestionViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    // Called when an observed field changes
    @Override
    protected boolean onFieldChange(int  localFieldId, Object object, final int fieldId) {
        // Local field 0 is the only slot; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((QuestionViewModel) object, fieldId);
        }
        return false;
    }

    // No view depends on the view model, so only the dirty flags are cleared
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the bits under the lock, so hasPendingBindings turns false once a pass begins.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // Whether a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, because the flags start nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2, replacing any pending 0x1.
            mDirtyFlags = 1L << 1;
        }
        requestRebind();
    }

}
