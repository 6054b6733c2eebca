/*
 * Handles the start screen's actions. One shares the app. The other checks the friend-name field
 * and then opens the questions screen, saving the name under the preferences file and key that the
 * results screen reads. It also holds an optional Friend built from setFriendName.
 */
package com.rentazo.lovetest.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;

import kotlin.text.StringsKt;

import com.rentazo.lovetest.R;
import com.rentazo.lovetest.model.Friend;
import com.rentazo.lovetest.share.ShareHelper;
import com.rentazo.lovetest.view.QuestionActivity;

public final class MainViewModel extends BaseViewModel {

    private Friend friend;

    public final void onShareClick(View view){
        ShareHelper.Companion.shareApp(view);
    }

    public final void validateAndProceed(View view, String friendName) {
        // The name is read from the text field found through the clicked view's root view.
        TextInputEditText editText = view.getRootView().findViewById(R.id.text_friend_name);
        CharSequence name = editText.getText();
        // The name is invalid when it is null, empty or only whitespace; for example, "  " fails.
        boolean valid = !((name == null || StringsKt.isBlank(name) || name.length() == 0));
        if (valid) {
            SharedPreferences prefs = view.getContext().getSharedPreferences("tft", Context.MODE_PRIVATE);
            prefs.edit().putString("name", name.toString()).apply();
            Intent intent = new Intent(view.getContext(), QuestionActivity.class);
            view.getContext().startActivity(intent);

        }else{
            // On failure the error goes on the surrounding layout and no screen is opened.
            TextInputLayout til = view.getRootView().findViewById(R.id.text_friend_name_layout);
            til.setError(view.getResources().getString(R.string.main_empty_name));
        }
    }

    public final void setFriendName(String friendName) {
        friend = new Friend(friendName);
    }

    public final String getFriendName(){
        // Returns null until setFriendName has been called.
        return friend != null ? friend.getFriendName() : null;
    }
}
