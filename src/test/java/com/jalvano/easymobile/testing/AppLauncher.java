/*
 * Runs as a plain program: main runs the nested test class through JUnitCore, prints each
 * failure's trace and exits 0 on success, 1 otherwise. The Run test starts the server on the
 * sample data, points the app at it through AppHost, and creates the splash activity. Once the
 * splash starts its next activity, it builds that activity from the same intent. It then prints
 * the texts that activity shows and draws its window into a PNG.
 */
package com.jalvano.easymobile.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvano.easymobile.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stub.webservice.WebServiceStandIn;

/**
 * Starts the web service's stand-in on its sample data and the app from its launcher activity on
 * Robolectric, pointed at it, then prints what the first screen shows and writes it to
 * target/first-screen.png (README: "Start the app").
 */
public class AppLauncher {

    public static void main(String[] args) {
        // Set before any run starts, so the Robolectric runner sees it when it sets up.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Run.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        @Test
        public void start() throws Exception {
            WebServiceStandIn server = new WebServiceStandIn(Paths.get("stubs/server/sample-data.json"), 0);
            server.start();
            System.out.println("Web service stand-in: " + server.getBaseUrl());
            AppHost.start(server.getBaseUrl());

            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            // The splash screen starts the next screen on its own, so the wait is up to 30 s for
            // its intent.
            AppHost.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 30);
            Intent next = shadowOf(splash).getNextStartedActivity();
            @SuppressWarnings("unchecked")
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            // With a condition that is already true, this idles the main looper once and returns,
            // letting the new screen's posted work run before its views are read.
            AppHost.waitUntil(() -> true, 1);

            View root = screen.getWindow().getDecorView();
            System.out.println("First screen: " + screen.getClass().getSimpleName());
            printTexts(root);
            Path png = Paths.get("target", "first-screen.png");
            Files.createDirectories(png.getParent());
            // The bitmap takes the decor view's laid-out size; native graphics mode makes draw
            // produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(png.toFile())) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.toAbsolutePath());
            server.stop();
        }

        /**
         * Walks the tree depth first and skips any view that is not visible together with all its
         * children. A text view prints its text, or its hint in parentheses when the text is
         * empty.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE)
                return;
            if (view instanceof TextView && ((TextView) view).getText().length() > 0)
                System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
            else if (view instanceof TextView && ((TextView) view).getHint() != null)
                System.out.println("  [" + view.getClass().getSimpleName() + "] (" + ((TextView) view).getHint() + ")");
            if (view instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                    printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
