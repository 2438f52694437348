/*
 * Runs the same ranking page as ContibutionFragment, but the constructor switches rank to benefit
 * so getData requests the benefit list. createAdapter swaps in BenefitListAdapter for the rows,
 * and row clicks still reach the parent's handler, which opens the user's profile.
 */
package com.dranoto.own.userinfo;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 全站受益榜的一页：与贡献榜同样的请求与列表，榜单为 benefit，行用受益榜的样式
 */
public class BenefitFragment extends ContibutionFragment {

    public BenefitFragment() {
        rank = "benefit";
    }

    public static BenefitFragment getInstance(int pos) {
        return withPosition(new BenefitFragment(), pos);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(ArrayList<ContributionItem> items) {
        BenefitListAdapter listAdapter = new BenefitListAdapter(getActivity(), items);
        listAdapter.setOnRecyclerViewItemClickListener(this);
        return listAdapter;
    }
}
