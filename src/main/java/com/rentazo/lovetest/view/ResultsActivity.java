/*
 * Shows the results screen: it reads a score from the launching intent, doubles it, passes it to
 * the view model for data binding, and animates it on a circular progress view over 15 seconds. In
 * onCreate, binding must come before the view model and before any cached view lookup, because
 * setContentView installs the layout those lookups search. A banner and an interstitial ad are
 * both requested at start. The interstitial is shown only when the score animation reports IDLE
 * after an ANIMATING report, and only if it has loaded by then. The banner follows the activity's
 * pause, resume and destroy.
 */
package com.rentazo.lovetest.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import at.grabner.circleprogress.AnimationState;
import at.grabner.circleprogress.AnimationStateChangedListener;
import at.grabner.circleprogress.CircleProgressView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.databinding.ResultsBinding;
import com.rentazo.lovetest.viewmodel.ResultsViewModel;

import java.util.HashMap;

public final class ResultsActivity extends AppCompatActivity {

    private String name;
    /**
     * The intent score is multiplied by this value, so an extra of 40 is shown as 80.
     */
    private int scoreMultiplier = 2;
    private int score;
    /**
     * Set once ANIMATING is reported, so an IDLE report that arrives before any animation does not
     * show the interstitial.
     */
    private boolean animating;
    private InterstitialAd interstitialAd;
    private ResultsBinding mBinding;
    private ResultsViewModel mViewModel;
    private FirebaseAnalytics analytics;
    /**
     * Created lazily on the first lookup.
     */
    private HashMap<Integer, View> viewCache;

    private void loadAd(AdView ad) {
        AdRequest adRequest = new AdRequest.Builder().build();
        ad.loadAd(adRequest);
    }

    private void initBinding() {
        // This must run first, because initViewModel uses mBinding and later lookups need the
        // layout in place.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_results);
    }

    private void initViewModel() {
        mViewModel = ViewModelProviders.of(this).get(ResultsViewModel.class);
        // The score has already been multiplied at this point.
        mViewModel.setScore(score);
        mBinding.setViewModel(mViewModel);
    }

    private void setupAds() {
        loadAd((AdView) findCachedViewById(R.id.adview_results));
        // loadInterstitial dereferences interstitialAd, so onCreate has to create it before this
        // call.
        loadInterstitial();
    }

    private void setupScoreView() {
        // The same font is used for the value text and the unit text.
        Typeface typeface = ResourcesCompat.getFont(this, R.font.handlee);

        ((CircleProgressView) findCachedViewById(R.id.text_score)).setTextTypeface(typeface);
        ((CircleProgressView) findCachedViewById(R.id.text_score)).setUnitTextTypeface(typeface);
        ((CircleProgressView) findCachedViewById(R.id.text_score)).setValueAnimated(score, 15000L);
        ((CircleProgressView) findCachedViewById(R.id.text_score)).setBarColor(ContextCompat.getColor(this, R.color.colorWhite),
                ContextCompat.getColor(this, R.color.primaryDarkColor));
        ((CircleProgressView) findCachedViewById(R.id.text_score)).setOnAnimationStateChangedListener(new AnimationStateChangedListener() {
            @Override
            public void onAnimationStateChanged(AnimationState animationState) {
                if (animationState == null) {
                    return;
                }
                switch (animationState) {
                    case ANIMATING:
                        animating = true;
                        break;
                    case IDLE:
                        // The ad is shown only once it has finished loading; otherwise this IDLE
                        // report is ignored.
                        if (animating && interstitialAd != null) {
                            if (interstitialAd.isLoaded())
                                interstitialAd.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    // Caches view lookups by id
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null result is stored as null, so an id that is missing from the layout is looked up
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(this);
        //get prefs and extras
        SharedPreferences prefs = getSharedPreferences("tft", Context.MODE_PRIVATE);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        // MainViewModel writes this key. "Name" is used if the key is absent.
        name = prefs.getString("name", "Name");
        // If the extra is missing, the score defaults to 0 and still animates to 0.
        score = getIntent().getIntExtra("score", 0);

        score *= scoreMultiplier;

        // Order matters: binding, then view model, then ads and score view, which all depend on
        // the inflated layout.
        initBinding();
        initViewModel();
        setupAds();
        setupScoreView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((AdView) findCachedViewById(R.id.adview_results)).destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((AdView) findCachedViewById(R.id.adview_results)).pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((AdView) findCachedViewById(R.id.adview_results)).resume();
    }
}
