/*
 * Shows goods in a RecyclerView, choosing a row or a cell layout once, at construction. setData
 * and addData feed pages into one internal list. Binding formats the price, coupon value and sales
 * count through string resources, and the image field is not bound.
 */
package com.quasania.shoppingguide.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表的适配器：列表（一行一件）或网格（一格一件）项，图片显示占位图
 */
public class NormGoodsAdapter extends RecyclerView.Adapter<NormGoodsAdapter.GoodsHolder> {
    /**
     * Fixed per instance, so one adapter never mixes layouts; viewType is ignored.
     */
    private final boolean grid;
    private final List<NormGoodsBean> goods = new ArrayList<>();

    public NormGoodsAdapter(boolean grid) {
        this.grid = grid;
    }

    /** 以新的一页（刷新/首次加载）替换已显示的商品 */
    public void setData(List<NormGoodsBean> list) {
        // Clearing first makes a refresh replace the list instead of appending to it; the single
        // notify happens inside addData.
        goods.clear();
        addData(list);
    }

    /** 在已显示的商品后追加一页 */
    public void addData(List<NormGoodsBean> list) {
        // A null page adds nothing but still triggers the redraw, so setData(null) leaves the list
        // empty.
        if (list != null) {
            goods.addAll(list);
        }
        notifyDataSetChanged();
    }

    public NormGoodsBean getItem(int position) {
        return goods.get(position);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(parent.getContext())
                .inflate(grid ? R.layout.item_goods_grid : R.layout.item_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        NormGoodsBean bean = goods.get(position);
        holder.title.setText(bean.getTitle());
        // The raw strings from the reply are passed as they are; the resource format decides how
        // they appear.
        holder.price.setText(holder.itemView.getContext().getString(R.string.goods_price, bean.getPrice()));
        holder.coupon.setText(holder.itemView.getContext().getString(R.string.goods_coupon, bean.getCoupon_value()));
        holder.sales.setText(holder.itemView.getContext().getString(R.string.goods_sales, bean.getSell_num()));
    }

    public static class GoodsHolder extends RecyclerView.ViewHolder {
        public final TextView title, price, coupon, sales;

        /**
         * Looks up the text views once per holder, so binding does not search the view tree again.
         */
        GoodsHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.goods_title);
            price = (TextView) view.findViewById(R.id.goods_price);
            coupon = (TextView) view.findViewById(R.id.goods_coupon);
            sales = (TextView) view.findViewById(R.id.goods_sales);
        }
    }
}
