/*
 * Shows the main search page with a related-word list and hot, category and history tag sections,
 * and hands the logic to a DtkSearchPresenter built with this fragment as its view. The presenter
 * reaches every section through the IDtkSearchFragment getters, which return the fields bound in
 * onCreateView and return null after onDestroyView. Initial data and tags load once, the first
 * time lazyLoad finds the page both prepared and visible. Every onResume asks the presenter to
 * refresh the data.
 */
package com.telroza.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IDtkSearchPresenter;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.fragment.iview.IDtkSearchFragment;
import com.telroza.shoppingguide.ui.widget.CleanableEditText;
import com.telroza.shoppingguide.util.helper.KeyboardHelper;
import com.xckj.stat.sdk.b.g;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.telroza.shoppingguide.presenter.fpresenter.DtkSearchPresenter;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

public class DtkSearchFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IDtkSearchFragment {

    private static String TAG = DtkSearchFragment.class.getSimpleName();
    /**
     * Set in createPresenter; lazyLoad, setKeyword and onResume use it without a null check.
     */
    private IDtkSearchPresenter presenter;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    // 搜索框
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    // 搜索按钮
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    // 搜索按钮
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    // 搜索词列表布局
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    // 搜索词列表
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    // 数据根布局
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    //热门搜索布局
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    //热门搜索标头
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    //热门搜索标签流式控件
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    //分类搜索布局
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    //分类搜索标头
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    //分类搜索标签流式控件
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    //搜索历史布局
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    //搜索历史标头
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    //搜索历史标签流式控件
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    // 清空搜索历史按钮布局
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;
    /**
     * Becomes true after the first load, so later lazyLoad calls do not load data and tags again;
     * nothing in this class resets it.
     */
    private boolean initialized = false;

    /**
     * Stores the given category in the arguments under the key "category_tag".
     */
    public static DtkSearchFragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", category);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getSearchKeywordTv() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getHotListLayout() {
        return linearHotList;
    }

    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPageStarted) {
            g.d();
        }
    }

    @Override
    protected void lazyLoad() {
        // Trace: initViews sets isPrepared and calls this method. If the page is not yet visible,
        // nothing happens. A later call, once isVisibleToUser is true, loads the data, then the
        // tags, and sets initialized, after which every call falls through.
        if (isVisibleToUser && isPrepared && !initialized) {
            presenter.loadSearchData();
            presenter.loadSearchTags();
            initialized = true;
        }
    }

    @Override
    protected void initViews() {
        /** =============================================================
         *  后退按钮
         *  =============================================================
         */
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the keyboard from the search box if it is still bound, then finishes the
                // host activity.
                if (edtSearchKeyword != null) {
                    KeyboardHelper.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Setting isPrepared before lazyLoad lets an already visible page load at once. The click
        // listener above needs linear_left_back to be bound by the time this runs.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        presenter = new DtkSearchPresenter(this);
    }

    public String getKeyword() {
        // Trimmed search box text, or an empty string once the views are unbound.
        if (edtSearchKeyword != null) {
            return edtSearchKeyword.getText().toString().trim();
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container,
                savedInstanceState);
        // Binds the fields against the view returned by BaseFragment; onDestroyView undoes this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        g.b(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only assigns rootView. Because attachToRoot is false, the container supplies layout
        // parameters without becoming the parent.
        this.rootView = inflater.inflate(R.layout.fragment_search_dtk,
                container, false);
    }

    public void setKeyword(String keyword) {
        // Null and empty keywords are ignored. Otherwise the keyword fills the box and the button
        // label, and the cursor goes to its end. A Goods_Search_Hot_New with act 1 and the keyword
        // as both name and describe then goes to the presenter. The views and the presenter are
        // used unchecked, so call this only while the views are bound.
        if (keyword != null &&
                !keyword.equals("") &&
                keyword.length() > 0) {
            Goods_Search_Hot_New search = new Goods_Search_Hot_New();
            search.setAct(1);
            search.setName(keyword);
            search.setDescribe(keyword);
            edtSearchKeyword.setText(keyword); // 设置搜索框关键字
            tvSearchKeyword.setText(keyword); // 设置搜索按钮关键字
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(search);
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public Intent getIntentData() {
        // Returns the intent the host activity was started with, for the presenter to read. It
        // needs an attached activity.
        return activity.getIntent();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the view getters return null and getKeyword returns an empty string.
        ButterKnife.unbind(this);
    }

    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return this.linearRightIconSearch;
    }

    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, regardless of lazyLoad's once-only guard, so
        // the presenter must already exist when the fragment resumes.
        presenter.refreshSearchData();
    }

    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getWordRelativeLayout() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getRelativeWordList() {
        return list_relative_search_word;
    }
}
