/*
 * Stand-in for PlaceHolderView's SwipeDecor (the library is not served here): how far a dragged
 * card turns, and how much smaller each card below the top one is drawn.
 */
package com.mindorks.placeholderview;

/**
 * Keeps only turn angle and scale, where the library's SwipeDecor also sets padding, swipe message
 * layouts and animation time.
 */
public class SwipeDecor {

    float swipeMaxChangeAngle = 2f;
    float relativeScale;

    public SwipeDecor setSwipeMaxChangeAngle(float degrees) {
        swipeMaxChangeAngle = degrees;
        return this;
    }

    public SwipeDecor setRelativeScale(float scale) {
        relativeScale = scale;
        return this;
    }
}
