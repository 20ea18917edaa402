/*
 * Runs the whole app once against a local ShopApiServer loaded from the sample catalogue, then
 * visits each home tab in turn. For each tab it clicks the tab button, lets replies and
 * main-thread work settle, prints every visible text in first-seen order and saves a PNG of the
 * decor view. The API URL system property is set before the activity is built and cleared in
 * finally, so the server is stopped even when a step throws.
 */
package com.telroza.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.ui.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Set;

import example.shop.ShopApiServer;

/**
 * The app's start under Robolectric (its host here): starts the shop API stand-in with
 * stubs/sample-catalogue.json, launches IndexActivity, prints what each home tab shows and writes
 * a screenshot of each to target/screenshot-tab-N.png. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The catalogue path is relative to the working directory and is read as UTF-8.
        ShopApiServer server = new ShopApiServer(new String(Files.readAllBytes(Paths.get("stubs/sample-catalogue.json")),
                StandardCharsets.UTF_8));
        // start() returns the address the app should use, and it must be in the property before
        // the activity launches and makes its first requests.
        System.setProperty(ApiClient.API_URL_PROPERTY, server.start());
        try {
            IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
            LinearLayout tabBar = (LinearLayout) activity.findViewById(R.id.linear_index_tab_bar);
            // The tab index follows the child order of the tab bar, so the screenshot files are
            // numbered from 0 upward.
            for (int tab = 0; tab < tabBar.getChildCount(); tab++) {
                tabBar.getChildAt(tab).performClick();
                // Waits a fixed time; unlike ShopApiRule.await, nothing here checks that loading
                // has finished.
                settle();
                View root = activity.getWindow().getDecorView();
                // LinkedHashSet keeps the first-seen order and drops repeated strings, such as the
                // same price shown on two rows.
                Set<String> texts = new LinkedHashSet<>();
                collectTexts(root, texts);
                System.out.println("== tab " + tab + " " + ((TextView) tabBar.getChildAt(tab)).getText() + ": " + texts);
                // The NATIVE graphics mode gives the canvas real pixels, and the bitmap takes the
                // decor view's own laid-out size.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // FileOutputStream needs the target directory to exist already; the quality value
                // 100 does not matter for lossless PNG.
                try (FileOutputStream out = new FileOutputStream("target/screenshot-tab-" + tab + ".png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
        } finally {
            System.clearProperty(ApiClient.API_URL_PROPERTY);
            server.stop();
        }
    }

    // lets the stand-in's answers arrive and their main-thread work run
    private static void settle() throws InterruptedException {
        // Twenty rounds of a 50 ms sleep followed by a main-looper idle, about one second in all.
        // This gives server threads time to answer and their posted callbacks time to run.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void collectTexts(View view, Set<String> texts) {
        // isShown() is false when this view or any of its ancestors is not VISIBLE, so hidden tabs
        // and their whole subtrees are skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out; TextView subclasses such as buttons are included.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
