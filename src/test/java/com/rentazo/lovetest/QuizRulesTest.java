/*
 * Checks the quiz rules away from the screens: the questions QuestionFactory builds for a name,
 * how QuestionViewModel's observers fold incoming values into score and progress, and which choice
 * value a QuestionView records for each swipe direction.
 */
package com.rentazo.lovetest;

import android.arch.lifecycle.Observer;
import android.os.Looper;

import com.mindorks.placeholderview.SwipeDirection;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.rentazo.lovetest.cards.QuestionView;
import com.rentazo.lovetest.factory.QuestionFactory;
import com.rentazo.lovetest.model.Question;
import com.rentazo.lovetest.viewmodel.QuestionViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    @Test
    public void theFactoryMakesTenDistinctNamedQuestionsWhoseChoicesKeepTheirValues() {
        Map<String, Integer> values = new HashMap<>();
        // The factory is called thirty times and every choice value is pooled, so the lookups
        // below find a question that turned up in any run; a key that never appeared gives null
        // and the int cast then fails.
        for (int run = 0; run < 30; run++) {
            List<Question> questions = QuestionFactory.Companion.createQuestions("Sam");
            assertEquals(10, questions.size());
            Set<String> texts = new HashSet<>();
            for (Question q : questions) {
                // Each text must carry the name, except for one fixed question without it.
                assertTrue(q.getQuestion().contains("Sam") || q.getQuestion().equals("How often do you guys text?"));
                // Set.add returns false for a text already seen, so no question may repeat within
                // a run.
                assertTrue(texts.add(q.getQuestion()));
                // The key is the question text followed by the choice text, for example the
                // dream-job question plus "Yes".
                values.put(q.getQuestion() + q.getChoiceOne(), q.getValueOne());
                values.put(q.getQuestion() + q.getChoiceTwo(), q.getValueTwo());
                values.put(q.getQuestion() + q.getChoiceThree(), q.getValueThree());
            }
        }
        String dreamJob = "Do you know what Sam's dream job is?";
        assertEquals(5, (int) values.get(dreamJob + "Yes"));
        assertEquals(3, (int) values.get(dreamJob + "No!"));
        assertEquals(4, (int) values.get(dreamJob + "Not sure"));
        String thinking = "When do you think about Sam?";
        assertEquals(5, (int) values.get(thinking + "At night, in bed"));
        assertEquals(3, (int) values.get(thinking + "Whenever I see them"));
    }

    @Test
    public void theObserversTakeTheFirstValueAndAddTheRest() {
        QuestionViewModel viewModel = new QuestionViewModel();
        Observer<Integer> score = viewModel.createScoreObserver();
        score.onChanged(5);
        score.onChanged(4);
        score.onChanged(3);
        // The score starts unset, so the first value 5 is taken as is and the next two are added:
        // 5 + 4 + 3 = 12.
        assertEquals(12, (int) viewModel.getScore().getValue());
        Observer<Float> progress = viewModel.createProgressObserver();
        progress.onChanged(1.0f);
        progress.onChanged(1.0f);
        // Progress follows the same rule: 1.0, then 1.0 + 1.0 = 2.0.
        assertEquals(2.0f, viewModel.getProgress().getValue(), 0f);
    }

    @Test
    public void eachDirectionScoresOneChoiceAndDownScoresNothing() {
        // A container with no attributes, there only to host the cards.
        SwipeDirectionalView container = new SwipeDirectionalView(RuntimeEnvironment.getApplication(), null);
        Question question = new Question("Q", "one", "two", "three", 10, 20, 30);
        SwipeDirection[] directions = SwipeDirection.values();
        // Any direction not set below, such as BOTTOM, stays null and must score nothing;
        // diagonals that point up count as top and give choice two, while those that point down go
        // with their side.
        Integer[] expected = new Integer[directions.length];
        expected[SwipeDirection.LEFT.ordinal()] = 10;
        expected[SwipeDirection.LEFT_BOTTOM.ordinal()] = 10;
        expected[SwipeDirection.LEFT_TOP.ordinal()] = 20;
        expected[SwipeDirection.TOP.ordinal()] = 20;
        expected[SwipeDirection.RIGHT_TOP.ordinal()] = 20;
        expected[SwipeDirection.RIGHT.ordinal()] = 30;
        expected[SwipeDirection.RIGHT_BOTTOM.ordinal()] = 30;
        for (SwipeDirection direction : directions) {
            // A new card for every direction, so no score carries over from the previous one.
            QuestionView card = new QuestionView(container, question);
            card.swipeIn(direction);
            card.counterAdd(direction);
            // Runs work posted to the main looper so the card's values are set before they are
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(direction.name(), expected[direction.ordinal()], card.getScore().getValue());
            // A direction that scores nothing must leave progress unset too; every other one sets
            // it to 1.0 for the one answered card.
            if (expected[direction.ordinal()] == null) {
                assertNull(card.getProgress().getValue());
            } else {
                assertEquals(1.0f, card.getProgress().getValue(), 0f);
            }
        }
    }
}
