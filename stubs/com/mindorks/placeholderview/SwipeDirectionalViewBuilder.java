/*
 * Stand-in for PlaceHolderView's SwipeDirectionalViewBuilder (the library is not served here):
 * holds the settings that SwipeDirectionalView reads.
 */
package com.mindorks.placeholderview;

public class SwipeDirectionalViewBuilder {

    int displayViewCount = 3;
    float widthSwipeDistFactor = 3f;
    float heightSwipeDistFactor = 3f;
    int swipeHorizontalThreshold;
    int swipeVerticalThreshold;
    SwipeDecor swipeDecor = new SwipeDecor();

    public SwipeDirectionalViewBuilder setDisplayViewCount(int count) {
        displayViewCount = count;
        return this;
    }

    public SwipeDirectionalViewBuilder setIsUndoEnabled(boolean enabled) {
        // The app turns undo off, and the stand-in keeps no swiped card to bring back.
        return this;
    }

    public SwipeDirectionalViewBuilder setWidthSwipeDistFactor(float factor) {
        widthSwipeDistFactor = factor;
        return this;
    }

    public SwipeDirectionalViewBuilder setHeightSwipeDistFactor(float factor) {
        heightSwipeDistFactor = factor;
        return this;
    }

    public SwipeDirectionalViewBuilder setSwipeHorizontalThreshold(int px) {
        swipeHorizontalThreshold = px;
        return this;
    }

    public SwipeDirectionalViewBuilder setSwipeVerticalThreshold(int px) {
        swipeVerticalThreshold = px;
        return this;
    }

    public SwipeDirectionalViewBuilder setSwipeDecor(SwipeDecor decor) {
        swipeDecor = decor;
        return this;
    }
}
