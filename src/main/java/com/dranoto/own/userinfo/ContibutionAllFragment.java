/*
 * Reuses ContibutionDayFragment unchanged, except that the constructor sets the inherited type to
 * all. getInstance stores the page position under pos in the fragment's arguments.
 */
package com.dranoto.own.userinfo;

import android.os.Bundle;

/**
 * 贡献榜 - 总榜：与日榜同样的列表，只是榜单类型不同
 */
public class ContibutionAllFragment extends ContibutionDayFragment {

    public ContibutionAllFragment() {
        type = "all";
    }

    public static ContibutionAllFragment getInstance(int pos) {
        ContibutionAllFragment fragment = new ContibutionAllFragment();
        Bundle b = new Bundle();
        b.putInt("pos", pos);
        fragment.setArguments(b);
        return fragment;
    }
}
