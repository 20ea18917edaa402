/*
 * Shows the in-progress rush goods list, with a live countdown on each item. initViews sets up the
 * list, its adapter and a scroll listener, then calls loadRushGoods. When a response comes back
 * with status 0, showGoods computes each item's remaining time and gives the list to the adapter,
 * or moves the parent pager to the ready page if the list is empty. showGoods then starts one
 * CountDownTimer per item to update that item and redraw. The scroll listener turns the parent's
 * static pull-to-refresh on or off. A refresh from the parent calls initData, which builds a new
 * adapter and fetches again. Timers are cancelled before each fetch, before new ones start, and
 * when the view is destroyed.
 */
package com.telroza.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.adapter.RecHalfFareIngListAdapter1120;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.model.EveryRushGoodsBean;
import com.telroza.shoppingguide.model.response.ResponseEveryRush;
import com.telroza.shoppingguide.model.response.ResponseEveryRushIntentData;
import com.telroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import android.os.CountDownTimer;
import com.telroza.shoppingguide.util.SpaceItemDecoration;
import com.telroza.shoppingguide.util.intent.StatUtil;
import com.telroza.shoppingguide.util.base.DensityUtil;
import com.telroza.shoppingguide.util.log.Logger;
import com.telroza.shoppingguide.util.date.DateUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：限时抢-抢购中商品列表
 */

public final class EveryRushListIngFragment1120 extends BaseChildFragment {

    /**
     * Filled by the generated ViewBinder and nulled again in onDestroyView.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;

    /**
     * Static, so it is shared by all instances and is overwritten by the latest one in both
     * onCreateView and onActivityCreated; cleared when the view is destroyed.
     */
    protected static View rootView;

    /**
     * A new adapter is created in initViews and again on every initData, each time around the
     * goodsList current at that moment.
     */
    private RecHalfFareIngListAdapter1120 goodsAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * fetchedGoods keeps the raw response list, while goodsList is the processed list that the
     * adapter shows and the timers index into.
     */
    private List<EveryRushGoodsBean> fetchedGoods = new ArrayList<>();
    private List<EveryRushGoodsBean> goodsList = new ArrayList<>();
    /**
     * Holds one timer per item of goodsList, in the same order, so timer i always updates
     * goodsList item i.
     */
    List<CountDownTimer> countDownTimers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        rootView = getView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onLazyReset() {
        super.onLazyReset();
        if (needReload) {

        }
    }

