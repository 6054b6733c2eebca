/*
 * Turns a bound layout's root view into its binding object: getDataBinder first asks getLayoutId
 * which layout the root's tag names and refuses a mismatch, then builds the binding class for that
 * id, while convertBrIdToString maps the ids in BR back to their property names.
 */
package android.databinding;

import android.view.View;

import com.rentazo.lovetest.R;
import com.rentazo.lovetest.databinding.MainActivityBindingImpl;
import com.rentazo.lovetest.databinding.QuestionBindingImpl;
import com.rentazo.lovetest.databinding.ResultsBindingImpl;

/**
 * What the data-binding compiler generates for the app's three bound layouts: DataBindingUtil
 * makes the binding class of a layout through it, after checking the root's layout tag.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Any id that passes the tag check and is neither activity_main nor activity_question gets
     * ResultsBindingImpl, so the check is the only guard for the last branch.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        Object tag = view.getTag();
        // String.valueOf turns a missing tag into "null", which matches no entry and gives 0, so
        // any nonzero layoutId throws here.
        if (getLayoutId(String.valueOf(tag)) != layoutId) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.activity_main) {
            return new MainActivityBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_question) {
            return new QuestionBindingImpl(bindingComponent, view);
        }
        return new ResultsBindingImpl(bindingComponent, view);
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // None of the app's bound layouts has a merge root.
        return null;
    }

    int getLayoutId(String tag) {
        if ("layout/activity_main_0".equals(tag)) {
            return R.layout.activity_main;
        }
        if ("layout/activity_question_0".equals(tag)) {
            return R.layout.activity_question;
        }
        if ("layout/activity_results_0".equals(tag)) {
            return R.layout.activity_results;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        // Ids other than the two in BR give null.
        return id == com.rentazo.lovetest.BR.viewModel ? "viewModel" : id == com.rentazo.lovetest.BR._all ? "_all" : null;
    }
}
