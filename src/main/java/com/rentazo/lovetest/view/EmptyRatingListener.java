package com.rentazo.lovetest.view;

import com.a.a.b_2;

final class EmptyRatingListener implements b_2.a_2.a_3 {
    /**
     * Keeps no state, so one shared instance serves every caller; the callback ignores its text.
     */
    public static final EmptyRatingListener INSTANCE = new EmptyRatingListener();

    public final void a(String str) {
    }
}
