/*
 * Supplies a fixed list of fragments as ViewPager pages, each titled by the entry at the same
 * index in titles.
 */
package com.veltatec.jxfrider.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.veltatec.jxfrider.base.BaseFragment;

import java.util.List;

public class OrderPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Page i shows fragments.get(i) with titles[i], so titles needs at least as many entries as
     * fragments or getPageTitle throws.
     */
    private List<BaseFragment> fragments;
    private String[] titles;

    public OrderPagerAdapter(FragmentManager fm, List<BaseFragment> fragments,String[] titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    /**
     * Exceptions from the superclass finishUpdate(container) are ignored.
     */
    @Override public void finishUpdate(ViewGroup container) {
        try{
            super.finishUpdate(container);
        }catch (Exception e){

        }
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages.
        return fragments == null ? 0 : fragments.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