    @Override
    public void initData() {
        // initData is the refresh path the parent uses: it empties the list, attaches a new empty
        // adapter and fetches again. The previous timers are cancelled in loadRushGoods.
        refreshLayout(true);

        goodsList = new ArrayList<>();
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), goodsList);

        recyclerGoodsList.setAdapter(goodsAdapter);

        loadRushGoods();

    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && !dataLoaded) {

        }
    }


    private void showGoods(List<EveryRushGoodsBean> goodList) {

        List<EveryRushGoodsBean> tempListGoods = new ArrayList<>();
        for (EveryRushGoodsBean goods : goodList) {
            // The round tag is the slice of start_time from 8 characters before the end up to 3
            // before the end. For a value ending in 10:00:00 the slice is 10:00. start_time must
            // be at least 8 characters long, or substring throws.
            goods.setRushRoundTag(goods.getStart_time().substring(goods.getStart_time().length() - 8, goods.getStart_time().length() - 3));
            long startMillis = DateUtils.parseTime(goods.getStart_time());
            Logger.log("EveryRushListIngFragment1120_formatToShortData---Start_time->" + goods.getStart_time());
            Logger.log("EveryRushListIngFragment1120_formatToShortData---qiang_sort->" + goods.getQiang_sort());
            long qiangMillis = DateUtils.parseSortMillis(goods.getQiang_sort());
            goods.setCountTag(10000002);
            // createCountDown multiplies this value by 1000, and onTick writes back
            // millisUntilFinished / 1000, so the count is handled as seconds. For example, parsed
            // values of 1000 and 500 with a server time of 1200 give 300, which becomes a 300000
            // ms timer.
            long countTime = startMillis + qiangMillis - goods.getServer_time();
            Logger.log("EveryRushListIngFragment1120_formatToShortData--countTime-->" + countTime);
            goods.setCountTime(countTime);

            tempListGoods.add(goods);
        }

        // The processed list replaces goodsList. This runs on the main thread, as do the timer
        // callbacks, so no old tick can land between this line and the cancel below.
        goodsList = tempListGoods;

        if (goodsList.size() > 0) {
            goodsAdapter.setData(goodsList);
        } else {
            // With no goods in progress, the parent pager moves to the ready page through its
            // static setCurrentPage. The adapter keeps whatever it showed before.
            EveryRushFragment.setCurrentPage(1);
        }


        // A second fetch in flight may answer after this one: its timers stop before new ones start.
        for (CountDownTimer cd : countDownTimers) {
            cd.cancel();
        }
        countDownTimers = new ArrayList<>();
        for (int i = 0; i < goodsList.size(); i++) {
            // Passing the loop index ties each timer to its item's position in goodsList.
            countDownTimers.add(createCountDown(goodsList.get(i), i));
        }

        // 设置条目点击监听
        goodsAdapter.setOnItemClickListener(new RecHalfFareIngListAdapter1120.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the adapter's current data, and that item's id is
                // used to fetch the link to open.
                openGoodsLink(goodsAdapter.getItem(position).getId());
            }
        });
    }

    // 创建倒计时
    private CountDownTimer createCountDown(EveryRushGoodsBean goodsBean, final int position) {
        // Seconds become milliseconds for CountDownTimer: 300 gives 300000. A zero or negative
        // count finishes immediately, because CountDownTimer.start calls onFinish right away when
        // the time is not positive.
        long cdTime = goodsBean.getCountTime() * 1000;

        // The 10 ms interval means every timer asks for a layout and a full adapter refresh about
        // every 10 ms. With n items, n timers do this at once.
        CountDownTimer countDown = new CountDownTimer(cdTime, 10) {
            @Override
            public void onTick(long millisUntilFinished) {

                // This writes the remaining whole seconds back into the item at the captured
                // index, which the adapter reads on the notifyDataSetChanged that follows.
                goodsList.get(position).setCountTime(millisUntilFinished / 1000);

                refreshLayout(true);

                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                // The last redraw happens when the time runs out. The item's count keeps the value
                // from its final tick.
                goodsAdapter.notifyDataSetChanged();
            }
        };
        countDown.start();
        return countDown;
    }


    /**
     * Controls the parent's pull-to-refresh from the divider's position on screen and the first
     * visible row. It also requests a layout on every scroll-state change and scroll event.
     */
    class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);


            refreshLayout(true);
            // The default of -100 applies when the parent's divider is not available. It fails
            // both thresholds, so refresh is turned off.
            int top = -100;
            if (EveryRushFragment.cutLineView != null) {
                int[] location = new int[2];
                EveryRushFragment.cutLineView.getLocationOnScreen(location);

                int y = location[1];
                // The divider's screen y is converted from pixels to dp so it can be compared with
                // the dp thresholds below.
                top = DensityUtil.pxToDp(activity.getApplicationContext(), y);
            }
            int first = layoutManager.findFirstVisibleItemPosition();

            Logger.log("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            Logger.log("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            // These two checks make three bands while the first row is visible. Below or at 200
            // dp, refresh is off (for example, top 150 disables it). Above 200 and below 210,
            // nothing changes (top 205 keeps the current state). At 210 or more, the next check
            // turns refresh on (top 215 enables it).
            if (top > 200 && first == 0) {

            } else {
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }

            // Refresh is enabled only with the list at its first row and the divider at least 210
            // dp down. setRefreshing(false) makes sure no spinner is left showing.
            if (top >= 210 && first == 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
        }


        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int position = layoutManager.findLastVisibleItemPosition();
            onPositionVisible(position);

            refreshLayout(true);
        }

    }


    /**
     * 需要刷新
     */
    private void refreshLayout(boolean requestLayout) {
        // Every call in this class passes true, which takes the branch that checks the view for
        // null first.
        if (requestLayout) {
            if (getView() != null) {
                Logger.log("EveryRushListIngFragment1120_getRequest--isLayoutRequested-->" + getView().isLayoutRequested());
                getView().requestLayout();
            }
        } else {
            // This branch does not check for null, so a caller passing false must make sure the
            // view exists.
            getView().invalidate();
        }
    }


    @Override
    public void onVisible() {
        super.onVisible();

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView returns the view once onCreateView has returned, so the static rootView gets its
        // value here.
        rootView = getView();
    }

    /**
     * The tag is stored as "typeString". inflateViews checks only whether it is empty.
     */
    public static EveryRushListIngFragment1120 newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("typeString", tag);
        EveryRushListIngFragment1120 fragment = new EveryRushListIngFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.rootView is the base-class field. This class's static rootView hides it, so this
        // assignment must name super explicitly.
        super.rootView = inflater.inflate(R.layout.fragment_every_rushing_goods_list, container, false);
        if (!TextUtils.isEmpty(getArguments().getString("typeString"))) {
        }

    }

    @Override
    protected void initViews() {
        // Declares that the list's size does not depend on adapter content changes, which lets the
        // RecyclerView skip some relayouts when items change.
        recyclerGoodsList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The list starts with an empty adapter so it can lay out before the first response
        // arrives.
        goodsAdapter = new RecHalfFareIngListAdapter1120(this, getActivity(), goodsList);
        recyclerGoodsList.setAdapter(goodsAdapter);
        recyclerGoodsList.addOnScrollListener(new RecyclerViewScrollListener());
        // This is set before lazyLoad runs, so the !dataLoaded branch there never fires from
        // this path.
        dataLoaded = true;

        lazyLoad();

        // The fetch starts only after the adapter and layout manager exist, because showGoods uses
        // the adapter.
        loadRushGoods();

    }


    private void loadRushGoods() {
        // Cancelling the old timers before a new request stops them writing into a goodsList that
        // the new response will replace.
        if (countDownTimers.size() > 0) {
            for (CountDownTimer cd : countDownTimers) {
                cd.cancel();
            }
            countDownTimers = new ArrayList<>();
        }

        Map<String, Object> rawParamsRange = new HashMap<>();
        rawParamsRange.put("r", ParamUtils.encodeParam("ddq/every"));
        rawParamsRange.put("rob", ParamUtils.encodeParam("1"));
        rawParamsRange.put("type", ParamUtils.encodeParam("1"));

        // The request runs on the IO scheduler, and the result is delivered on the main thread.
        // showGoods touches views there and creates CountDownTimers, which need a Looper on the
        // thread that creates them.
        ApiClient.create("https://api.shop.example/").fetchRushList(ParamUtils.buildParams(rawParamsRange, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRush>() {
                    @Override
                    public void call(ResponseEveryRush responseEveryRush) {
                        // Any answer stops the refresh spinner; only status 0 is treated as success.
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        // A null response or any status other than 0 leaves the current list and
                        // timers as they are.
                        if (responseEveryRush != null && responseEveryRush.getStatus() == 0) {

                            fetchedGoods = responseEveryRush.getData();
                            showGoods(fetchedGoods);

                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the spinner is stopped and the list keeps its previous
                        // content.
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }
                });
    }

    private void onPositionVisible(int position) {


    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cancelling here stops the timers from calling notifyDataSetChanged on the adapter once
        // its view has been destroyed.
        for (CountDownTimer cd : countDownTimers) {
            cd.cancel();
        }
        // The static reference is cleared so it does not keep this instance's destroyed view.
        rootView = null;
    }

    /**
     * 打开商品链接
     *
     * @param goodsId
     */
    private void openGoodsLink(String goodsId) {
        // The link is requested from the server by goods id each time an item is tapped, not taken
        // from the list data.
        Map<String, Object> rawParams = new HashMap<>();
        rawParams.put("r", ParamUtils.encodeParam("ddq/miu"));
        rawParams.put("id", ParamUtils.encodeParam("" + goodsId));
        ApiClient.create("https://api.shop.example/").fetchRushLink(ParamUtils.buildParams(rawParams, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseEveryRushIntentData>() {
                    @Override
                    public void call(ResponseEveryRushIntentData result) {
                        if (result != null && result.getStatus() == 0) {
                            // A web page opens only for status 0. Any other status opens nothing.
                            String fetchedLink = result.getData().getUrl();
                            StatUtil.openWebPage(getActivity(), fetchedLink, 30000);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Failures are only printed, and no page is opened.
                        throwable.printStackTrace();
                    }
                });
    }

}
