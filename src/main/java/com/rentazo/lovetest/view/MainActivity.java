/*
 * Entry screen. onCreate starts analytics, sets the layout through data binding and attaches
 * MainViewModel. It then builds a side drawer whose one real item opens the privacy policy, loads
 * a banner ad, shows a rating prompt and clears the name field's error whenever its text changes.
 * Order matters: the layout must be set before any view lookup, and the binding before the view
 * model is attached. The pause, resume and destroy callbacks forward to the banner, and onDestroy
 * also disposes the text-change subscription.
 */
package com.rentazo.lovetest.view;

import io.reactivex.functions.Consumer;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.databinding.MainActivityBinding;
import com.rentazo.lovetest.viewmodel.MainViewModel;

import java.util.HashMap;

public final class MainActivity extends AppCompatActivity {

    /**
     * Created on first use; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    private FirebaseAnalytics analytics;
    private MainActivityBinding binding;
    /**
     * Assigned in bindFriendNameWatcher and disposed in onDestroy. If onCreate stopped before the
     * assignment, onDestroy throws an uninitialized-property exception.
     */
    private io.reactivex.disposables.Disposable editTextErrorDisposable;
    private MainViewModel viewModel;

    /**
     * ACTION_VIEW with the policy URI lets the system choose a browser to open it.
     */
    private final void openPrivacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://lovetest.example/privacy-policy")));
    }

    private final void loadAd(AdView adView) {
        // Sends a default ad request with no extra targeting.
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static bridge that lets the drawer's anonymous click listener reach the private
     * openPrivacyPolicy.
     */
    public static final void showPrivacyPolicy(MainActivity mainActivity, Context context) {
        mainActivity.openPrivacyPolicy(context);
    }

    /**
     * Sets the content view, so it must run before any findCachedViewById call; an earlier lookup
     * would find nothing.
     */
    private final void setupBinding() {
        this.binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Throws IllegalStateException if data binding returned null for the layout.
        Intrinsics.checkExpressionValueIsNotNull(this.binding, "DataBindingUtil\n        …, R.layout.activity_main)");
    }

    private final void setupViewModel() {
        // ViewModelProviders keeps the same MainViewModel for this activity across configuration
        // changes such as rotation.
        this.viewModel = ViewModelProviders.of(this).get(MainViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(this.viewModel, "ViewModelProviders.of(th…ainViewModel::class.java)");
        MainActivityBinding mainActivityBinding = this.binding;
        // setupBinding must already have run; otherwise this throws an exception naming mBinding.
        if (mainActivityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        MainViewModel mainViewModel = this.viewModel;
        if (mainViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
        }
        // Layout expressions read their data from this view model from now on.
        mainActivityBinding.setViewModel(mainViewModel);
    }

    // Clears the name field's error as soon as its text changes
    private final void bindFriendNameWatcher() {
        // RxTextView emits the current text as soon as it is subscribed, so the error is also
        // cleared once at setup, not only on later edits.
        this.editTextErrorDisposable = com.jakewharton.rxbinding2.widget.RxTextView.textChanges((TextInputEditText) findCachedViewById(R.id.text_friend_name)).subscribe(new Consumer<CharSequence>() {
            @Override
            public final void accept(CharSequence sequence) {
                TextInputLayout layout = (TextInputLayout) MainActivity.this.findCachedViewById(R.id.text_friend_name_layout);
                Intrinsics.checkExpressionValueIsNotNull(layout, "text_friend_name_layout");
                layout.setError(null);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(this.editTextErrorDisposable, "RxTextView.textChanges(t…me_layout.error = null })");
    }

    private final void showRatingDialog() {
        // Runs on every onCreate. The builder's threshold and session settings govern how the
        // dialog behaves, and submitted feedback goes to EmptyRatingListener, which ignores it.
        new com.codemybrainsout.ratingdialog.RatingDialog.Builder(this).threshold(4.0f).formTitle(getResources().getString(R.string.main_rate_form_title)).formHint(getResources().getString(R.string.main_rate_form_hint)).session(3).onRatingBarFormSumbit(EmptyRatingListener.INSTANCE).build().show();
    }

    public View findCachedViewById(int i) {
        // Example: the first lookup of adview_main calls findViewById and stores the result, and
        // later lookups return the stored view. A null result is stored too, but it reads back as
        // a miss, so that id is searched again next time.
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
        setupBinding();
        setupViewModel();
        // The drawer holds a divider, the Privacy Policy item and another divider. With no header,
        // the policy item sits at position 1, which the listener checks; the other positions are
        // dividers.
        new DrawerBuilder().withActivity(this).withToolbar((Toolbar) findCachedViewById(R.id.my_toolbar)).withSliderBackgroundColorRes(R.color.primaryColor).addDrawerItems(new DividerDrawerItem(), new PrimaryDrawerItem().withIdentifier(1L).withName("Privacy Policy").withIcon(R.drawable.ic_description_black_24dp).withTextColorRes(R.color.colorWhite).withSelectable(false), new DividerDrawerItem()).withOnDrawerItemClickListener(new com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener() {
            @Override
            public final boolean onItemClick(View view, int position, com.mikepenz.materialdrawer.model.interfaces.IDrawerItem item) {
                if (position == 1) {
                    MainActivity.showPrivacyPolicy(MainActivity.this, MainActivity.this);
                }
                // Returning true reports the click as handled to the drawer for every position.
                return true;
            }
        }).build();
        // The lookup works only because setupBinding already set the layout.
        AdView adView = (AdView) findCachedViewById(R.id.adview_main);
        Intrinsics.checkExpressionValueIsNotNull(adView, "adview_main");
        loadAd(adView);
        showRatingDialog();
        // Runs last, once the layout exists, so the name field and its layout can be found.
        bindFriendNameWatcher();
    }

    protected void onDestroy() {
        super.onDestroy();
        ((AdView) findCachedViewById(R.id.adview_main)).destroy();
        io.reactivex.disposables.Disposable disposable = this.editTextErrorDisposable;
        if (disposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("editTextErrorDis");
        }
        // Disposing stops text events from touching a layout that belongs to a destroyed activity.
        disposable.dispose();
    }

    /**
     * Pauses the banner along with the activity; onResume restarts it.
     */
    protected void onPause() {
        super.onPause();
        ((AdView) findCachedViewById(R.id.adview_main)).pause();
    }

    protected void onResume() {
        super.onResume();
        ((AdView) findCachedViewById(R.id.adview_main)).resume();
    }
}
