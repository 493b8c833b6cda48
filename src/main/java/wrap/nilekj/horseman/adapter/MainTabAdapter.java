/*
 * Serves a fixed list of fragments as pager pages: getItem returns the fragment at a position and
 * getCount the list's size, so list order is page order.
 */
package wrap.nilekj.horseman.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import wrap.nilekj.horseman.controller.base.BaseFragment;

/**
 * 首页的页面
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;

    public MainTabAdapter(List<BaseFragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // There is no bounds check here: a position outside 0..size-1 throws
        // IndexOutOfBoundsException from the list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
