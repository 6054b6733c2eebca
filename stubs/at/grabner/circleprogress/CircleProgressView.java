/*
 * Stand-in for CircleProgressView (the library is not served here): a dial with a maximum of 100
 * that draws a ring, an arc for the value in the bar colours and the value as text. setValue shows
 * a value at once; setValueAnimated moves it there over the given time. Each change of the
 * animation state reaches the listener through the main looper, after the call that caused it.
 */
package at.grabner.circleprogress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    /**
     * Fixed here; the library also starts at 100 but lets setMaxValue change it.
     */
    private static final float MAX_VALUE = 100f;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int[] barColors = {Color.WHITE};
    private float value;
    private ValueAnimator animator;
    private AnimationStateChangedListener listener;

    /**
     * The dial's own XML attributes are not read here, unlike the library, which styles itself
     * from them.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValue(float value) {
        if (animator != null) {
            animator.cancel();
        }
        this.value = value;
        invalidate();
    }

    public void setValueAnimated(float to, long durationMs) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(value, to);
        animator.setDuration(durationMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                value = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                postState(AnimationState.ANIMATING);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                postState(AnimationState.IDLE);
            }
        });
        animator.start();
    }

    private void postState(final AnimationState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAnimationStateChanged(state);
                }
            }
        });
    }

    public void setTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setUnitTextTypeface(Typeface typeface) {
        // The stand-in draws no unit text, so this typeface has nothing to show.
    }

    public void setBarColor(int... colors) {
        barColors = colors;
        invalidate();
    }

    public void setOnAnimationStateChangedListener(AnimationStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        ringPaint.setStrokeWidth(stroke);
        barPaint.setStrokeWidth(stroke);
        if (barColors.length > 1) {
            barPaint.setShader(new LinearGradient(0, 0, size, size, barColors, null, Shader.TileMode.CLAMP));
        } else {
            barPaint.setShader(null);
            barPaint.setColor(barColors[0]);
        }
        canvas.drawArc(bounds, 0, 360, false, ringPaint);
        canvas.drawArc(bounds, -90, 360 * Math.min(value, MAX_VALUE) / MAX_VALUE, false, barPaint);
        textPaint.setTextSize(size / 3f);
        canvas.drawText(String.valueOf(Math.round(value)), size / 2f, size / 2f + textPaint.getTextSize() / 3f, textPaint);
    }
}
