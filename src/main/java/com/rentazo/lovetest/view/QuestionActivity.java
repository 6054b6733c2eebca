package com.rentazo.lovetest.view;

import android.app.Activity;
import android.arch.lifecycle.n;
import android.arch.lifecycle.r;
import android.arch.lifecycle.t;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.i;
import android.support.v7.app.e;
import android.view.View;

import at.grabner.circleprogress.CircleProgressView;

import b.c.a.b_2;
import b.d_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mindorks.placeholderview.SwipeDirectionalView;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.ViewResources.Id;
import com.rentazo.lovetest.cards.QuestionView;
import com.rentazo.lovetest.databinding.QuestionBinding;
import com.rentazo.lovetest.model.Question;
import com.rentazo.lovetest.viewmodel.QuestionViewModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Quiz screen: reads the player name, shows questions as swipe cards, tracks progress and opens
 * ResultsActivity with the score.
 */
public final class QuestionActivity extends e {

    private HashMap viewCache;
    private FirebaseAnalytics analytics;
    private QuestionBinding binding;
    private String playerName;
    private QuestionViewModel viewModel;

    /**
     * Static accessor so the anonymous observers can reach the private view model.
     */
    public static final QuestionViewModel viewModelOf(QuestionActivity questionActivity) {
        QuestionViewModel questionViewModel = questionActivity.viewModel;
        if (questionViewModel == null) {
            b_2.b("mViewModel");
        }
        return questionViewModel;
    }

    private final void loadAd(AdView adView) {
        adView.a(new c_2.a_2().a());
    }

    /**
     * Static bridge so the progress observer can call the private showResults.
     */
    public static final void openResults(QuestionActivity questionActivity) {
        questionActivity.showResults();
    }

    private final void setupBinding() {
        ViewDataBinding viewDataBinding = android.databinding.e.a((Activity) this, R.layout.activity_question);
        b_2.a(viewDataBinding, "DataBindingUtil.setConte…layout.activity_question)");
        this.binding = (QuestionBinding) viewDataBinding;
    }

    /**
     * playerName must already be set, since it is passed to the view model before the view model
     * is attached to the binding.
     */
    private final void setupViewModel() {
        r provided = t.a((i) this).a(QuestionViewModel.class);
        b_2.a(provided, "ViewModelProviders.of(th…ionViewModel::class.java)");
        this.viewModel = (QuestionViewModel) provided;
        QuestionViewModel questionViewModel = this.viewModel;
        if (questionViewModel == null) {
            b_2.b("mViewModel");
        }
        String name = this.playerName;
        if (name == null) {
            b_2.b("mPlayerName");
        }
        questionViewModel.setPlayerName(name);
        QuestionBinding questionBinding = this.binding;
        if (questionBinding == null) {
            b_2.b("mBinding");
        }
        QuestionViewModel boundViewModel = this.viewModel;
        if (boundViewModel == null) {
            b_2.b("mViewModel");
        }
        questionBinding.setViewModel(boundViewModel);
    }

    private final void setupSwipeView() {
        SwipeDirectionalView swipeDirectionalView = (SwipeDirectionalView) findViewCached(Id.swipecardview);
        b_2.a(swipeDirectionalView, "swipecardview");
        swipeDirectionalView.getBuilder().a(3).a(false).b(8.0f).a(4.0f).c(com.mindorks.placeholderview.i.a(50.0f)).b(com.mindorks.placeholderview.i.a(50.0f)).a(new com.mindorks.placeholderview.b_2().b(2.0f).a(0.01f));
    }

