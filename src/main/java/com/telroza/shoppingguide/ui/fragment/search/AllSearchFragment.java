/*
 * Shows the all-products search page and, when the page comes to the front, offers to search for
 * new text found on the clipboard. View fields are bound in onCreateView and released in
 * onDestroyView, and the AllSearchPresenter made in createPresenter drives loading and searching,
 * reading the views back through the IAllSearchFragment getters. Loading starts in lazyLoad only
 * after initViews has marked the page prepared and the user can see it. Clipboard text is compared
 * with the last value saved in SearchPrefs, so each new clipboard value is offered once.
 */
package com.telroza.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.cache.prefs.SearchPrefs;
import com.telroza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.telroza.shoppingguide.presenter.fpresenter.AllSearchPresenter;
import com.telroza.shoppingguide.presenter.fpresenter.contract.IAllSearchPresenter;
import com.telroza.shoppingguide.ui.fragment.base.BaseFragment;
import com.telroza.shoppingguide.ui.fragment.iview.IAllSearchFragment;
import com.telroza.shoppingguide.ui.widget.CleanableEditText;
import com.telroza.shoppingguide.ui.widget.dialog.CustomDialog;
import com.telroza.shoppingguide.util.helper.ClipboardHelper;
import com.telroza.shoppingguide.util.helper.KeyboardHelper;
import com.xckj.stat.sdk.b.g;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

public class AllSearchFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IAllSearchFragment {

    private static String TAG = AllSearchFragment.class.getSimpleName();
    // Presenter
    private IAllSearchPresenter presenter;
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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;
    /**
     * True from onStart until onPause. onResume checks the clipboard only while it is set, so a
     * pause followed straight by a resume does not check again, while a stop and start does.
     */
    private boolean resumed = false;

    /**
     * ===============================================================
     * 检测剪切板的关键字
     * ===============================================================
     */
    private void checkClipboardKeyword() {
        // The dialog appears only when the clipboard holds non-empty text that differs from the
        // cached value, and that text is then cached. For example, with "shoes" cached, copying
        // "bag" shows one dialog and stores "bag", and later checks stay silent until the
        // clipboard changes. Because onStart and the onResume after it both call this method, the
        // second call finds the value just saved and shows nothing.
        String cached = SearchPrefs.getClipboardKeyword(activity.getApplicationContext());
        String clipboardKeyword = ClipboardHelper.getClipboardText(activity);
        if (!cached.equals(clipboardKeyword) && clipboardKeyword != null && !clipboardKeyword.equals("")) {
            showClipboardDialog(clipboardKeyword);
            SearchPrefs.saveClipboardKeyword(activity.getApplicationContext(),
                    clipboardKeyword);
        }
    }

    /**
     * Packs the given category into the arguments Bundle under the key "category_tag".
     */
    public static AllSearchFragment newInstance(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", category);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing when no host activity is attached; otherwise it shows a two-button dialog whose
     * message carries the keyword.
     */
    private void showClipboardDialog(final String keyword) {
        if (activity != null) {
            String title = "" + keyword + "";
            SpannableString spannableTitle = new SpannableString(title);
            spannableTitle.setSpan(new ForegroundColorSpan(Color.parseColor("")), 6, title.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setMessage(spannableTitle);
            builder.setPositiveButton("",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Accepting wraps the keyword in a Goods_Search_Hot_New with act 1 and
                            // the keyword as both name and describe, the same shape setKeyword
                            // builds. It hands that to the presenter, or skips the search if no
                            // presenter exists yet.
                            dialog.dismiss();
                            Goods_Search_Hot_New search = new Goods_Search_Hot_New();
                            search.setAct(1);
                            search.setName(keyword);
                            search.setDescribe(keyword);
                            if (presenter != null) {
                                presenter.searchClipboardKeyword(search);
                            }
                        }
                    });
            builder.setNegativeButton("",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    public LinearLayout getRightIconLayout() {
        return this.linearRightIconSearchAll;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPageStarted) {
            g.d();
        }
        resumed = false;
    }

    @Override
    protected void lazyLoad() {
        // Loads only when both BaseFragment flags hold. There is no once-only guard here, so each
        // call with both flags true asks the presenter to load again.
        if (isVisibleToUser && isPrepared) {
            presenter.loadSearchData();
        }
    }

    @Override
    protected void initViews() {
        /** ===========================================================
         *  后退按钮
         *  ===========================================================
         */
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard from the search box before finishing the host activity,
                // and skips that step if the views are already unbound.
                if (edtSearchKeyword != null) {
                    KeyboardHelper.hideKeyboard(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marking the page prepared before calling lazyLoad lets the load start at once if the
        // page is already visible. The listener above needs linear_left_back to be bound when this
        // runs.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void createPresenter() {
        presenter = new AllSearchPresenter(this);
    }

    public String getKeyword() {
        // Search box text trimmed of surrounding spaces, or an empty string once the views are
        // unbound.
        if (edtSearchKeyword != null) {
            return edtSearchKeyword.getText().toString().trim();
        }
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container,
                savedInstanceState);
        // Binds the annotated fields against the view returned by BaseFragment; ButterKnife.unbind
        // in onDestroyView undoes this.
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
        checkClipboardKeyword();
        resumed = true;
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
        this.rootView = inflater.inflate(R.layout.fragment_search_all,
                container, false);
    }

    public void setKeyword(String keyword) {
        // Null and empty keywords are ignored. Otherwise the keyword fills both the search box and
        // the button label, the cursor moves to its end, and the presenter searches for it. The
        // views and the presenter are used without null checks, so call this only while the views
        // are bound.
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
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getKeyword returns an empty string and the view getters return null.
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSearchTvBackLayout() {
        return linearSearchTvBac;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            checkClipboardKeyword();
        }
    }

    @Override
    public TextView getSearchKeywordTv() {
        return tvSearchKeyword;
    }
}
