/*
 * Stand-in for CircleProgressView's listener interface (the library is not served here).
 */
package at.grabner.circleprogress;

public interface AnimationStateChangedListener {
    void onAnimationStateChanged(AnimationState animationState);
}
