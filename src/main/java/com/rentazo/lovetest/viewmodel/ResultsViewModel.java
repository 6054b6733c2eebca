/*
 * Backs the results layout: it wraps the score set by ResultsActivity in a Score and handles the
 * home and share buttons.
 */
package com.rentazo.lovetest.viewmodel;

import android.content.Intent;
import android.view.View;

import com.rentazo.lovetest.model.Score;
import com.rentazo.lovetest.share.ShareHelper;
import com.rentazo.lovetest.view.MainActivity;

public final class ResultsViewModel extends BaseViewModel {

    private Score scoreHolder;

    public final void setScore(int score) {
        scoreHolder = new Score(score);
    }

    public final void onHomeClick(View view){
        // Opens MainActivity with a plain intent that carries no extras.
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        view.getContext().startActivity(intent);
    }

    /**
     * Shares through ShareHelper, as onShareClick does in MainViewModel.
     */
    public final void onShareClick(View view){
        ShareHelper.Companion.shareApp(view);
    }
}
