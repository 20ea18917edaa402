/*
 * Row holder shared by both rush lists: it inflates item_rush_goods into the parent itself, caches
 * the five views, and bind fills them all at once, so each adapter only chooses the tag and
 * count-down texts.
 */
package com.telroza.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app874487.R;

/**
 * 限时抢商品条目（抢购中、即将开始共用）
 */
class RushGoodsViewHolder extends RecyclerView.ViewHolder {
    final ImageView image;
    final TextView title;
    final TextView price;
    final TextView roundTag;
    final TextView countDown;

    RushGoodsViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself while the
        // parent still supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rush_goods, parent, false));
        image = (ImageView) itemView.findViewById(R.id.image_goods_pic);
        title = (TextView) itemView.findViewById(R.id.tv_goods_title);
        price = (TextView) itemView.findViewById(R.id.tv_goods_price);
        roundTag = (TextView) itemView.findViewById(R.id.tv_rush_round_tag);
        countDown = (TextView) itemView.findViewById(R.id.tv_rush_count_down);
    }

    void bind(String pic, String goodsTitle, double goodsPrice, String tag, String countDownText) {
        Glide.with(itemView.getContext()).load(pic).placeholder(R.drawable.icon_goods_placeholder).into(image);
        title.setText(goodsTitle);
        // The double is joined as Java prints it, so 9.9 shows ¥9.9.
        price.setText("¥" + goodsPrice);
        roundTag.setText(tag);
        countDown.setText(countDownText);
    }

    // 秒 -> HH:mm:ss，负数按0显示
    static String formatSeconds(long seconds) {
        long s = Math.max(0, seconds);
        // Hours are not wrapped at 24: 3725 gives 01:02:05 and 90061 gives 25:01:01.
        return String.format("%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }
}
