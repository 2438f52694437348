/*
 * Renders one banner page for the banner library's Holder. createView inflates the page and sizes
 * it to the screen, UpdateUI loads a BannerItem's picture and stores the item as the image's tag,
 * and onClick reads that tag back to open a web page screen. itemView, the context and the banner
 * size are set in createView, so UpdateUI and onClick must come after it.
 */
package com.dranoto.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.school.model.BannerItem;
import com.dranoto.own.WebviewActivity;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.StringUtils;

public class Hh00010_HomeItemViewHolder implements View.OnClickListener, Holder<BannerItem> {
    private View itemView;
    private Context mContext;
    private int bannerWidth;
    private int bannerHeight;

    @Override
    public View createView(Context context) {
        this.mContext = context;
        bannerWidth = DensityUtils.screenWidth(context);//广告页图片width
        // The height keeps a 720:270 ratio to the screen width: a 1080-pixel width gives 1080 *
        // 270 / 720 = 405, and integer division drops any remainder.
        bannerHeight = bannerWidth * 270 / 720;//广告页图片height


        // With a null parent the root's layout_ attributes are not applied, so the picture's size
        // is set from code in UpdateUI.
        itemView = LayoutInflater.from(context).inflate(R.layout.hh00010_layout_home_banner_item, null);
        return itemView;
    }

    @Override
    public void UpdateUI(Context context, final int position, BannerItem data) {
        ImageView imageView = (ImageView) itemView.findViewById(R.id.image_banner);

        // A null item leaves the view as it was, with no new size, picture, tag or listener.
        if (data != null) {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(bannerWidth, bannerHeight));
            String strPic = data.getPic();
            // An empty picture string skips loading, so the view keeps whatever drawable it
            // already had.
            if (StringUtils.isNotEmpty(strPic)) {
                Glide.with(context)
                        .load(strPic)
                        .into(imageView);
            }
            imageView.setTag(data);
            imageView.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        BannerItem item = (BannerItem) v.getTag();
        if (item != null) {
            String type = item.getType();
            // Types "1" through "4" all open WebviewActivity with the item's title and jump
            // values, and any other type does nothing.
            switch (type) {
                case "1":
                    Bundle bundle = new Bundle();
                    bundle.putString("title", item.getTitle());
                    bundle.putString("jump", item.getJump());
                    openActivity(WebviewActivity.class, bundle);

                    break;
                case "2":
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("title", item.getTitle());
                    bundle1.putString("jump", item.getJump());
                    openActivity(WebviewActivity.class, bundle1);

                    break;
                case "3":
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", item.getTitle());
                    bundle2.putString("jump", item.getJump());
                    openActivity(WebviewActivity.class, bundle2);

                    break;
                case "4":
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("title", item.getTitle());
                    bundle3.putString("jump", item.getJump());
                    openActivity(WebviewActivity.class, bundle3);

                    break;
                default:
                    break;
            }
        }
    }

    public void openActivity(Class<?> clazz) {
        openActivity(clazz, null);
    }

    /**
     * Starts the screen with the context saved in createView and adds no task flag; a null bundle
     * means the intent carries no extras.
     */
    public void openActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }
}
