/*
 * Renders one banner page for a ConvenientBanner carousel: createView inflates the page and
 * records the screen width and a derived height, UpdateUI sizes the image to that box, loads the
 * item's picture with Glide and stores the item in the view's tag, and a tap reads the tag back
 * and opens WebviewActivity with the item's title and jump values.
 */
package com.dranoto.school.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.own.WebviewActivity;
import com.dranoto.school.model.BannerItem;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.StringUtils;

/**
 * 描述：广告图
 *
 */

public class Hh00012_BannerItemViewHolder implements View.OnClickListener, Holder<BannerItem> {
    private Context mContext;

    private int bannerWidth;
    private int bannerHeight;
    private View rootView;

    @Override
    public View createView(Context context) {
        mContext = context;
        bannerWidth = DensityUtils.screenWidth(context);

        // Keeps a 520:270 aspect ratio with integer math; a 1080-pixel-wide screen gives 1080 *
        // 270 / 520 = 560, the fraction truncated.
        bannerHeight = bannerWidth * 270 / 520;

        rootView = LayoutInflater.from(context).inflate(R.layout.hh00012_layout_school_help_banner_item, null);
        return rootView;
    }

    @Override
    public void UpdateUI(Context context, int i, BannerItem item) {
        // rootView is set only in createView, so the library must call createView on this holder
        // before UpdateUI.
        ImageView bannerItem = ((ImageView) rootView.findViewById(R.id.image_banner));
        if (item != null) {
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(bannerWidth, bannerHeight);
            bannerItem.setLayoutParams(layoutParams);
            String url = item.getPic();
            // An empty picture url skips the load, but the tag and click listener are still set,
            // so the page stays tappable.
            if (StringUtils.isNotEmpty(url)) {
                Glide.with(context).load(url).into(bannerItem);
            }
            bannerItem.setTag(item);
            bannerItem.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        BannerItem item = (BannerItem) view.getTag();
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getTitle());
        bundle.putString("jump", item.getJump());
        openActivity(WebviewActivity.class, bundle);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * Starts the activity from the context saved in createView; the bundle is attached only when
     * non-null.
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
