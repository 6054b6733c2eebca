/*
 * Maps the ordinal of each swipe direction to a small case number, so that a switch can branch on
 * the array entry. There are three separate tables. Any direction not set in a table keeps the
 * default 0, and 0 matches no case.
 */
package com.rentazo.lovetest.cards;

import com.mindorks.placeholderview.SwipeDirection;

/**
 * Ordinal-to-case lookup tables used by switches over the direction enum.
 */
public final class DirectionSwitchMap {
    public static final int[] BOTTOM_CASES = new int[SwipeDirection.values().length];
    public static final int[] LEFT_AND_TOP_CASES;
    public static final int[] RIGHT_CASES;

    static {
        // Only BOTTOM is set in this table, so every other ordinal reads 0.
        BOTTOM_CASES[SwipeDirection.BOTTOM.ordinal()] = 1;
        LEFT_AND_TOP_CASES = new int[SwipeDirection.values().length];
        LEFT_AND_TOP_CASES[SwipeDirection.LEFT.ordinal()] = 1;
        // For example, LEFT_AND_TOP_CASES[LEFT_BOTTOM.ordinal()] is 2, and RIGHT reads 0 here.
        LEFT_AND_TOP_CASES[SwipeDirection.LEFT_BOTTOM.ordinal()] = 2;
        LEFT_AND_TOP_CASES[SwipeDirection.LEFT_TOP.ordinal()] = 3;
        LEFT_AND_TOP_CASES[SwipeDirection.TOP.ordinal()] = 4;
        LEFT_AND_TOP_CASES[SwipeDirection.RIGHT_TOP.ordinal()] = 5;
        RIGHT_CASES = new int[SwipeDirection.values().length];
        RIGHT_CASES[SwipeDirection.RIGHT.ordinal()] = 1;
        RIGHT_CASES[SwipeDirection.RIGHT_BOTTOM.ordinal()] = 2;
    }
}
