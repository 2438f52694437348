/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder (ConvenientBanner, which no registry
 * serves). Own code, written from the page holders that implement it (Hh00012_BannerItemViewHolder,
 * Hh0003_BannerItemViewHolder, Hh00010_HomeItemViewHolder, Hh31001_BannerItemViewHolder): a holder
 * builds one page view, then fills it with the item at a position.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
