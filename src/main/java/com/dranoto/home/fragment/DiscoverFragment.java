/*
 * Shows a discovery screen with four tappable containers, each of which opens another screen.
 * Click wiring comes from ButterKnife annotations and the companion binder. Three taps open an
 * activity directly, and the article tap opens a web view with a title and a URL taken from Utile.
 * Once the view exists, the family entry is hidden when an app setting reads "0". The layout is
 * supplied through getLayoutResource.
 */
package com.dranoto.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.own.WebviewActivity;
import com.dranoto.own.family.FamilyActivity;
import com.dranoto.own.userinfo.BenefitAllActivity;
import com.dranoto.own.userinfo.ContributionAllActivity;
import com.dranoto.utils.Utile;

public class DiscoverFragment extends BaseFragment {

    @Bind(R.id.disvocer_benefit_container)
    LinearLayout benefitContainer;
    @Bind(R.id.discover_contribuilt_container)
    LinearLayout contributionContainer;
    @Bind(R.id.discover_family_container)
    LinearLayout familyContainer;
    @Bind(R.id.discover_article_container)
    LinearLayout articleContainer;

    /**
     * Stores pos in the arguments under "pos"; nothing in this class reads it back.
     */
    public static DiscoverFragment getInstance(int pos) {
        DiscoverFragment mySelf = new DiscoverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", pos);
        mySelf.setArguments(bundle);
        return mySelf;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.disvocer_benefit_container)
    public void disvocer_benefit_container() {
        openActivity(BenefitAllActivity.class);
    }

    @OnClick(R.id.discover_contribuilt_container)
    public void discover_contribuilt_container() {
        openActivity(ContributionAllActivity.class);
    }

    @OnClick(R.id.discover_family_container)
    public void discover_family_container() {
        openActivity(FamilyActivity.class);
    }

    @OnClick(R.id.discover_article_container)
    public void discover_article_container() {
        // The bundle carries the page title under "title" and the URL from Utile.getZixunUrl under
        // "jump".
        Bundle bundle = new Bundle();
        bundle.putString("title", "活动资讯");
        bundle.putString("jump", Utile.getZixunUrl(getContext()));
        openActivity(WebviewActivity.class, bundle);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
         // Reads entry "2" from the Utile.getAppE object. Only the exact string "0" hides the
         // family container, so null, a missing key or any other value leaves it visible.
         String isShowInvite = Utile.getAppE(getContext()).getString("2");
        if ("0".equals(isShowInvite)) {
            familyContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_discover;
    }
}
