/*
 * start resolves and builds the launcher activity, lets queued main-looper work run, then hands
 * the window's decor view to print, which walks the tree depth first, adds two spaces of indent
 * per level and skips hidden branches.
 */
package com.rentazo.lovetest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as Android does: the launcher activity is resolved from
 * the manifest, brought up to resumed and visible, and the start screen's shown views are printed
 * with their ids and texts. Run it with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity, and the next line then fails with a
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        // Runs tasks posted during setup, so views they change are printed in their final state.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + start.getName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // isShown is false when this view or any ancestor is not visible, so a hidden group is
        // skipped along with all its children.
        if (!view.isShown()) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        // Views without an id carry View.NO_ID, which is -1, and getResourceEntryName would throw
        // for it.
        if (view.getId() > 0) {
            line += " #" + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
