/*
 * Drives the whole-web search page: the search box is wired through SearchBoxSupport, each
 * submitted keyword goes to the search/all route, and the url in the reply is opened as a web page
 * tagged with CODE_SEARCH_ALL.
 */
package com.telroza.shoppingguide.presenter.fpresenter;

import com.telroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IAllSearchPresenter;
import com.telroza.shoppingguide.ui.fragment.iview.IAllSearchFragment;
import com.telroza.shoppingguide.util.intent.StatUtil;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * 全网搜索：关键字的搜索结果以网页打开
 */
public class AllSearchPresenter implements IAllSearchPresenter {
    // 全网搜索网页的来源编号
    private static final int CODE_SEARCH_ALL = 40001;
    private final IAllSearchFragment view;

    public AllSearchPresenter(IAllSearchFragment view) {
        this.view = view;
    }

    @Override
    public void loadSearchData() {
        // The submit callback wraps the text in a Goods_Search_Hot_New so it takes the same path
        // as other searches; the last argument is null where DtkSearchPresenter passes its
        // suggestion handler.
        SearchBoxSupport.wire(view.getHostActivity(), view.getSearchEditText(), view.getSearchKeywordTv(),
                view.getSearchTvBackLayout(), view.getRightIconLayout(), "dtk", new Action1<String>() {
                    @Override
                    public void call(String keyword) {
                        Goods_Search_Hot_New search = new Goods_Search_Hot_New();
                        search.setName(keyword);
                        searchKeyword(search);
                    }
                }, null);
    }

    @Override
    public void searchKeyword(Goods_Search_Hot_New search) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam("search/all"));
        params.put("keyword", ParamUtils.encodeParam(search.getName()));
        // getValues returns a key-value map; a failed request or non-zero status gives null, and
        // then no page opens.
        ApiClient.data(ApiClient.create("https://api.shop.example/").getValues(ParamUtils.buildParams(params, view.getHostActivity())))
                .subscribe(page -> {
                    if (page != null) {
                        StatUtil.openWebPage(view.getHostActivity(), page.get("url"), CODE_SEARCH_ALL);
                    }
                });
    }

    // 剪切板关键字：填入搜索框并搜索
    @Override
    public void searchClipboardKeyword(Goods_Search_Hot_New search) {
        // Only hands the name to the view's setKeyword; no request is made here.
        view.setKeyword(search.getName());
    }
}