    // Adds a swipe card for every question and wires its progress and score to the view model
    private final n<List<Question>> questionsObserver() {
        return (n) new n() {
            @Override
            public void a(Object obj) {
                onQuestionsChanged((List) obj);
            }

            public final void onQuestionsChanged(List<Question> list) {
                if (list == null) {
                    b_2.a();
                }
                // Each question gets its own card, and each card is wired to fresh progress and
                // score observers from the view model.
                for (Question question : list) {
                    SwipeDirectionalView swipeDirectionalView = (SwipeDirectionalView) QuestionActivity.this.findViewCached(Id.swipecardview);
                    b_2.a(swipeDirectionalView, "swipecardview");
                    QuestionView questionView = new QuestionView(swipeDirectionalView, question);
                    questionView.getProgress().a(QuestionActivity.this, QuestionActivity.viewModelOf(QuestionActivity.this).createProgressObserver());
                    questionView.getScore().a(QuestionActivity.this, QuestionActivity.viewModelOf(QuestionActivity.this).createScoreObserver());
                    ((SwipeDirectionalView) QuestionActivity.this.findViewCached(Id.swipecardview)).b(questionView);
                }
            }
        };
    }

    /**
     * The score is sent under the key score as a Serializable extra, in the state it has when
     * results open.
     */
    private final void showResults() {
        Intent intent = new Intent(this, ResultsActivity.class);
        QuestionViewModel questionViewModel = this.viewModel;
        if (questionViewModel == null) {
            b_2.b("mViewModel");
        }
        intent.putExtra("score", (Serializable) questionViewModel.getScore().a());
        startActivity(intent);
        // Finishing after starting the results removes the quiz from the back stack, so Back from
        // the results does not return here.
        finish();
    }

    // Shows the progress and opens the results once it reaches 10
    private final n<Float> progressObserver() {
        return (n) new n<Float>() {
            @Override
            public final void a(Float progress) {
                CircleProgressView circleProgressView = (CircleProgressView) QuestionActivity.this.findViewCached(Id.user_progress);
                if (progress == null) {
                    b_2.a();
                }
                b_2.a(progress, "progress!!");
                // The circle shows the raw progress value, on the same scale as the limit of 10
                // checked next.
                circleProgressView.setValue(progress.floatValue());
                // At 10 the results open and this screen finishes.
                if (b_2.a(progress, 10.0f)) {
                    QuestionActivity.openResults(QuestionActivity.this);
                }
            }
        };
    }

    private final void setupProgressFont() {
        Typeface typeface = android.support.v4.a.a.b_2.a(this, R.font.handlee);
        ((CircleProgressView) findViewCached(Id.user_progress)).setTextTypeface(typeface);
    }

    /**
     * Each id is looked up once and cached. A missing id caches null, and a null entry is looked
     * up again on the next call.
     */
    public View findViewCached(int i) {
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
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        b_2.a(instance, "FirebaseAnalytics.getInstance(this)");
        this.analytics = instance;
        // Mode 0 is MODE_PRIVATE. When no name has been saved, the literal Name becomes the player
        // name.
        SharedPreferences sharedPreferences = getSharedPreferences("tft", 0);
        String name = sharedPreferences.getString("name", "Name");
        b_2.a(name, "prefs.getString(\"name\", \"Name\")");
        this.playerName = name;
        // Order matters: playerName is read before setupViewModel passes it on, and setupBinding
        // sets the content view before any view lookup.
        setupBinding();
        setupViewModel();
        setupSwipeView();
        a.a.d_2.a(d_2.a).b(a.a.a.b.a_2.a()).a(a.a.a.b.a_2.a()).a();
        QuestionViewModel questionViewModel = this.viewModel;
        if (questionViewModel == null) {
            b_2.b("mViewModel");
        }
        // Observers are registered after setupSwipeView, so cards from the questions observer go
        // into an already configured view.
        questionViewModel.getQuestions().a(this, questionsObserver());
        questionViewModel.getProgress().a(this, progressObserver());
        AdView adView = (AdView) findViewCached(Id.adview_ask);
        b_2.a(adView, "adview_ask");
        loadAd(adView);
        setupProgressFont();
    }

    /**
     * Releases the banner ad; onPause and onResume pause and resume it with the activity.
     */
    protected void onDestroy() {
        super.onDestroy();
        ((AdView) findViewCached(Id.adview_ask)).c();
    }

    protected void onPause() {
        super.onPause();
        ((AdView) findViewCached(Id.adview_ask)).b();
    }

    protected void onResume() {
        super.onResume();
        ((AdView) findViewCached(Id.adview_ask)).a();
    }
}
