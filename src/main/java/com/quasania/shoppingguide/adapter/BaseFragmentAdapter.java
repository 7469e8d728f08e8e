/*
 * Backs a ViewPager with a fragment list and a matching title list. FragmentStatePagerAdapter may
 * destroy off-screen pages and later recreate them, keeping only their saved state. The page count
 * comes from the fragments list, so titles needs at least as many entries.
 */
package com.quasania.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的页面适配器：每页一个Fragment及其标题
 */
public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<? extends Fragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    /**
     * Both lists are kept by reference, not copied. notifyDataSetChanged makes the pager query
     * getCount and its pages again.
     */
    public void setTitlesAndFragments(List<String> titles, List<? extends Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
