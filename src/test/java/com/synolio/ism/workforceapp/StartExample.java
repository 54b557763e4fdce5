/*
 * Drives the app's start by hand. It grants permissions, installs the content providers and
 * launches the launcher activity. follow then repeats a loop: drain background work, advance the
 * main looper three seconds, create and start each service requested with a component, and launch
 * the next requested activity, until no new activity is asked for. print walks the visible views
 * of the resulting screen, plus the latest dialog and toast, and writes a text rendering to
 * standard output. When a user name property is set and the screen is the login screen, it fills
 * in both fields, clicks submit, then follows and prints again.
 */
package com.synolio.ism.workforceapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import com.synolio.ism.workforceapp.presentation.ui.activities.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, the way Android does it (not part of the test suite):
 * Robolectric builds the application from the manifest; this host starts the launcher intent,
 * starts the activities and services the app asks for, idles the main looper and prints what the
 * screen shows. With -Dism.start.user=NAME -Dism.start.password=SECRET it then types them into
 * the login screen, taps the button and prints the next screen.
 *
 *   ./run.sh [user password]     (starts stubs/server/server.py and runs this)
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions and providers are set up before the first activity so that the start code
        // finds them in place.
        AppTestSupport.grantPermissions();
        AppTestSupport.installProviders();
        // getLaunchIntentForPackage resolves the manifest's launcher activity.
        Activity screen = follow(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        print(screen);

        String user = System.getProperty("ism.start.user");
        // The fields are typed only when the flow stopped on the login screen, because only that
        // screen has these view ids; the password defaults to empty.
        if (user != null && !user.isEmpty() && screen instanceof LoginActivity) {
            type(screen, "login_edit_text_user", user);
            type(screen, "login_edit_text_password", System.getProperty("ism.start.password", ""));
            screen.findViewById(id(screen, "login_submit_user")).performClick();
            print(follow(screen));
        }
    }

    /** Runs what the app started until it is quiet, starting the next activity and services it asks for. */
    private static Activity follow(Activity screen) {
        ShadowApplication host = shadowOf(RuntimeEnvironment.getApplication());
        while (true) {
            AppTestSupport.drain();
            // idleFor advances the clock three seconds so that delayed posts run, and the drains
            // before and after pick up the background work those posts queue.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            AppTestSupport.drain();
            // Each queued service start is taken in turn until none is left; intents without a
            // component are skipped because their class cannot be loaded, and every service gets
            // flags 0 and start id 1.
            for (Intent service = host.getNextStartedService(); service != null; service = host.getNextStartedService()) {
                if (service.getComponent() != null) {
                    Robolectric.buildService(load(service).asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
                }
            }
            // Only one activity is taken per round, and when none is requested the last screen
            // launched is the result.
            Intent next = host.getNextStartedActivity();
            if (next == null) {
                return screen;
            }
            screen = launch(next);
        }
    }

    private static Activity launch(Intent intent) {
        System.out.println("-> " + intent);
        // setup runs the activity through its lifecycle up to visible, so its start code and first
        // layout have run before printing.
        return Robolectric.buildActivity(load(intent).asSubclass(Activity.class), intent).setup().get();
    }

    private static Class<?> load(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static int id(Activity activity, String name) {
        // getIdentifier returns 0 when the package has no id of that name.
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    private static void type(Activity activity, String name, String text) {
        ((EditText) activity.findViewById(id(activity, name))).setText(text);
    }

    private static void print(Activity activity) {
        StringBuilder out = new StringBuilder("==== " + activity.getClass().getSimpleName() + " ====\n");
        print(activity.getWindow().getDecorView(), out);
        // The latest dialog may belong to an earlier screen, so it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            out.append("---- dialog ----\n");
            print(dialog.getWindow().getDecorView(), out);
        }
        if (ShadowToast.getLatestToast() != null) {
            out.append("---- toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        System.out.print(out);
    }

    private static void print(View view, StringBuilder out) {
        // Invisible or gone views are skipped together with all of their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText is tested before TextView and CompoundButton before Button because each is a
        // subclass of the later type, which would otherwise catch it first.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        } else if (view instanceof EditText) {
            EditText edit = (EditText) view;
            out.append("[").append(edit.getHint()).append(": ").append(edit.getText()).append("]\n");
        } else if (view instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) view;
            out.append(box.isChecked() ? "[x] " : "[ ] ").append(box.getText()).append('\n');
        } else if (view instanceof Button) {
            out.append("(").append(((Button) view).getText()).append(")\n");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
    }
}
