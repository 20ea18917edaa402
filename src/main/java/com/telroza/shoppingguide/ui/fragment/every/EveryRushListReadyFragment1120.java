/*
 * Shows the daily rush list of items that are about to start, each with a live countdown. loadData
 * requests the list on an io thread, and on the main thread formatToShortData turns each start
 * time into a count, hands the list to the shared adapter and starts one CountDownTimer per row.
 * Each timer tick writes the remaining seconds back into its item and redraws the list. Views,
 * adapter, lists and timers are static, so the static refresh and loadData can reach them and
 * every instance shares them. The scroll listener turns pull-to-refresh on the parent
 * EveryRushFragment on only near the top of the list.
 */
package com.telroza.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app874487.R;
import com.telroza.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.telroza.shoppingguide.model.HalfFareDataBean;
import com.telroza.shoppingguide.model.response.ResponseHalfFare;
import com.telroza.shoppingguide.network.ApiClient;
import com.telroza.shoppingguide.network.ParamUtils;
import com.telroza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.telroza.shoppingguide.ui.widget.BetterRecyclerView;
import android.os.CountDownTimer;
import com.telroza.shoppingguide.util.SpaceItemDecoration;
import com.telroza.shoppingguide.util.base.DensityUtil;
import com.telroza.shoppingguide.util.log.Logger;
import com.telroza.shoppingguide.util.date.DateUtils;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日必抢即将便捷模式
 */
