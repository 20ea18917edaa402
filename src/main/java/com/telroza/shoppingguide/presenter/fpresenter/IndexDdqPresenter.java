/*
 * Loads the day's rush-buy rounds from the API and turns them into one tab per round for the
 * rush-buy fragment, opening on a round whose status is rushing. requestData shows loading, hides
 * the error layout and wires the reload button to call requestData again. The response handler
 * hides loading and either shows the error layout for a null list or hands the rounds to
 * showRounds. showRounds then pushes rounds and tabs to the fragment's static methods.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import android.view.View;

import com.telroza.shoppingguide.model.RushBuyRoundBean;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IIndexDdqPresenter;
import com.telroza.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.telroza.shoppingguide.ui.fragment.view.IIndexDdqView;
import com.telroza.shoppingguide.ui.widget.tablayout.TabItem;
import com.xckj.stat.sdk.b.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 咚咚抢：当天的场次，每场一个Tab与一页，先显示正在抢购的场次
 */
public class IndexDdqPresenter implements IIndexDdqPresenter {
    // 场次状态：抢购中
    private static final int STATUS_RUSHING = 1;
    /**
     * Indexed directly by a round's status, so the status must be 0, 1 or 2; index 1 is the
     * rushing label, matching STATUS_RUSHING.
     */
    private static final String[] STATUS_NAMES = {"已开抢", "抢购中", "即将开始"};
    private final IIndexDdqView view;

    public IndexDdqPresenter(IIndexDdqView view) {
        this.view = view;
    }

    @Override
    public void requestData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorLayout().setVisibility(View.GONE);
        // setOnClickListener replaces the previous listener, so repeated reloads don't pile up
        // handlers.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam("ddq/rounds"));
        ApiClient.data(ApiClient.create("https://api.shop.example/").getRushRounds(ParamUtils.buildParams(params, view.getHostActivity())))
                .subscribe(new Action1<List<RushBuyRoundBean>>() {
                    @Override
                    public void call(List<RushBuyRoundBean> rounds) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        if (rounds == null) {
                            view.getErrorLayout().setVisibility(View.VISIBLE);
                            return;
                        }
                        showRounds(rounds);
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> rounds) {
        List<TabItem> tabs = new ArrayList<>();
        // Stays 0 when no round is rushing; when several are, the last match wins. For statuses 0,
        // 1, 1, 2 the pager opens on index 2.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            TabItem tab = new TabItem();
            // The tab title is the round's display text, a space, then the status label.
            tab.setTitle(rounds.get(i).getRound_show() + " " + STATUS_NAMES[rounds.get(i).getStatus()]);
            tabs.add(tab);
            if (rounds.get(i).getStatus() == STATUS_RUSHING) {
                current = i;
            }
        }
        IndexDdqFragment.updateRushData(rounds, tabs);
        // false switches the page without a smooth scroll.
        IndexDdqFragment.getViewPager().setCurrentItem(current, false);
    }

    @Override
    public void onTabSelected(int position, String title) {
        // Position and title are joined with an underscore, e.g. position 2 with title "10:00 抢购中"
        // gives "2_10:00 抢购中".
        g.a(view.getHostActivity(), "ddq_tab_selected", position + "_" + title);
    }
}
