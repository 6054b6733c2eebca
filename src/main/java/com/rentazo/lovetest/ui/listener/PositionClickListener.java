package com.rentazo.lovetest.ui.listener;

import android.view.View;

/**
 * This is a modified {@link View.OnClickListener}
 * that holds the position of the view.
 */
public final class PositionClickListener implements View.OnClickListener {

    final Callback callback;
    final int position;

    /**
     * The position is fixed when the listener is built; every click reports that same value, so a
     * view that changes position needs a new listener.
     */
    public PositionClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }

    public interface Callback {

        // Invoked with the stored position when the view is clicked
        void onItemClick(int position, View view);

    }

}
