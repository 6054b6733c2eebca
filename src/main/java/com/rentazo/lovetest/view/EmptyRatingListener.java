/*
 * Rating-form listener that ignores the submitted text. It exists as one shared instance.
 */
package com.rentazo.lovetest.view;

import com.codemybrainsout.ratingdialog.RatingDialog;

final class EmptyRatingListener implements RatingDialog.Builder.RatingDialogFormListener {
    public static final EmptyRatingListener INSTANCE = new EmptyRatingListener();

    public final void onFormSubmitted(String str) {
    }
}
