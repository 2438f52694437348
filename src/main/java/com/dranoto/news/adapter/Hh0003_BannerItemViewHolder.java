/*
 * Builds and fills one page of a ConvenientBanner carousel from a BannerItem, and opens a web page
 * when the image is tapped. createView must run before UpdateUI and before any click. It inflates
 * the view that UpdateUI fills and stores the context that openActivity starts activities from.
 * The clicked ImageView carries its BannerItem as its tag, and onClick reads it back from there.
 */
package com.dranoto.news.adapter;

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

public class Hh0003_BannerItemViewHolder implements View.OnClickListener , Holder<BannerItem>{
    private View bannerView;
    private Context mContext;
    private int bannerWidth;
    private int bannerHeight;
    @Override
    public View createView(Context context) {
        mContext =context;
        bannerWidth = DensityUtils.screenWidth(mContext);
        // Keeps a 720:270 aspect ratio using integer math, multiplying before dividing: a
        // 1080-pixel screen gives 1080*270/720 = 405.
        bannerHeight= bannerWidth*270/720;
        bannerView =  LayoutInflater.from(context).inflate(R.layout.hh0003_layout_news_banner_item, null);
        return bannerView;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerItem info) {
        ImageView imageView = (ImageView)bannerView.findViewById(R.id.image_banner);
        if(null != info) {
        	imageView.setLayoutParams(new LinearLayout.LayoutParams(bannerWidth, bannerHeight));
        	String url = info.getPic();
            // An empty or absent URL skips the Glide load, but the tag and click handler are still
            // set.
            if(StringUtils.isNotEmpty(url)){
                Glide.with(context).load(url).into(imageView);
            }
            imageView.setTag(info);
            imageView.setOnClickListener(this);        	
        }
    }

    @Override
    public void onClick(View v) {        
        BannerItem item = (BannerItem)v.getTag();
        if(null != item) {
        	// Only type "2" does anything: it opens WebviewActivity with the item's title and jump
        	// values as the "title" and "jump" extras. A null type would throw, as any switch on a
        	// null String does.
        	switch (item.getType()) {
	            case "2":
	                Bundle bundle = new Bundle();
	                bundle.putString("title",item.getTitle());
	                bundle.putString("jump",item.getJump());
	                openActivity(WebviewActivity.class, bundle);          	
	                break;
            default:	            	
            	break;
        	}        	
        }        
    }
    
    public void openActivity(Class<?> clz) {
        openActivity(clz, null);
    }

    public void openActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(mContext, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

}
