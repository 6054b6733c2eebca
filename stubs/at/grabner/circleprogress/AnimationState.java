/*
 * Stand-in for CircleProgressView's AnimationState (the library is not served here): the two
 * states the app reads.
 */
package at.grabner.circleprogress;

/**
 * The library's enum also has spinning states, which this one leaves out.
 */
public enum AnimationState {
    IDLE,
    ANIMATING
}
