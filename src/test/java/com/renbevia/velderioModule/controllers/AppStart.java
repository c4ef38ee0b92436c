/*
 * Runs the app by hand as a test. Starting from the launch intent, it keeps its own stack of
 * activity controllers and moves each one through the lifecycle as new start requests and finishes
 * appear. follow loops until a round starts nothing and finishes nothing, waiting for network
 * replies in each round. It then prints the top screen's texts and draws that screen to a PNG. The
 * static awaitNetwork is also used by AccountActivityTest.
 */
package com.renbevia.velderioModule.controllers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;

/**
 * The start (README): the launcher activity under Robolectric with the backend stand-in on stubs/;
 * follows started and finished activities, prints each screen in front and saves a PNG of it under
 * target/, then clicks the view ids of -Dclicks=id1,id2 in turn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1500dp")
public class AppStart {
    /**
     * Controllers in start order, with the top last; finished ones are closed and removed.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Numbers the pictures starting at 1, since it is incremented before use.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        HttpServer server = BackendStub.start(8765, new File("stubs"));
        follow(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("am.vivarobet.velderio"));
        // Without -Dclicks, the split yields one empty entry, which the check below skips. Each id
        // is looked up by name among the app package's resources.
        for (String id : System.getProperty("clicks", "").split(",")) {
            if (!id.isEmpty()) {
                System.out.println("click " + id);
                Activity top = top().get();
                top.findViewById(top.getResources().getIdentifier(id, "id", "am.vivarobet.velderio")).performClick();
                // One more round picks up any start requests and finishes that the click caused.
                follow(null);
            }
        }
        server.stop(0);
    }

    /**
     * The empty task can only run after every earlier request on the single worker thread, so
     * waiting on it drains them. Idling the main looper then runs their callbacks. Requests that
     * those callbacks queue are not waited for.
     */
    static void awaitNetwork() throws Exception {
        NetworkController.executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    private void follow(Intent intent) throws Exception {
        boolean changed = true;
        // Keeps going while there is an intent to start or the last round closed something, since
        // resuming the screen beneath can start more screens.
        while (intent != null || changed) {
            changed = false;
            if (intent != null) {
                System.out.println("start " + intent.getComponent().getClassName() + " " + intent.getExtras());
                if (!stack.isEmpty()) {
                    // The current top is paused and stopped before the next one is created.
                    top().pause().stop();
                }
                ActivityController<? extends Activity> started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
                // A screen that finishes in onCreate goes no further through the lifecycle but is
                // still pushed, so the sweep below closes it.
                if (!started.get().isFinishing()) {
                    started.start().postCreate(null).resume().visible();
                }
                stack.add(started);
            }
            // A copy is walked because finished controllers are removed from stack inside the
            // loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    System.out.println("finish " + controller.get().getClass().getName());
                    boolean wasTop = controller == top();
                    controller.close();
                    stack.remove(controller);
                    if (wasTop && !stack.isEmpty()) {
                        // Only closing the top screen brings the next one back, through restart
                        // and resume.
                        top().restart().resume();
                    }
                    changed = true;
                }
            }
            awaitNetwork();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity activity = top().get();
        View decor = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder("== screen " + activity.getClass().getName());
        collectTexts(decor, texts);
        // The bitmap takes the decor's laid-out size, which follows the w360dp-h1500dp qualifiers
        // on this class.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Example: a second picture of WelcomeViewActivity goes to
        // target/screen-2-WelcomeViewActivity.png; the target folder has to exist already.
        File file = new File("target", "screen-" + ++screens + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(texts + "\n   picture: " + file);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Hidden subtrees are skipped, except direct children of a DrawerLayout, so a closed
        // drawer's texts are still listed.
        if (view.getVisibility() != View.VISIBLE && !(view.getParent() instanceof DrawerLayout)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view with no visible on-screen rectangle is reported here as being in the closed
            // drawer.
            texts.append(view.getGlobalVisibleRect(new Rect()) ? "\n   | " : "\n   | (in the closed drawer) ").append(((TextView) view).getText());
        }
        // The instanceof test in the loop condition makes plain views run the loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
