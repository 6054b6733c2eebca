/*
 * Drives MainActivity under Robolectric as a user would: each test types into the name field,
 * clicks the binding's buttons or opens the drawer, idles the main looper, then reads the outcome
 * from the next started intent, the saved preferences, the field's error, or the lines written to
 * the log under Analytics and Ads.
 */
package com.rentazo.lovetest.view;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import com.codemybrainsout.ratingdialog.RatingDialog;
import com.google.android.gms.ads.AdView;
import com.rentazo.lovetest.R;
import com.rentazo.lovetest.databinding.MainActivityBinding;
import com.rentazo.lovetest.viewmodel.MainViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new test instance for every test method, so each test gets its own activity,
     * already created, started and resumed by setup().
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();

    private TextInputEditText nameField() {
        return activity.findViewById(R.id.text_friend_name);
    }

    private MainActivityBinding binding() {
        // findBinding returns the binding of the layout the name field sits in, which gives access
        // to its buttons.
        return DataBindingUtil.findBinding(nameField());
    }

    private void click(View button) {
        button.performClick();
        // Lets work posted by the click handlers finish before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String analytics() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            all.append(item.msg).append('\n');
        }
        // Empty when nothing was logged under that tag.
        return all.toString();
    }

    @Test
    public void startScreenComesUpWithItsViews() {
        assertTrue(activity.findViewById(R.id.my_toolbar) instanceof Toolbar);
        assertTrue(nameField().isShown());
        assertEquals("Play", binding().secondaryButton.getText().toString());
        assertEquals("Share", binding().primaryButton.getText().toString());
        assertTrue(activity.findViewById(R.id.adview_main) instanceof AdView);
    }

    @Test
    public void aNameGoesOnToTheQuiz() {
        nameField().setText("Alex");
        // Setting the text alone, with no click, already puts the name into the view model.
        assertEquals("Alex", ViewModelProviders.of(activity).get(MainViewModel.class).getFriendName());
        click(binding().secondaryButton);
        // Mode 0 is MODE_PRIVATE; Play stores the name under "name" in the "tft" file before
        // moving on.
        assertEquals("Alex", activity.getSharedPreferences("tft", 0).getString("name", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aBlankNameStaysWithAnErrorThatTypingClears() {
        TextInputLayout layout = activity.findViewById(R.id.text_friend_name_layout);
        // Spaces only count as blank, just like an empty name.
        for (String blank : new String[] {"", "   "}) {
            nameField().setText(blank);
            click(binding().secondaryButton);
            assertEquals(activity.getString(R.string.main_empty_name), layout.getError());
            // getNextStartedActivity removes what it returns, so null here means this click
            // started nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        nameField().setText("A");
        // Any typing clears the error.
        assertNull(layout.getError());

        layout.setError("kept");
        // Once the activity is destroyed, typing must no longer touch the error, so an error set
        // by hand survives the new text.
        controller.pause().stop().destroy();
        nameField().setText("B");
        assertEquals("kept", layout.getError());
    }

    @Test
    public void shareLogsTheEventAndOpensAChooser() {
        View share = binding().primaryButton;
        click(share);
        // FirebaseAnalytics.logEvent here logs the event name and its parameters, in this case
        // item_id set to the clicked button's id.
        assertTrue(analytics().contains("share item_id=" + share.getId()));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Are you in love?"));
    }

    @Test
    public void theDrawerOpensThePrivacyPolicy() {
        DrawerLayout drawer = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_layout);
        // false opens the drawer without animation, so it is in place after a single idle.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView items = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        // Position 1 in the drawer's list is expected to open the privacy policy; the holder
        // exists only once the list has been laid out, which the idle above ensures.
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://lovetest.example/privacy-policy", view.getDataString());
    }

    @Test
    public void theRatingDialogShowsOnTheThirdStartAndIgnoresTheForm() {
        // Starts are counted across activity instances: the field's activity is the first, the one
        // built next is the second, and only the third shows the dialog.
        assertNull(ShadowDialog.getLatestDialog());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        MainActivity third = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RatingDialog && dialog.isShowing());

        RatingDialog rating = (RatingDialog) dialog;
        rating.getRatingBarView().setRating(2f);
        ((android.widget.EditText) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("more");
        // A two-star rating with feedback, once submitted, must only close the dialog and start
        // nothing.
        rating.getFormSumbitTextView().performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(third).getNextStartedActivity());
    }

    @Test
    public void theBannerFollowsTheActivity() {
        // setup() already logged loadAd and resume; pause, resume, pause and destroy follow, while
        // stop logs nothing.
        controller.pause().resume().pause().stop().destroy();
        StringBuilder calls = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            calls.append(item.msg).append(';');
        }
        assertEquals("banner loadAd;banner resume;banner pause;banner resume;banner pause;banner destroy;", calls.toString());
    }

    @Test
    public void clicksDoNothingWithoutAViewModel() {
        // Inflated with no view model set; executePendingBindings applies the bindings, so the
        // clicks below reach whatever handlers the layout binds.
        MainActivityBinding unbound = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_main, null, false);
        unbound.executePendingBindings();
        unbound.primaryButton.performClick();
        unbound.secondaryButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("", analytics());
    }
}
