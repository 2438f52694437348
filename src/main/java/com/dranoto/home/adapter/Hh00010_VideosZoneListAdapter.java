/*
 * Shows a list of video zones, each row with a bold title, description, author nickname, work
 * count and a thumbnail sized from the screen width. A tap opens Hh41001_VideoZoneListActivity
 * with the author uid and zone id as extras. For a paid zone the user has not bought, a confirm
 * dialog comes first; confirming checks the application balance against the price and calls
 * Api.payVideoColumn, opening the zone list on success, or showing the error and, for state code
 * 504, starting Hh000_ReloginActivity. Rows come from the PreviousLiveItem list given to the
 * constructor, and ButterKnife binds the row views into VideosZoneViewHolder.
 */
package com.dranoto.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.PreviousLiveItem;
import com.dranoto.intf.OnCustom1ClickListener;
import com.dranoto.intf.OnCustom2ClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.look.activity.Hh41001_VideoZoneListActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.view.RoundImageView;
import com.dranoto.student.intf.OnRecyclerViewItemGotoClassListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh00010_VideosZoneListAdapter extends RecyclerView.Adapter<Hh00010_VideosZoneListAdapter.VideosZoneViewHolder> {

    private Context mContext;
    private ArrayList<PreviousLiveItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGotoClassListener gotoClassListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;
    /**
     * These size fields are recalculated on every bind from the current screen width, not once in
     * the constructor.
     */
    private int itemWidth;
    private int itemHeight;
    private int thumbWidth;
    private int thumbHeight;

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener getPersonListener) {
        this.getPersonListener = getPersonListener;
    }

    /**
     * Keeps the caller's list itself, so getItemCount and onBindViewHolder read whatever that list
     * holds at call time; it must not be null.
     */
    public Hh00010_VideosZoneListAdapter(Context context, ArrayList<PreviousLiveItem> items) {
        this.mContext = context;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemGotoClassClickListener(OnRecyclerViewItemGotoClassListener gotoClassListener) {
        this.gotoClassListener = gotoClassListener;
    }

    @Override
    public VideosZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_videos_zone, parent, false);
        return new VideosZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final VideosZoneViewHolder holder, int position) {
        // Worked example for a screen 1080 pixels wide: the thumbnail is 1080/6+5 = 185 pixels
        // square, the item width is (1080-6)/2 = 537, and the item height is 537*6/5 = 644 after
        // integer division.
        thumbWidth = (DensityUtils.screenWidth(mContext) * 1) / 6 + 5;
        thumbHeight = (DensityUtils.screenWidth(mContext) * 1) / 6 + 5;
        itemWidth = (DensityUtils.screenWidth(mContext) - 6) / 2;
        itemHeight = (itemWidth * 6) / 5;
        final PreviousLiveItem item = items.get(position);
        // Bold is set on the view's own paint object, so the recycled TextView keeps it; it is set
        // again on every bind anyway.
        TextPaint tp = holder.zoneTitle.getPaint();
        tp.setTypeface(Typeface.DEFAULT_BOLD);
        holder.description.setText(item.getDes());
        holder.zoneTitle.setText(item.getZone_title());
        holder.zoneUserName.setText(item.getZone_user_nicename());


        FrameLayout.LayoutParams thumbParams = new FrameLayout.LayoutParams(thumbWidth, thumbHeight);
        holder.zoneThumb.setLayoutParams(thumbParams);
        // Visibility is forced to VISIBLE on each bind so a recycled row never keeps a hidden
        // thumbnail; Glide shows default_bg if the load fails.
        holder.zoneThumb.setVisibility(View.VISIBLE);
        Glide.with(mContext)
                .load(item.getZone_thumb())
                .error(R.drawable.default_bg)
                .into(holder.zoneThumb);
        // The payment fields are read at bind time and captured as finals for the click handler,
        // while the zone id and author uid are read from the same item when the click happens.
        final String zoneUserPay = item.getZone_user_pay();
        final String zoneIsPay = item.getZone_is_pay();
        final String zonePayPrice = item.getZone_pay_price();

        holder.sumWorkText.setText(item.getSum_work());
        // A zone whose paid flag is "1" and whose buyer flag is "0" goes through the purchase
        // dialog. A paid zone with any other buyer flag opens the zone list straight away, as does
        // any zone whose paid flag is not "1", null included.
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String zoneId = item.getZone_id();
                final String authorUid = item.getZone_author_uid();
                if ("1".equals(zoneIsPay)) {
                    if ("0".equals(zoneUserPay)) {
                        // The context is cast to Activity here, so tapping an unbought paid zone
                        // needs the adapter built with an Activity context. The dialog takes two
                        // listeners: onClick2 runs the purchase, and onClick1 opens the zone list
                        // without any request.
                        DialogEnsureUtiles.showConfirm3((Activity) mContext, "购买整个专栏需要付费" + zonePayPrice + "金币", new OnCustom2ClickListener() {
                            @Override
                            public void onClick2(String message) {
                                // Balance and price are both parsed as decimal integers, so a null
                                // or non-numeric value throws NumberFormatException. For example,
                                // balance "50" with price "100" only shows the top-up toast, while
                                // equal values such as "100" and "100" go on to pay.
                                if (Integer.parseInt(((MyApplication) mContext.getApplicationContext()).getBalance()) < Integer.parseInt(zonePayPrice)) {
                                    Toast.makeText(mContext, "余额不足，请充值", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The request body carries the column id, the stored user
                                    // token, the price and the author uid, and payVideoColumn
                                    // reports back through the listener below.
                                    String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
                                    JSONObject params = new JSONObject();
                                    params.put("column_id", zoneId);
                                    params.put("token", token);
                                    params.put("price", zonePayPrice);
                                    params.put("ouid", authorUid);
                                    Api.payVideoColumn(mContext, params, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int stateCode, JSONObject result) {
                                            Toast.makeText(mContext, "付费成功", Toast.LENGTH_SHORT).show();
                                            // On success the same zone-list intent as in the other
                                            // branches is built with extras ouid and col_id;
                                            // FLAG_ACTIVITY_NEW_TASK lets the start succeed even
                                            // from a non-Activity context.
                                            Intent intent = new Intent(mContext, Hh41001_VideoZoneListActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle extras = new Bundle();
                                            extras.putString("ouid", authorUid);
                                            extras.putString("col_id", zoneId);
                                            intent.putExtras(extras);
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void requestFailure(final int stateCode, String error) {
                                            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
                                            // Every failure shows the error text, and state code
                                            // 504 also opens Hh000_ReloginActivity.
                                            if (504 == stateCode) {
                                                Intent intent = new Intent(mContext, Hh000_ReloginActivity.class);
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });
                                }

                            }
                        }, new OnCustom1ClickListener() {
                            @Override
                            public void onClick1(String message) {
                                Intent intent = new Intent(mContext, Hh41001_VideoZoneListActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle extras = new Bundle();
                                extras.putString("ouid", authorUid);
                                extras.putString("col_id", zoneId);
                                intent.putExtras(extras);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        // Reached when the paid zone's buyer flag is anything but "0", including
                        // null.
                        Intent intent = new Intent(mContext, Hh41001_VideoZoneListActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle extras = new Bundle();
                        extras.putString("ouid", authorUid);
                        extras.putString("col_id", zoneId);
                        intent.putExtras(extras);
                        mContext.startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(mContext, Hh41001_VideoZoneListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle extras = new Bundle();
                    extras.putString("ouid", authorUid);
                    extras.putString("col_id", zoneId);
                    intent.putExtras(extras);
                    mContext.startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the list given to the constructor, so changes to that list need a
        // notify call before RecyclerView redraws.
        return items.size();
    }

    /**
     * Holds one row's views; the fields have package access so the ViewBinder in the same package
     * can assign them.
     */
    public class VideosZoneViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.img_zone)
        RoundImageView zoneThumb;
        @Bind(R.id.title1)
        TextView zoneTitle;
        @Bind(R.id.title2)
        TextView description;
        @Bind(R.id.title3)
        TextView zoneUserName;
        @Bind(R.id.title4)
        TextView title4Text;
        @Bind(R.id.title5)
        TextView sumWorkText;
        @Bind(R.id.item_linear_news_container)
        LinearLayout itemContainer;


        public VideosZoneViewHolder(View view) {
            super(view);
            // Binds the annotated fields from the inflated row at construction, so every holder is
            // complete before its first bind.
            ButterKnife.bind(this, view);
        }
    }
}
