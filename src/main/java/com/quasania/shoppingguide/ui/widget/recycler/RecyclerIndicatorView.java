/*
 * Horizontal strip of rush-buy rounds kept in step with a ViewPager, where item i is paired with
 * pager page i. setRounds stores the rounds and the pager, registers a page listener and installs
 * the adapter. After that, both page changes and clicks pass through select. select records the
 * position, rebinds every item so only the selected one is marked, and scrolls that item into
 * view.
 */
package com.quasania.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app622881.R;
import com.quasania.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * 咚咚抢的场次行：每场一项（时间与状态），与ViewPager同步，点击一项显示其页
 */
public class RecyclerIndicatorView extends RecyclerView {
    private List<RushBuyRoundBean> rounds;
    private ViewPager pager;
    private int selected;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setRounds(List<RushBuyRoundBean> rounds, ViewPager pager) {
        this.rounds = rounds;
        this.pager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        setAdapter(new RoundAdapter());
        // Called after setAdapter because select notifies the adapter; before setRounds there is
        // no adapter to notify.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        // Rebinding all items lets onBindViewHolder move the selected state from the old item to
        // the new one.
        getAdapter().notifyDataSetChanged();
        scrollToPosition(position);
    }

    private class RoundAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Empty anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ddq_round, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            RushBuyRoundBean round = rounds.get(position);
            ((TextView) holder.itemView.findViewById(R.id.round_show)).setText(round.getRound_show());
            ((TextView) holder.itemView.findViewById(R.id.round_status)).setText(round.getStatus_text());
            holder.itemView.setSelected(position == selected);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, since the position seen at bind time can
                    // be stale after the list changes.
                    pager.setCurrentItem(holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }
}