public final class EveryRushListReadyFragment1120 extends BaseChildFragment
        implements OnItemClickListener {

    /**
     * Shared by every instance and kept after onDestroyView. formatToShortData and the timers call
     * it, so it must exist before the first response arrives; initViews creates it before calling
     * loadData.
     */
    private static RecHalfFareReadyListAdapter1120 adapter;

    // 即将开始页面View
    protected static View fragmentView;

    static BetterRecyclerView recyclerView;

    static LinearLayout floatToTopLayout;

    /**
     * The list from the last status-0 response. Its beans are the same objects, in the same order,
     * as in shortDataList, which is why onTick can index it with a row position.
     */
    private static List<HalfFareDataBean> dataList = new ArrayList<>();

    /**
     * The list the adapter shows. formatToShortData replaces it as a whole, so row i and timer i
     * refer to the same bean.
     */
    private static List<HalfFareDataBean> shortDataList = new ArrayList<>();
    // 倒计时任务集合容器
    static List<CountDownTimer> countDownTimers = new ArrayList<>();

    /**
     * Sum of vertical scroll deltas since the last loadData reset it to 0. For example, scrolling
     * down 300 px and then up 100 px leaves 200.
     */
    private static long scrollOffset = 0;

    /**
     * Created in initViews. The scroll listener reads the first visible position from it.
     */
    private LinearLayoutManager layoutManager;

    public EveryRushListReadyFragment1120() {
    }

    /**
     * Static entry point that needs no instance. The relayout is skipped when no view is cached,
     * but the reload runs regardless.
     */
    public static void refresh() {
        relayoutFragmentView();
        loadData();
    }

    // 每日必抢——即将开始布局重置
    private void relayoutChildView() {
        // getView is null before the view is created and after it is destroyed, and the layout
        // request is skipped then.
        if (this.getView() != null) {
            this.getView().requestLayout();
        }
    }

    /**
     * 接口请求——每日必抢即将开始商品列表
     * ddq/every r=ddq/every & rob=2 & type=1
     */
    private static void loadData() {
        scrollOffset = 0;
        // Each query value is passed through ParamUtils.encodeParam, and buildParams then combines
        // the map with the activity into the request parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtils.encodeParam("ddq/every"));
        params.put("rob", ParamUtils.encodeParam("2"));
        params.put("type", ParamUtils.encodeParam("1"));
        // The request runs on an io thread and both callbacks run on the main thread, so they can
        // touch the swipe layout and the adapter directly.
        ApiClient.create("http://mapi.example/").getHalfFareList(ParamUtils.buildParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseHalfFare>() {
                    @Override
                    public void call(ResponseHalfFare responseHalfFare) {
                        if (responseHalfFare != null) {
                            // The indicator is stopped for any non-null response, whatever its
                            // status. A null response leaves it untouched.
                            EveryRushFragment.swipeLayout.setRefreshing(false);
                            // Only status 0 replaces the list. On any other status the old items
                            // stay on screen and keep counting down.
                            if (responseHalfFare.getStatus() == 0) {
                                dataList = responseHalfFare.getData();
                                formatToShortData(dataList);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the indicator is stopped, and the current list and timers
                        // keep running.
                        EveryRushFragment.swipeLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Starts a timer for the row at position and reads the item's count as seconds: a count of 90
     * gives a 90000 ms timer that ticks every 10 ms. Each tick stores the remaining whole seconds
     * (89999 ms gives 89) in the bean at that index of dataList and rebinds the whole list. A
     * count of 0 or less makes the timer finish at once.
     */
    private static CountDownTimer createCountDown(HalfFareDataBean itemBean, final int position) {
        // 倒计时
        long countTime = itemBean.getCountTime() * 1000L;
        CountDownTimer countDownTimer = new CountDownTimer(countTime, 10) {
            @Override
            public void onFinish() {
                // 倒计时结束数据刷新
                adapter.notifyItemChanged(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                dataList.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.notifyDataSetChanged();
            }
        };
        // The timer is already running when it is returned; the caller keeps it only so it can be
        // cancelled later.
        countDownTimer.start();
        return countDownTimer;
    }

    /**
     * 重绘fragment界面，子控件重新计算位置
     */
    public static void relayoutFragmentView() {
        // Null before a view is cached and after onDestroyView clears it.
        if (fragmentView != null) {
            fragmentView.requestLayout();
        }
    }

    /**
     * The tag is stored in the arguments Bundle under the key "typeString".
     */
    public static EveryRushListReadyFragment1120 newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("typeString", tag);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(args);
        return fragment;
    }

    // 浮动置顶按钮消息显示设置
    private void hideFloatButton(long offset) {
        // The offset argument is not read. The float-to-top layout is hidden on every scroll
        // callback while it is bound.
        if (floatToTopLayout != null) {
            floatToTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the adapter list from the response and starts one timer per item. The old timers
     * stop only here, so a failed refresh leaves the old items counting down.
     */
    private static void formatToShortData(List<HalfFareDataBean> dataList) {
        // 即将开始刷新清除之前任务
        if (countDownTimers.size() > 0) {
            // Every old timer is cancelled and the list is replaced before new timers start, so no
            // earlier timer keeps writing into a row position.
            for (CountDownTimer countDownTimer : countDownTimers) {
                countDownTimer.cancel();
            }
            countDownTimers = new ArrayList<>();
        }
        List<HalfFareDataBean> dataBeanList = new ArrayList<>();
        // For each bean, the count is parseTime(start_time) minus server_time, stored on the bean
        // itself. createCountDown later reads it as seconds.
        for (HalfFareDataBean dataBean : dataList) {
            // 倒计时
            long countTime = DateUtils.parseTime(dataBean.getStart_time()) - dataBean.getServer_time();
            Logger.log("EveryRushListReadyFragment1120_formatToShortData-Start_time--->" + dataBean.getStart_time());
            Logger.log("EveryRushListReadyFragment1120_formatToShortData-countTime--->" + countTime);
            dataBean.setCountTime(countTime);
            dataBeanList.add(dataBean);
        }
        // The adapter gets the new list before any timer starts, so the first tick already updates
        // rows the adapter shows.
        shortDataList = dataBeanList;
        adapter.setData(shortDataList);
        // Timer i is created for row i, so the order of countDownTimers matches the rows.
        for (int i = 0; i < shortDataList.size(); i++) {
            countDownTimers.add(createCountDown(shortDataList.get(i), i));
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isFirstVisible) {
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the list. The response callbacks, not this call, stop the
        // indicator.
        loadData();
    }

    @Override
    protected void lazyLoad() {
        if (!isVisibleToUser || isPrepared) {
            return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        fragmentView = getView();
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initViews() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The adapter is built over the current static shortDataList, which may still hold earlier
        // items until a new response replaces it.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), shortDataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener());
        // isPrepared is set before lazyLoad is called, so lazyLoad returns at once here.
        isPrepared = true;
        lazyLoad();
        EveryRushFragment.swipeLayout.setDebug(true);
        // The first request is sent only after the adapter exists, because formatToShortData calls
        // it.
        loadData();
    }

    @Override
    public void onInitData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        relayoutChildView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentView = getView();
    }

    @Override
    protected void inflateViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = (BetterRecyclerView) rootView.findViewById(R.id.recycler_every_rush_ready);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_rush_to_top);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The timers are cancelled but stay in the list. The next formatToShortData replaces the
        // list.
        for (CountDownTimer countDownTimer : countDownTimers) {
            countDownTimer.cancel();
        }
        // The static adapter outlives the view: detach it so it no longer holds the list
        recyclerView.setAdapter(null);
        // With the static view fields cleared, relayoutFragmentView and hideFloatButton skip their
        // work until a new view is bound.
        fragmentView = null;
        recyclerView = null;
        floatToTopLayout = null;
    }

    /**
     * Ties pull-to-refresh on the parent EveryRushFragment to the list position and keeps the
     * running scroll offset.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            relayoutChildView();
            View v = EveryRushFragment.cutLineView;
            // The default of -100 dp applies when cutLineView is absent, which turns refresh off
            // below.
            int top = -100;
            if (v != null) {
                int[] location = new int[2];
                v.getLocationOnScreen(location);//调用方法为了获取坐标  
                int ys = location[1];//这个才是左上角的y坐标  
                // The on-screen y coordinate is converted from pixels to dp before the thresholds
                // are compared.
                top = DensityUtil.pxToDp(activity.getApplicationContext(), ys);
            }
            int first = layoutManager.findFirstVisibleItemPosition();

            Logger.log("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            Logger.log("RecyclerViewListener_onScrollStateChanged--first-->" + first);

            // Refresh is turned off when the line sits at or above 200 dp, or when the first row
            // is scrolled away. It is turned on only at 210 dp or more with row 0 visible. For
            // example, top 250 with first 0 turns it on and top 150 turns it off. Top 205 with
            // first 0 matches neither branch and keeps the previous setting.
            if (top <= 200 || first != 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(false);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
            if (top >= 210 && first == 0) {
                EveryRushFragment.swipeLayout.setRefreshEnabled(true);
                EveryRushFragment.swipeLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is positive on downward scrolls and negative on upward ones, so the sum grows and
            // shrinks with them.
            scrollOffset = scrollOffset + dy;
            hideFloatButton(scrollOffset);
        }

    }
}
