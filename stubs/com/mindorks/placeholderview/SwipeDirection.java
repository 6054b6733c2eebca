/*
 * Stand-in for PlaceHolderView's swipe directions (the library is not served here).
 */
package com.mindorks.placeholderview;

public enum SwipeDirection {
    TOP, LEFT, BOTTOM, RIGHT, RIGHT_TOP, RIGHT_BOTTOM, LEFT_TOP, LEFT_BOTTOM
}
