/*
 * Stand-in for PlaceHolderView's Utils (the library is not served here).
 */
package com.mindorks.placeholderview;

import android.content.res.Resources;

public class Utils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
