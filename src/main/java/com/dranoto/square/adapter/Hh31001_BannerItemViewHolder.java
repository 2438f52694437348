/*
 * Supplies the pages of a banner carousel through the Holder interface. createView inflates one
 * page and works out its size from the screen width. UpdateUI sizes and loads the image and stores
 * the BannerItem as the view's tag. A tap reads that tag back and, for types "1" and "2", opens
 * WebviewActivity with the item's title and jump values.
 */
package com.dranoto.square.adapter;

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

public class Hh31001_BannerItemViewHolder implements View.OnClickListener, Holder<BannerItem> {

	private View rootView;
	private int screenWidth;
	private int bannerHeight;
	private Context mContext;

	@Override
	public View createView(Context context) {

		// The context is saved here because openActivity later starts activities from it, so
		// createView must run before any click.
		mContext = context;
		screenWidth = DensityUtils.screenWidth(context);
		// Keeps a 720:270 ratio, multiplying before dividing so integer division loses less: a
		// 1080-pixel screen gives 1080 * 270 / 720 = 405.
		bannerHeight = screenWidth * 270 / 720;
		rootView = LayoutInflater.from(context).inflate(R.layout.hh31001_layout_member_banner_item, null);
		return rootView;
	}

	@Override
	public void UpdateUI(Context context, int i, BannerItem mBannerItem) {

		ImageView imageView = (ImageView) rootView.findViewById(R.id.image_banner);
		// A null item leaves the page without a size, image or click listener.
		if (mBannerItem != null) {
			imageView.setLayoutParams(
					new LinearLayout.LayoutParams(screenWidth, bannerHeight));
			String imageUrl = mBannerItem.getPic();
			// Glide is called only for a non-empty URL; otherwise the image view keeps whatever it
			// already shows.
			if (StringUtils.isNotEmpty(imageUrl))
				Glide.with(context).load(imageUrl).into(imageView);
			// The item rides on the tag, so one listener (this holder) can serve any page and
			// still know which item was tapped.
			imageView.setTag(mBannerItem);
			imageView.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View view) {
		BannerItem item = (BannerItem) view.getTag();
		if (item != null) {
			// Only types "1" and "2" open a screen; any other type ignores the tap.
			switch (item.getType()) {
				case "1":
				case "2":
					Bundle bundle = new Bundle();
					bundle.putString("title", item.getTitle());
					bundle.putString("jump", item.getJump());
					openActivity(WebviewActivity.class, bundle);
					break;
			}
		}
	}


	/**
	 * 打开新Activity
	 *
	 * @param cls Class<?>
	 */
	public void openActivity(Class<?> cls) {
		openActivity(cls, null);
	}

	/**
	 * 打开新Activity
	 *
	 * @param cls    Class<?>
	 * @param bundle Bundle
	 */
	public void openActivity(Class<?> cls, Bundle bundle) {
		// A null bundle starts the activity without extras.
		Intent intent = new Intent(mContext, cls);
		if (bundle != null)
			intent.putExtras(bundle);
		mContext.startActivity(intent);
	}
}
