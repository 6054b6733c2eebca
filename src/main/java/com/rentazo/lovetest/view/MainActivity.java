package com.rentazo.lovetest.view;

import a.a.d.d;

import android.app.Activity;
import android.arch.lifecycle.r;
import android.arch.lifecycle.t;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.i;
import android.support.v7.app.e;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import b.c.a.b_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.materialdrawer.d.g;
import com.mikepenz.materialdrawer.d.h;
import com.mikepenz.materialdrawer.d_2;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.ViewResources.Id;
import com.rentazo.lovetest.databinding.MainActivityBinding;
import com.rentazo.lovetest.viewmodel.MainViewModel;

import java.util.HashMap;

/**
 * Start screen: sets up binding, view model, a navigation drawer, a banner ad, a rating dialog and
 * clearing of the name field's error.
 */
public final class MainActivity extends e {

    private HashMap viewCache;
    private FirebaseAnalytics analytics;
    private MainActivityBinding binding;
    private a.a.b.b_2 editTextErrorDisposable;
    private MainViewModel viewModel;

    private final void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://lovetest.example/privacy-policy")));
    }

    private final void loadAd(AdView adView) {
        adView.a(new c_2.a_2().a());
    }

    /**
     * Static bridge so the drawer's anonymous click handler can call the private
     * openPrivacyPolicy.
     */
    public static final void showPrivacyPolicy(MainActivity mainActivity, Context context) {
        mainActivity.openPrivacyPolicy(context);
    }

    /**
     * Sets the content view, so it must run before any findViewCached call; an earlier lookup
     * would find nothing.
     */
    private final void setupBinding() {
        ViewDataBinding viewDataBinding = android.databinding.e.a((Activity) this, R.layout.activity_main);
        b_2.a(viewDataBinding, "DataBindingUtil\n        …, R.layout.activity_main)");
        this.binding = (MainActivityBinding) viewDataBinding;
    }

    private final void setupViewModel() {
        // ViewModelProviders returns the same instance across configuration changes, so state kept
        // in the view model survives rotation.
        r provided = t.a((i) this).a(MainViewModel.class);
        b_2.a(provided, "ViewModelProviders.of(th…ainViewModel::class.java)");
        this.viewModel = (MainViewModel) provided;
        MainActivityBinding mainActivityBinding = this.binding;
        if (mainActivityBinding == null) {
            b_2.b("mBinding");
        }
        MainViewModel mainViewModel = this.viewModel;
        if (mainViewModel == null) {
            b_2.b("mViewModel");
        }
        mainActivityBinding.setViewModel(mainViewModel);
    }

    // Clears the name field's error as soon as its text changes
    private final void bindFriendNameWatcher() {
        a.a.b.b_2 subscribe = com.b.a.b.a_2.a((TextInputEditText) findViewCached(Id.text_friend_name)).a(new d<CharSequence>() {
            @Override
            public final void a(CharSequence sequence) {
                TextInputLayout layout = (TextInputLayout) MainActivity.this.findViewCached(Id.text_friend_name_layout);
                b_2.a(layout, "text_friend_name_layout");
                layout.setError(null);
            }
        });
        b_2.a(subscribe, "RxTextView.textChanges(t…me_layout.error = null })");
        this.editTextErrorDisposable = subscribe;
    }

    private final void showRatingDialog() {
        new com.a.a.b_2.a_2(this).a(4.0f).a(getResources().getString(R.string.main_rate_form_title)).b(getResources().getString(R.string.main_rate_form_hint)).a(3).a(EmptyRatingListener.INSTANCE).a().show();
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
        // Ends this screen after the default back handling.
        finish();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
        b_2.a(instance, "FirebaseAnalytics.getInstance(this)");
        this.analytics = instance;
        // Order matters: the binding must exist before setupViewModel attaches the view model to
        // it, and before the drawer, ad and watcher look up views.
        setupBinding();
        setupViewModel();
        new d_2().a((Activity) this).a((Toolbar) findViewCached(Id.my_toolbar)).b((int) R.color.primaryColor).a(new g(), ((h) ((h) ((h) ((h) ((h) new h().a(1L)).a("Privacy Policy")).a((int) R.drawable.ic_description_black_24dp)).b((int) R.color.colorWhite)).c(false)), new g()).a(new com.mikepenz.materialdrawer.c_2.a_2() {
            @Override
            public final boolean a(View view, int position, com.mikepenz.materialdrawer.d.a.a_2<Object, RecyclerView.x> item) {
                // Position 1 is the privacy policy entry, the second of the three drawer items
                // above; reordering those items changes which entry opens the policy.
                if (position == 1) {
                    MainActivity.showPrivacyPolicy(MainActivity.this, MainActivity.this);
                }
                return true;
            }
        }).e();
        AdView adView = (AdView) findViewCached(Id.adview_main);
        b_2.a(adView, "adview_main");
        loadAd(adView);
        showRatingDialog();
        // The subscription is stored so onDestroy can dispose it.
        bindFriendNameWatcher();
    }

    /**
     * Releases the ad and the text subscription; both are created in onCreate, which always runs
     * first.
     */
    protected void onDestroy() {
        super.onDestroy();
        ((AdView) findViewCached(Id.adview_main)).c();
        a.a.b.b_2 disposable = this.editTextErrorDisposable;
        if (disposable == null) {
            b_2.b("editTextErrorDis");
        }
        disposable.a();
    }

    /**
     * The banner ad is paused and resumed along with the activity.
     */
    protected void onPause() {
        super.onPause();
        ((AdView) findViewCached(Id.adview_main)).b();
    }

    protected void onResume() {
        super.onResume();
        ((AdView) findViewCached(Id.adview_main)).a();
    }
}
