/*
 * Quiz screen. onCreate reads the player's name from the private "tft" preferences, sets the
 * layout through data binding, and hands the name and binding to QuestionViewModel. It then
 * configures the swipe card stack and observes two view model streams. The questions list turns
 * into one swipe card per question, and each card's progress and score feed back into the view
 * model. The progress stream updates the circle indicator and, at exactly 10, opens
 * ResultsActivity with the current score and finishes this screen. The name must be read and the
 * layout set before setupViewModel runs, and the layout must be set before any view lookup.
 */
package com.rentazo.lovetest.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.cards.QuestionView;
import com.rentazo.lovetest.databinding.QuestionBinding;
import com.rentazo.lovetest.model.Question;
import com.rentazo.lovetest.viewmodel.QuestionViewModel;

import java.util.HashMap;
import java.util.List;

public final class QuestionActivity extends AppCompatActivity {

    /**
     * Created on first use; maps view ids to looked-up views.
     */
    private HashMap viewCache;
    private FirebaseAnalytics analytics;
    private QuestionBinding binding;
    /**
     * Read in onCreate before setupViewModel, which passes it to the view model.
     */
    private String playerName;
    private QuestionViewModel viewModel;

    /**
     * Static accessor used by the anonymous observers. It throws if setupViewModel has not run
     * yet.
     */
    public static final QuestionViewModel viewModelOf(QuestionActivity questionActivity) {
        QuestionViewModel questionViewModel = questionActivity.viewModel;
        if (questionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        return questionViewModel;
    }

    private final void loadAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static bridge that lets the progress observer call the private showResults.
     */
    public static final void openResults(QuestionActivity questionActivity) {
        questionActivity.showResults();
    }

    private final void setupBinding() {
        // Must run before any findCachedViewById call, because it sets the content view.
        this.binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_question);
        Intrinsics.checkExpressionValueIsNotNull(this.binding, "DataBindingUtil.setConte…layout.activity_question)");
    }

