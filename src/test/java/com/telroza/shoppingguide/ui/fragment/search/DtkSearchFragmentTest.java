package com.telroza.shoppingguide.ui.fragment.search;

import static com.telroza.shoppingguide.ShopApiRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.AppTestUtil;
import com.telroza.shoppingguide.ShopApiRule;
import com.telroza.shoppingguide.ui.activity.SearchActivity;
import com.telroza.shoppingguide.ui.activity.SearchResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DtkSearchFragmentTest {
    @Rule
    public ShopApiRule api = new ShopApiRule("{'words': ['cups', 'kettle'], 'categories': [{'cid': 'c1', 'name': 'kitchen'}],"
            + " 'goods': [{'id': '1', 'title': 'tea cups', 'price': 9, 'sales': 1}, {'id': '2', 'title': 'kettle', 'price': 19, 'sales': 2},"
            + " {'id': '3', 'title': 'paper cups', 'price': 3, 'sales': 3}]}");

    private SearchActivity open(Intent intent) {
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static ViewGroup tags(SearchActivity activity, int id) {
        return (ViewGroup) activity.findViewById(id);
    }

    private static RecyclerView results(Intent started) throws InterruptedException {
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, started).setup().get();
        RecyclerView list = (RecyclerView) result.findViewById(R.id.recycler_search_result);
        TextView empty = (TextView) result.findViewById(R.id.tv_search_result_empty);
        await(() -> list.getAdapter().getItemCount() > 0 || empty.getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void aHotTagOpensItsResultsAndJoinsTheHistory() throws InterruptedException {
        SearchActivity activity = open(new Intent());
        await(() -> tags(activity, R.id.flowlayout_search_hot).getChildCount() == 2
                && tags(activity, R.id.flowlayout_search_category).getChildCount() == 1);
        tags(activity, R.id.flowlayout_search_hot).getChildAt(0).performClick();
        assertEquals(Arrays.asList("tea cups", "paper cups"), AppTestUtil.titles(results(shadowOf(activity).getNextStartedActivity())));
        assertEquals("cups", ((TextView) tags(activity, R.id.flowlayout_search_history).getChildAt(0)).getText().toString());

        activity.findViewById(R.id.linear_clear_history).performClick();
        assertEquals(0, tags(activity, R.id.flowlayout_search_history).getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.linear_history_list).getVisibility());
    }

    @Test
    public void typingShowsRelatedWordsAndAnEmptyBoxHidesThem() throws InterruptedException {
        SearchActivity activity = open(new Intent());
        EditText box = (EditText) activity.findViewById(R.id.edt_search_keyword);
        View words = activity.findViewById(R.id.layout_search_word_relative);
        box.setText("ket");
        await(() -> words.getVisibility() == View.VISIBLE);
        assertEquals("kettle", ((ListView) activity.findViewById(R.id.list_relative_search_word)).getAdapter().getItem(0));
        box.setText("");
        assertEquals(View.GONE, words.getVisibility());
    }

    @Test
    public void aKeywordFromTheIntentIsSearchedAndAnUnknownOneFindsNothing() throws InterruptedException {
        SearchActivity activity = open(new Intent().putExtra(SearchActivity.EXTRA_KEYWORD, "sofa"));
        RecyclerView list = results(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
