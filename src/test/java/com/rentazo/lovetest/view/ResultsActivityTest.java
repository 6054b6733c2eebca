/*
 * Checks the results screen: start builds ResultsActivity with or without a score extra, idleFor
 * advances the main looper clock in small steps the animation can follow, and dialText draws the
 * score view onto an off-screen canvas and reads back the last text drawn. With
 * ShadowChoreographer paused, frame callbacks wait for the clock to advance, which lets a test
 * catch the dial part way.
 */
package com.rentazo.lovetest.view;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.res.ResourcesCompat;

import com.rentazo.lovetest.R;
import com.rentazo.lovetest.databinding.ResultsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultsActivityTest {

    private static ActivityController<ResultsActivity> start(Integer score) {
        // The action only gives the intent something to carry; a null score leaves the extra out.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (score != null) {
            intent.putExtra("score", score);
        }
        return Robolectric.buildActivity(ResultsActivity.class, intent).setup();
    }

    /** Lets the given time pass frame by frame, so that an animation moves along with it. */
    private static void idleFor(int seconds) {
        // Twenty steps of 50 ms make one second, so idleFor(7) is 140 steps.
        for (int frame = 0; frame < seconds * 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static ShadowCanvas.TextHistoryEvent dialText(ResultsActivity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.text_score).draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // The last recorded text is the value drawn; if nothing was drawn, the index is -1 and the
        // call fails.
        return drawn.getDrawnTextEvent(drawn.getTextHistoryCount() - 1);
    }

    private static ResultsBinding binding(ResultsActivity activity) {
        return DataBindingUtil.findBinding(activity.findViewById(R.id.text_score));
    }

    @Test
    public void theDialAnimatesToTwiceTheScoreInTheHandleeFont() {
        ShadowChoreographer.setPaused(true);
        ResultsActivity activity = start(37).get();
        // After 7 s the dial is part way; after 16 s in all it has stopped at twice the score, 2 ×
        // 37 = 74.
        idleFor(7);
        int halfway = Integer.parseInt(dialText(activity).text);
        assertTrue(halfway > 0 && halfway < 74);
        idleFor(9);
        ShadowCanvas.TextHistoryEvent text = dialText(activity);
        assertEquals("74", text.text);
        // assertSame needs ResourcesCompat to hand back the same cached font object that the
        // activity set.
        assertSame(ResourcesCompat.getFont(activity, R.font.handlee), text.paint.getTypeface());
    }

    @Test
    public void withoutAScoreTheDialStaysAtZero() {
        ResultsActivity activity = start(null).get();
        idleFor(16);
        assertEquals("0", dialText(activity).text);
    }

    @Test
    public void theInterstitialShowsOnlyOnceTheDialStops() {
        ShadowChoreographer.setPaused(true);
        start(10);
        // At 14 s nothing is shown yet; by 16 s the interstitial's dialog is up, so it follows the
        // dial's return to idle.
        idleFor(14);
        assertNull(ShadowDialog.getLatestDialog());
        idleFor(2);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != null && ad.isShowing());
    }

    @Test
    public void homeOpensTheStartScreen() {
        ResultsActivity activity = start(10).get();
        // Here the primary button goes home and the secondary one shares, the other way round from
        // the start screen.
        binding(activity).primaryButton.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void shareOpensAChooserOnTheShareText() {
        ResultsActivity activity = start(10).get();
        binding(activity).secondaryButton.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Are you in love?"));
    }

    @Test
    public void theBannerFollowsTheActivity() {
        // setup() logs loadAd and resume, then pause, resume, pause and destroy follow; stop logs
        // nothing.
        start(10).pause().resume().pause().stop().destroy();
        StringBuilder calls = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            calls.append(item.msg).append(';');
        }
        assertEquals("banner loadAd;banner resume;banner pause;banner resume;banner pause;banner destroy;", calls.toString());
    }
}
