/*
 * Stand-in for PlaceHolderView's annotation (the library is not served here): a card method called with the direction of a swipe in (RIGHT, RIGHT_BOTTOM).
 */
package com.mindorks.placeholderview.annotations.swipe;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SwipeInDirectional {
}
