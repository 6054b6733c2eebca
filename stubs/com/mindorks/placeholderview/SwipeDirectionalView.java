/*
 * Stand-in for PlaceHolderView's SwipeDirectionalView (the library is not served here): a stack of
 * cards, each made from an object whose class carries @Layout. A card is inflated, its @View
 * fields are filled, it is attached and its @Resolve methods are called. At most
 * displayViewCount cards are shown, each lower one drawn smaller; the rest wait in order. Only the
 * top card takes touch: a drag that ends short of the distance factors snaps back, a longer one is
 * a swipe in one of the eight directions, which calls the card's @SwipeInDirectional (RIGHT,
 * RIGHT_BOTTOM) or @SwipeOutDirectional methods. The card then leaves, unless it was swiped out
 * while put-back is active: then it returns to the top.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeInDirectional;
import com.mindorks.placeholderview.annotations.swipe.SwipeOutDirectional;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedList;

import static com.mindorks.placeholderview.SwipeDirection.*;

public class SwipeDirectionalView extends FrameLayout {

    /** Directions by horizontal (left, none, right) and vertical (up, none, down) part. */
    private static final SwipeDirection[][] DIRECTIONS = {
            {LEFT_TOP, LEFT, LEFT_BOTTOM}, {TOP, null, BOTTOM}, {RIGHT_TOP, RIGHT, RIGHT_BOTTOM}};

    private final SwipeDirectionalViewBuilder builder = new SwipeDirectionalViewBuilder();
    private final LinkedList<Object> waiting = new LinkedList<>();
    private boolean putBack;
    private float downX;
    private float downY;

    private final OnTouchListener dragListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View card, MotionEvent event) {
            float dx = event.getRawX() - downX;
            float dy = event.getRawY() - downY;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    card.setTranslationX(dx);
                    card.setTranslationY(dy);
                    float turn = Math.max(-1f, Math.min(1f, dx / Math.max(1, getWidth())));
                    card.setRotation(turn * builder.swipeDecor.swipeMaxChangeAngle);
                    return true;
                case MotionEvent.ACTION_UP:
                    release(card, dx, dy);
                    return true;
                default:
                    release(card, 0, 0);
                    return false;
            }
        }
    };

    public SwipeDirectionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeDirectionalViewBuilder getBuilder() {
        return builder;
    }

    public <T> SwipeDirectionalView addView(T resolver) {
        waiting.add(resolver);
        attachWaiting();
        return this;
    }

    public void activatePutBack() {
        putBack = true;
    }

    public void deactivatePutBack() {
        putBack = false;
    }

    private void attachWaiting() {
        while (getChildCount() < builder.displayViewCount && !waiting.isEmpty()) {
            Object resolver = waiting.poll();
            int layout = resolver.getClass().getAnnotation(Layout.class).value();
            View card = LayoutInflater.from(getContext()).inflate(layout, this, false);
            card.setTag(resolver);
            try {
                for (Field field : resolver.getClass().getDeclaredFields()) {
                    com.mindorks.placeholderview.annotations.View bind =
                            field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                    if (bind != null) {
                        field.setAccessible(true);
                        field.set(resolver, card.findViewById(bind.value()));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            // Lower cards go below the ones already shown: the last child is the top card.
            super.addView(card, 0);
            call(resolver, Resolve.class, null);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View card = getChildAt(i);
            int depth = getChildCount() - 1 - i;
            card.setScaleX(1f - depth * builder.swipeDecor.relativeScale);
            card.setScaleY(1f - depth * builder.swipeDecor.relativeScale);
            card.setOnTouchListener(depth == 0 ? dragListener : null);
        }
    }

    private void release(View card, float dx, float dy) {
        // The card is put back at once with no animation, where the library animates a short drag
        // back into place and moves a swiped card off the screen.
        card.setTranslationX(0);
        card.setTranslationY(0);
        card.setRotation(0);
        if (Math.abs(dx) < getWidth() / builder.widthSwipeDistFactor
                && Math.abs(dy) < getHeight() / builder.heightSwipeDistFactor) {
            return;
        }
        int horizontal = Math.abs(dx) > builder.swipeHorizontalThreshold ? (int) Math.signum(dx) : 0;
        int vertical = Math.abs(dy) > builder.swipeVerticalThreshold ? (int) Math.signum(dy) : 0;
        SwipeDirection direction = DIRECTIONS[horizontal + 1][vertical + 1];
        if (direction == null) {
            return;
        }
        boolean in = direction == RIGHT || direction == RIGHT_BOTTOM;
        call(card.getTag(), in ? SwipeInDirectional.class : SwipeOutDirectional.class, direction);
        if (in || !putBack) {
            removeView(card);
            attachWaiting();
        }
    }

    private static void call(Object resolver, Class<? extends Annotation> annotation, SwipeDirection direction) {
        try {
            for (Method method : resolver.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    method.setAccessible(true);
                    Class<?>[] params = method.getParameterTypes();
                    if (params.length > 0 && params[0] == SwipeDirection.class) {
                        method.invoke(resolver, direction);
                    } else {
                        method.invoke(resolver);
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