    /**
     * Needs playerName and binding already set; a missing one throws an exception naming
     * mPlayerName or mBinding. The name reaches the view model before the view model is bound to
     * the layout.
     */
    private final void setupViewModel() {
        this.viewModel = ViewModelProviders.of(this).get(QuestionViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(this.viewModel, "ViewModelProviders.of(th…ionViewModel::class.java)");
        QuestionViewModel questionViewModel = this.viewModel;
        if (questionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        String name = this.playerName;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mPlayerName");
        }
        questionViewModel.setPlayerName(name);
        QuestionBinding questionBinding = this.binding;
        if (questionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        QuestionViewModel boundViewModel = this.viewModel;
        if (boundViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        questionBinding.setViewModel(boundViewModel);
    }

    private final void setupSwipeView() {
        SwipeDirectionalView swipeDirectionalView = (SwipeDirectionalView) findCachedViewById(R.id.swipecardview);
        Intrinsics.checkExpressionValueIsNotNull(swipeDirectionalView, "swipecardview");
        // Three cards show at once and undo is off. Both swipe thresholds are 50 dp converted for
        // the screen density, so on a density of 2.0 a card must move 100 px before a swipe
        // counts.
        swipeDirectionalView.getBuilder().setDisplayViewCount(3).setIsUndoEnabled(false).setHeightSwipeDistFactor(8.0f).setWidthSwipeDistFactor(4.0f).setSwipeVerticalThreshold(com.mindorks.placeholderview.Utils.dpToPx(50.0f)).setSwipeHorizontalThreshold(com.mindorks.placeholderview.Utils.dpToPx(50.0f)).setSwipeDecor(new com.mindorks.placeholderview.SwipeDecor().setSwipeMaxChangeAngle(2.0f).setRelativeScale(0.01f));
    }

    // Adds a swipe card for every question and wires its progress and score to the view model
    private final Observer<List<Question>> questionsObserver() {
        return new Observer() {
            @Override
            public void onChanged(Object obj) {
                onQuestionsChanged((List) obj);
            }

            public final void onQuestionsChanged(List<Question> list) {
                // A null list fails immediately with a NullPointerException, so the view model is
                // expected to emit a non-null list.
                if (list == null) {
                    Intrinsics.throwNpe();
                }
                // Cards are only appended here, so each emission of the list adds a full new set
                // of cards to the stack.
                for (Question question : list) {
                    SwipeDirectionalView swipeDirectionalView = (SwipeDirectionalView) QuestionActivity.this.findCachedViewById(R.id.swipecardview);
                    Intrinsics.checkExpressionValueIsNotNull(swipeDirectionalView, "swipecardview");
                    QuestionView questionView = new QuestionView(swipeDirectionalView, question);
                    // Each card gets fresh observers from the view model, tied to this activity's
                    // lifecycle, so they stop when the activity is destroyed.
                    questionView.getProgress().observe(QuestionActivity.this, QuestionActivity.viewModelOf(QuestionActivity.this).createProgressObserver());
                    questionView.getScore().observe(QuestionActivity.this, QuestionActivity.viewModelOf(QuestionActivity.this).createScoreObserver());
                    ((SwipeDirectionalView) QuestionActivity.this.findCachedViewById(R.id.swipecardview)).addView(questionView);
                }
            }
        };
    }

    private final void showResults() {
        Intent intent = new Intent(this, ResultsActivity.class);
        QuestionViewModel questionViewModel = this.viewModel;
        if (questionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // The view model's current score goes into the intent under the key "score".
        intent.putExtra("score", questionViewModel.getScore().getValue());
        startActivity(intent);
        // finish removes the quiz from the back stack, so pressing back on the results screen does
        // not return here.
        finish();
    }

    // Shows the progress and opens the results once it reaches 10
    private final Observer<Float> progressObserver() {
        return new Observer<Float>() {
            @Override
            public final void onChanged(Float progress) {
                CircleProgressView circleProgressView = (CircleProgressView) QuestionActivity.this.findCachedViewById(R.id.user_progress);
                // A null progress value throws instead of being drawn.
                if (progress == null) {
                    Intrinsics.throwNpe();
                }
                Intrinsics.checkExpressionValueIsNotNull(progress, "progress!!");
                circleProgressView.setValue(progress.floatValue());
                // Only an exact value of 10.0 opens the results. For example, 9.5 or 10.5 only
                // move the circle.
                if (Intrinsics.areEqual(progress, 10.0f)) {
                    QuestionActivity.openResults(QuestionActivity.this);
                }
            }
        };
    }

    private final void setupProgressFont() {
        // Loads the bundled handlee font resource and applies it to the text inside the progress
        // circle.
        Typeface typeface = android.support.v4.content.res.ResourcesCompat.getFont(this, R.font.handlee);
        ((CircleProgressView) findCachedViewById(R.id.user_progress)).setTextTypeface(typeface);
    }

    public View findCachedViewById(int i) {
        // Same lookup cache as before. A stored null reads back as a miss, so that id is looked up
        // again the next time.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Intrinsics.checkExpressionValueIsNotNull(this.analytics, "FirebaseAnalytics.getInstance(this)");
        // When no name has been saved, the literal Name becomes the player name.
        SharedPreferences sharedPreferences = getSharedPreferences("tft", MODE_PRIVATE);
        this.playerName = sharedPreferences.getString("name", "Name");
        Intrinsics.checkExpressionValueIsNotNull(this.playerName, "prefs.getString(\"name\", \"Name\")");
        // The layout is set first, so the lookups in setupViewModel's successors and the swipe
        // setup find their views.
        setupBinding();
        setupViewModel();
        setupSwipeView();
        io.reactivex.Observable.just(Unit.INSTANCE).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe();
        QuestionViewModel questionViewModel = this.viewModel;
        if (questionViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Both observers use this activity as lifecycle owner, so they receive values only while
        // it is active and are removed when it is destroyed.
        questionViewModel.getQuestions().observe(this, questionsObserver());
        questionViewModel.getProgress().observe(this, progressObserver());
        AdView adView = (AdView) findCachedViewById(R.id.adview_ask);
        Intrinsics.checkExpressionValueIsNotNull(adView, "adview_ask");
        // The ad view lookup works because the layout was already set in setupBinding.
        loadAd(adView);
        setupProgressFont();
    }

    /**
     * Releases the banner when the activity is destroyed; onPause and onResume pause and resume
     * it.
     */
    protected void onDestroy() {
        super.onDestroy();
        ((AdView) findCachedViewById(R.id.adview_ask)).destroy();
    }

    protected void onPause() {
        super.onPause();
        ((AdView) findCachedViewById(R.id.adview_ask)).pause();
    }

    protected void onResume() {
        super.onResume();
        ((AdView) findCachedViewById(R.id.adview_ask)).resume();
    }
}
