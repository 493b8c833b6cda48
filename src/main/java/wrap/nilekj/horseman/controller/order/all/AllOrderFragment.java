/*
 * All-orders page with three tabs. initData builds one AllOrderItemFragment per status, and
 * initView puts them in a ViewPager through MainTabAdapter and links the three labels. A swipe
 * recolours the labels, and a tap on a label switches the page. The label array and the fragment
 * list share the same index order.
 */
package wrap.nilekj.horseman.controller.order.all;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import wrap.nilekj.horseman.R;
import wrap.nilekj.horseman.adapter.MainTabAdapter;
import wrap.nilekj.horseman.controller.base.BaseFragment;

/**
 * 全部订单: 配送中 / 已完成 / 已拒绝, one AllOrderItemFragment page each.
 */
public class AllOrderFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_await)
    TextView tvAwait;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<BaseFragment> mFragments;
    private TextView[] mLabels;

    /**
     * Any page selection, whether by swipe or by setCurrentItem, recolours the labels here.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectLabel(position);
        }
    };

    @Override
    public int layoutResID() {
        return R.layout.fragment_all_order;
    }

    @Override
    public void initData() {
        super.initData();
        mFragments = new ArrayList<>(3);
        mFragments.add(AllOrderItemFragment.newInstance(AllOrderItemFragment.ORDER_AWAIT));
        mFragments.add(AllOrderItemFragment.newInstance(AllOrderItemFragment.ORDER_COMPLETE));
        mFragments.add(AllOrderItemFragment.newInstance(AllOrderItemFragment.ORDER_REJECT));
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        tvTitle.setText("全部订单");
        mLabels = new TextView[]{tvAwait, tvComplete, tvReject};
        // With a limit of 2, all three pages stay created, so switching tabs does not rebuild
        // their lists.
        viewPager.setOffscreenPageLimit(2);
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new MainTabAdapter(mFragments, getChildFragmentManager()));
        viewPager.addOnPageChangeListener(onPageChangeListener);
        // On a fresh pager, setCurrentItem(0) does not fire onPageSelected because the item is
        // already 0, so the first label is coloured by hand.
        viewPager.setCurrentItem(0);
        selectLabel(0);
    }

    private void selectLabel(int position) {
        for (int i = 0; i < mLabels.length; i++) {
            // The selected index is red and the others are gray; for example, position 1 makes
            // tvComplete red and tvAwait and tvReject gray.
            mLabels[i].setTextColor(getResources().getColor(i == position ? R.color.red : R.color.color_gray1));
        }
    }

    @OnClick({R.id.tv_await, R.id.tv_complete, R.id.tv_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_await:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_complete:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tv_reject:
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
