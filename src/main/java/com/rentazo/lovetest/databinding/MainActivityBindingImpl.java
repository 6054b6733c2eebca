/*
 * Binds a MainViewModel to the main form. It writes the model's friend name into nameInput, copies
 * typed text back through setFriendName, and sends the two button clicks to onShareClick and
 * validateAndProceed. Pending work is kept as bits in mDirtyFlags under a lock on this, and
 * executeBindings swaps the bits out and applies them. Until setViewModel stores a model, each
 * click and text change finds null and does nothing.
 */
package com.rentazo.lovetest.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdView;
import com.rentazo.lovetest.BR;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.ui.listener.PositionClickListener;
import com.rentazo.lovetest.viewmodel.MainViewModel;

/**
 * Two dirty bits drive executeBindings(). 0x1 is set when the view model is replaced or reports field 0 changed.
 * 0x2 is set by invalidateAll to attach the click listeners and the name watcher.
 */
public class MainActivityBindingImpl extends MainActivityBinding implements PositionClickListener.Callback {

    // Includes
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views With Ids
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps a layout view to its index in the bindings array. Indexes 0-3 are not
        // listed here, and the constructor clears the tags of the views at those indexes.
        sViewsWithIds.put(R.id.my_toolbar, 4);
        sViewsWithIds.put(R.id.text_logo, 5);
        sViewsWithIds.put(R.id.text_friend_name_layout, 6);
        sViewsWithIds.put(R.id.text_friend_years_layout, 7);
        sViewsWithIds.put(R.id.text_friend_age, 8);
        sViewsWithIds.put(R.id.adview_main, 9);
    }

    // Listeners
    private final View.OnClickListener primaryClickListener;
    private final View.OnClickListener secondaryClickListener;

    // Inverses
    private android.databinding.InverseBindingListener nameWatcher = new android.databinding.InverseBindingListener(){
        // Runs after nameInput's text changes. It reads the current text and stores it with
        // setFriendName, so the model follows the field.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFriendName()
            String viewModelGetFriendNameJavaLangStringNull = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // Inverse of viewModel
            MainViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != null;
            if (viewModelJavaLangObjectNull) {




                viewModel.setFriendName(((String) (viewModelGetFriendNameJavaLangStringNull)));
            }
        }
    };

    // Property Items
    private long mDirtyFlags = -1L;

    public MainActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for ten view slots (0-9), which the private constructor then casts to their view
        // types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields; updateRegistration uses slot 0 of it for the
        // view model.
        super(bindingComponent, root, 1
            , ((AdView) bindings[9])
            , ((Button) bindings[3])
            , ((Button) bindings[2])
            , ((ConstraintLayout) bindings[0])
            , ((Toolbar) bindings[4])
            , ((TextInputEditText) bindings[8])
            , ((TextInputEditText) bindings[1])
            , ((TextInputLayout) bindings[6])
            , ((TextInputLayout) bindings[7])
            , ((AppCompatTextView) bindings[5])
        );
        // Clears the tags on the views at indexes 0-3 after mapping; setRootTag then marks the
        // root with this binding.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.rootLayout.setTag(null);
        this.nameInput.setTag(null);
        setRootTag(root);
        // listeners
        primaryClickListener = new PositionClickListener(this, 2);
        // Id 2 goes to primaryButton and id 1 to secondaryButton once executeBindings installs
        // them. Pressing primaryButton therefore shares, and pressing secondaryButton validates
        // the name.
        secondaryClickListener = new PositionClickListener(this, 1);
        // Assigns 0x2 over the -1 start value and requests a rebind, so the first pass installs
        // the listeners and the watcher and reads the name.
        invalidateAll();
    }

    /**
     * Any field id other than 0 returns false, reporting that nothing changed.
     */
    private boolean onChangeViewModel(MainViewModel ViewModel, int fieldId) {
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
     * sourceViewId is the number given to a PositionClickListener: 1 validates and proceeds, 2
     * shares, and any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceViewId, View callbackArg_0) {
        MainViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceViewId) {
            case 1: {
                    viewModelJavaLangObjectNull = (viewModel) != null;
                    if (viewModelJavaLangObjectNull) {




                        // The name comes from the model, not the field, so it holds whatever
                        // nameWatcher last copied there.
                        viewModel.validateAndProceed(callbackArg_0, viewModel.getFriendName());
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
     * Returns true only for BR.viewModel. For that id, an object of another type throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        // Registering the model in slot 0 sends its change notices to onFieldChange with
        // localFieldId 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings() reread getFriendName into nameInput.
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's own listeners that viewModel changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Called when an observed field changes
    @Override
    protected boolean onFieldChange(int  localFieldId, Object object, final int fieldId) {
        // Local field 0, the view model, is the only observed slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((MainViewModel) object, fieldId);
        }
        return false;
    }

    // Applies pending changes to the views
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits together under the lock, so a bit set during the rest of this
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetFriendNameJavaLangStringNull = null;
        com.rentazo.lovetest.viewmodel.MainViewModel viewModel = mViewModel;

        // Either bit needs the name. For example, 0x1 (a new model) or 0x2 (invalidateAll) both
        // give a nonzero result against 0x3. A null model leaves the name null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    viewModelGetFriendNameJavaLangStringNull = viewModel.getFriendName();
                }
        }

        // Only a 0x2 pass installs the listeners and the watcher. They are set once per invalidateAll,
        // not on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameWatcher);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the same mask as the read above, so the field is written only on passes that
            // fetched the name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelGetFriendNameJavaLangStringNull);
        }
    }

    // Whether a rebind is pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the -1 start value before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. The 0x3 mask still rereads the
            // name on that pass.
            mDirtyFlags = 1L << 1;
        }
        requestRebind();
    }

}
