/*
 * Stand-in for PlaceHolderView's annotation (the library is not served here): marks a card whose view is not reused (the stand-in reuses none).
 */
package com.mindorks.placeholderview.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NonReusable {
}
