/*
 * Launches the app's launcher activity under Robolectric against BackendRule's backend and waits
 * until the first screen's loading dialog has closed. It then prints the visible texts of the
 * window and of each dialog still showing, plus the last toast, and draws the window into a PNG.
 * NATIVE graphics mode lets decor.draw render real pixels into the bitmap.
 */
package com.example.android_oa;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.android_oa.Utils.OptAnimationLoader;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start (not a test): `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * Starts the backend replacement, launches the manifest's LAUNCHER activity against it, prints what
 * the first screen shows and saves it as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Rule
    public BackendRule server = new BackendRule();

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's LAUNCHER activity. Its class is then
        // loaded by name so buildActivity can take it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // the first screen asks the backend for the current version behind the loading dialog
        BackendRule.waitFor(StartApp::loadingDialogClosed);

        System.out.println("First screen: " + launcher.getSimpleName() + " (backend " + server.backend.url() + ")");
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                printTexts(dialog.getWindow().getDecorView());
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }

        // The decor is drawn at its laid-out size. Bitmap.createBitmap throws
        // IllegalArgumentException if either size is zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // try-with-resources closes the stream even if compress throws. The path is relative to
        // the working directory.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getPath());
    }

    /**
     * Returns true only when at least one MyDialog has been shown and none is still showing.
     * Before the dialog first appears it returns false, so waitFor cannot pass too early.
     */
    private static boolean loadingDialogClosed() {
        boolean shown = false;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof OptAnimationLoader.MyDialog) {
                if (dialog.isShowing()) {
                    return false;
                }
                shown = true;
            }
        }
        return shown;
    }

    private static void printTexts(View view) {
        // Hidden views, and all their children, are skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                System.out.println("  " + textView.getText());
            }
            // An empty TextView prints its hint in brackets instead, so empty input fields still
            // show what they ask for.
            if (textView.getText().length() == 0 && textView.getHint() != null && textView.getHint().length() > 0) {
                System.out.println("  [" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
