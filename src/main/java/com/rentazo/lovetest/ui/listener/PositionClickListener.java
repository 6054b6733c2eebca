package com.rentazo.lovetest.ui.listener;

import android.view.View;

/**
 * This is a modified {@link View.OnClickListener}
 * that holds a number telling its callback which view was clicked.
 */
public final class PositionClickListener implements View.OnClickListener {

    final Callback callback;
    final int sourceId;

    /**
     * The number is fixed when the listener is built, and every click reports that same value.
     */
    public PositionClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
    }

    public interface Callback {

        // Invoked with the stored number when the view is clicked
        void onItemClick(int sourceId, View view);

    }

}
