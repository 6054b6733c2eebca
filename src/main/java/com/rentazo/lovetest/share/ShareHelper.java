/*
 * Shares the app through a plain-text send intent and logs each share to analytics. Callers use
 * the static Companion instance and call shareApp with the clicked view. That view supplies both
 * the context that launches the chooser and the id recorded in the event.
 */
package com.rentazo.lovetest.share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ShareHelper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private final void logShareEvent(View view) {
            // The event is logged before the intent starts, so a share is counted even if the user
            // then cancels the chooser.
            FirebaseAnalytics instance = FirebaseAnalytics.getInstance(view.getContext());
            Bundle bundle = new Bundle();
            // The view id becomes the item_id string; a view without an id reports View.NO_ID,
            // which gives "-1".
            bundle.putString("item_id", String.valueOf(view.getId()));
            instance.logEvent("share", bundle);
        }

        public final void shareApp(View view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            logShareEvent(view);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Are you in love? Take the love test now! https://play.google.com/store/apps/details?id=com.example.lovetest");
            // createChooser makes the system show an app picker every time, instead of reusing a
            // default share target.
            view.getContext().startActivity(Intent.createChooser(intent, "Share via"));
        }
    }
}
