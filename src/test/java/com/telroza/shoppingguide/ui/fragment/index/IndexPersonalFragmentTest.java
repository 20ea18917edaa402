package com.telroza.shoppingguide.ui.fragment.index;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.AppTestUtil;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.IndexActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class IndexPersonalFragmentTest {
    private static final int[][] ROWS = {{R.id.linear_to_mycar, 30001}, {R.id.linear_to_myorder, 30002},
            {R.id.linear_to_logistics, 30003}, {R.id.linear_to_after_sale, 30004}, {R.id.linear_personal_foot, 20005},
            {R.id.linear_personal_suggestion, 20006}, {R.id.linear_personal_service, 20007}, {R.id.linear_personal_about_us, 20008}};

    @Rule
    public ShopApiRule api = new ShopApiRule("{'goods': [], 'version': {'version_name': '9.0.1', 'url': 'https://shop.example/apk'},"
            + " 'pages': {'30001': 'https://shop.example/p/30001', '30002': 'https://shop.example/p/30002',"
            + " '30003': 'https://shop.example/p/30003', '30004': 'https://shop.example/p/30004',"
            + " '20005': 'https://shop.example/p/20005', '20006': 'https://shop.example/p/20006',"
            + " '20007': 'https://shop.example/p/20007', '20008': 'https://shop.example/p/20008'}}");

    private IndexActivity activity;

    private Intent nextStarted() throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachMenuRowOpensThePageForItsCodeAndShareSendsTheLink() throws InterruptedException {
        activity = AppTestUtil.launch(IndexActivity.TAB_PERSONAL);
        for (int[] row : ROWS) {
            activity.findViewById(row[0]).performClick();
            Intent page = nextStarted();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals("https://shop.example/p/" + row[1], page.getDataString());
        }
        activity.findViewById(R.id.linear_personal_share).performClick();
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(activity.getString(R.string.app_share_url)));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        File cached = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "images/a.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[4096]);
        activity = AppTestUtil.launch(IndexActivity.TAB_PERSONAL);
        assertTrue(text(R.id.tv_personal_cache_size).startsWith("4"));
        activity.findViewById(R.id.linear_personal_clear_cache).performClick();
        assertTrue(text(R.id.tv_personal_cache_size).startsWith("0"));
        assertTrue(!cached.exists());
    }

    @Test
    public void theUpdateCheckOpensANewerVersionOrSaysItIsTheNewest() throws Throwable {
        activity = AppTestUtil.launch(IndexActivity.TAB_PERSONAL);
        await(() -> text(R.id.tv_personal_version_name_notification_old).equals("9.0.1"));
        activity.findViewById(R.id.linear_personal_update_pro).performClick();
        assertEquals("https://shop.example/apk", nextStarted().getDataString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_download_status).getVisibility());

        api.use("{'goods': [], 'version': {'version_name': '1.0.0', 'url': 'https://shop.example/apk'}}");
        activity.findViewById(R.id.linear_personal_update_old).performClick();
        await(() -> text(R.id.tv_personal_version_name_notification_old).equals(activity.getString(R.string.personal_version_newest)));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
