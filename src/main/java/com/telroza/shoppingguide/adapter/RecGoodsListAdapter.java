/*
 * Binds a list of Goods into item_goods rows: a Glide-loaded picture plus title, price and sales
 * text. setData swaps the whole list and redraws every row. The holder looks up its four views
 * once, so each bind only sets values.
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
import com.telroza.shoppingguide.model.Goods;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器（各商品网格与列表共用）
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<RecGoodsListAdapter.GoodsViewHolder> {
    /**
     * Starts empty so the list can show zero rows before the first setData.
     */
    private List<Goods> goodsList = new ArrayList<>();

    public void setData(List<Goods> goodsList) {
        // Keeps the caller's list itself, not a copy; it must be non-null because getItemCount
        // reads its size.
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        Goods goods = goodsList.get(position);
        // The placeholder shows while the picture loads, and loading into the recycled ImageView
        // replaces any earlier Glide request on it.
        Glide.with(holder.itemView.getContext()).load(goods.getPic()).placeholder(R.drawable.icon_goods_placeholder).into(holder.image);
        holder.title.setText(goods.getTitle());
        // The double is joined as Java prints it, so 19.9 shows ¥19.9 and 20 shows ¥20.0.
        holder.price.setText("¥" + goods.getPrice());
        holder.sales.setText("已售" + goods.getSales());
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView price;
        final TextView sales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
