/*
 * Reuses ContibutionDayFragment unchanged, except that the constructor sets the inherited type to
 * week. getInstance stores the page position under pos in the fragment's arguments.
 */
package com.dranoto.own.userinfo;

import android.os.Bundle;

/**
 * 贡献榜 - 周榜：与日榜同样的列表，只是榜单类型不同
 */
public class ContibutionWeekFragment extends ContibutionDayFragment {

    public ContibutionWeekFragment() {
        type = "week";
    }

    public static ContibutionWeekFragment getInstance(int pos) {
        ContibutionWeekFragment fragment = new ContibutionWeekFragment();
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        fragment.setArguments(b);
        return fragment;
    }
}
