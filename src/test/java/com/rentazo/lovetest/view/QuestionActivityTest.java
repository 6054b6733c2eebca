/*
 * Plays the quiz screen with real touch events: setup saves a name, starts QuestionActivity and
 * waits for the view model's questions, swipe sends a down, a move and an up to the top card, and
 * the tests then check which card is on top, the view model's score and progress, and the intent
 * to the results.
 */
package com.rentazo.lovetest.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.SwipeDirectionalView;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.model.Question;
import com.rentazo.lovetest.viewmodel.QuestionViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    private QuestionActivity activity;
    private QuestionViewModel viewModel;
    private SwipeDirectionalView cards;
    private List<Question> questions;

    @Before
    public void startQuiz() throws InterruptedException {
        // commit writes before returning, so the name is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("tft", 0).edit().putString("name", "Alex").commit();
        activity = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        viewModel = ViewModelProviders.of(activity).get(QuestionViewModel.class);
        // The questions are made on the io thread and handed over on the main looper.
        for (int i = 0; i < 100 && viewModel.getQuestions().getValue() == null; i++) {
            // Polls at most 100 times, 20 ms apart, so for about two seconds; if the questions
            // never arrive, questions stays null and the tests fail on it.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        questions = viewModel.getQuestions().getValue();
        cards = activity.findViewById(R.id.swipecardview);
    }

    private View topCard() {
        // The last child is drawn last, so it is the card on top.
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    private void swipe(float dx, float dy) {
        View card = topCard();
        long now = SystemClock.uptimeMillis();
        // All three events share one time stamp; only the position changes, by dx and dy pixels
        // from the start at (100, 100).
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tenSwipesScoreTheChosenAnswersAndOpenTheResults() {
        assertEquals(10, questions.size());
        // Only three cards are in the stack at once, out of ten questions.
        assertEquals(3, cards.getChildCount());
        // Screen y grows downward, so a negative dy is up: (-200, 200) is left-bottom and gives
        // choice one, and (200, -200) is right-top and gives choice two, as listed in choices.
        float[][] moves = {{-200, 0}, {0, -200}, {200, 0}, {-200, 200}, {200, -200},
                {200, 200}, {-200, -200}, {-200, 0}, {0, -200}, {200, 0}};
        int[] choices = {1, 2, 3, 1, 2, 3, 2, 1, 2, 3};
        int expected = 0;
        for (int i = 0; i < 10; i++) {
            Question question = questions.get(i);
            TextView shown = topCard().findViewById(R.id.text_question);
            assertEquals(question.getQuestion(), shown.getText().toString());
            expected += choices[i] == 1 ? question.getValueOne() : choices[i] == 2 ? question.getValueTwo() : question.getValueThree();
            swipe(moves[i][0], moves[i][1]);
        }
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultsActivity.class.getName(), results.getComponent().getClassName());
        // -1 is what a missing score extra would read as.
        assertEquals(expected, results.getIntExtra("score", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSwipeDownPutsTheQuestionBackAndAShortDragAnswersNothing() {
        View first = topCard();
        swipe(0, 200);
        assertSame(first, topCard());
        // A drag of 60 by 30 pixels is too short to count as any answer.
        swipe(60, 30);
        assertSame(first, topCard());
        assertNull(viewModel.getProgress().getValue());
        assertNull(viewModel.getScore().getValue());

        // A full left swipe takes the card away and records choice one.
        swipe(-200, 0);
        assertFalse(first == topCard());
        assertEquals(1.0f, viewModel.getProgress().getValue(), 0f);
        assertEquals(questions.get(0).getValueOne(), (int) viewModel.getScore().getValue());
    }
}
