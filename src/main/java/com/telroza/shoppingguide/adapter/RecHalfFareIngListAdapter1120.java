/*
 * Lists goods whose rush is under way, each in the shared RushGoodsViewHolder with its round tag
 * and a remaining-time text built by formatSeconds. Item clicks go to an optional listener with
 * the row's current position, and getItem lets that listener fetch the matching bean.
 */
package com.telroza.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.telroza.shoppingguide.model.EveryRushGoodsBean;

import java.util.List;

/**
 * 限时抢-抢购中列表：场次标签与剩余时间
 */
public class RecHalfFareIngListAdapter1120 extends RecyclerView.Adapter<RushGoodsViewHolder> {
    private final Fragment fragment;
    private final Activity activity;
    private List<EveryRushGoodsBean> goodsList;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RecHalfFareIngListAdapter1120(Fragment fragment, Activity activity, List<EveryRushGoodsBean> goodsList) {
        this.fragment = fragment;
        this.activity = activity;
        // Must be non-null, since getItemCount reads its size once the adapter is attached.
        this.goodsList = goodsList;
    }

    public void setData(List<EveryRushGoodsBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public EveryRushGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public RushGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RushGoodsViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(final RushGoodsViewHolder holder, int position) {
        EveryRushGoodsBean goods = goodsList.get(position);
        // For a countTime of 3725 the last text becomes 剩余 01:02:05.
        holder.bind(goods.getPic(), goods.getTitle(), goods.getPrice(), goods.getRushRoundTag(),
                "剩余 " + RushGoodsViewHolder.formatSeconds(goods.getCountTime()));
        // A fresh click listener is set on each bind because holders are recycled across
        // positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows items that have moved; with no listener set, clicks do nothing.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
