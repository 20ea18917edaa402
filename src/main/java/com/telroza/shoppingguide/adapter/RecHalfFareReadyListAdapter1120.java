/*
 * Lists goods that have not started yet in the shared RushGoodsViewHolder, tagging each with its
 * start clock time and a count-down to the start.
 */
package com.telroza.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.telroza.shoppingguide.model.HalfFareDataBean;

import java.util.List;

/**
 * 限时抢-即将开始列表：距开始时间
 */
public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RushGoodsViewHolder> {
    private final Activity activity;
    private List<HalfFareDataBean> dataList;

    public RecHalfFareReadyListAdapter1120(Activity activity, List<HalfFareDataBean> dataList) {
        this.activity = activity;
        this.dataList = dataList;
    }

    public void setData(List<HalfFareDataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RushGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RushGoodsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RushGoodsViewHolder holder, int position) {
        HalfFareDataBean data = dataList.get(position);
        String start = data.getStart_time();
        // The tag is the five characters ending three before the end of start_time, so a value
        // ending in 10:30:00 shows 10:30, and start_time needs at least eight characters. A
        // countTime of 65 shows 距开始 00:01:05, while zero or less shows 已开抢.
        holder.bind(data.getPic(), data.getTitle(), data.getPrice(), start.substring(start.length() - 8, start.length() - 3),
                data.getCountTime() > 0 ? "距开始 " + RushGoodsViewHolder.formatSeconds(data.getCountTime()) : "已开抢");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
