/*
 * RecyclerView adapter that shows PreviousLiveItem rows as videos, each with a name, a time, a
 * cover and a pay badge, and opens the video detail screen when the cover is tapped. Unbought paid
 * videos go through a confirmation dialog, a check of the app-wide balance and the pay API before
 * the detail screen opens. It uses the same row layout and holder fields as the live-list adapter,
 * but the detail screen receives the item's id rather than a work id.
 */
package com.dranoto.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.look.activity.Hh41002_VideoDetailMyReleaseActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.view.RoundImageView;
import com.dranoto.student.intf.OnRecyclerViewItemGotoClassListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh00010_PreviousVedioListAdapter extends RecyclerView.Adapter<Hh00010_PreviousVedioListAdapter.PreviousLiveListViewHolder> {

    /**
     * Used for Glide, toasts, dialogs and starting activities. It must be an Activity, because the
     * confirm path casts it, and its application context must be a MyApplication.
     */
    private Context mContext;
    /**
     * The caller's list object itself, so the caller's later edits are what getItemCount and
     * onBindViewHolder see.
     */
    private ArrayList<PreviousLiveItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;
    private OnRecyclerViewItemGotoClassListener gotoClassListener;
    /**
     * Recomputed from the screen width on every bind.
     */
    private int itemWidth, itemHeight;

    /**
     * Pixel size given to each row's cover image.
     */
    private int imageWidth, imageHeight;

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener getPersonListener) {
        this.getPersonListener = getPersonListener;
    }

    public Hh00010_PreviousVedioListAdapter(Context mContext, ArrayList<PreviousLiveItem> items) {
        this.mContext = mContext;
        this.items = items;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemGotoClassClickListener(OnRecyclerViewItemGotoClassListener gotoClassListener) {
        this.gotoClassListener = gotoClassListener;
    }

    /**
     * One layout for every view type. attachToRoot is false because RecyclerView attaches the row
     * view itself.
     */
    @Override
    public PreviousLiveListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_previous_live_list_pic, parent, false);
        PreviousLiveListViewHolder vh = new PreviousLiveListViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(PreviousLiveListViewHolder viewHolder, int i) {

        // Example with a 1080 px screen: 1080*1/2 = 540, so the image is 480 by 340 px. With 1081
        // px, 1081/2 truncates to 540 and gives the same size.
        imageWidth = DensityUtils.screenWidth(mContext) * 1 / 2 - 60;
        imageHeight = DensityUtils.screenWidth(mContext) * 1 / 2 - 200;
        // On a 1080 px screen: (1080 - 6) / 2 = 537 and 537*6/5 = 644.
        itemWidth = (DensityUtils.screenWidth(mContext) -6) / 2;
        itemHeight = itemWidth * 6 / 5;

        // The position must be within items, or get throws.
        final PreviousLiveItem item = items.get(i);

        viewHolder.livingRoomName.setText(item.getLiving_room_name());
        viewHolder.livingTime.setText(item.getLiving_time());

        // Set on every bind since holders are recycled. The row layout must give living_img a
        // FrameLayout parent for these params to apply.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        viewHolder.livingImg.setLayoutParams(params);
        viewHolder.livingImg.setVisibility(View.VISIBLE);
        // If loading fails, default_bg is shown instead.
        Glide.with(mContext).load(item.getLiving_img()).error(R.drawable.default_bg).into(viewHolder.livingImg);
        // Held as finals so the click callbacks see this row's values.
        final String userPay = item.getUser_pay();
        final String isPay = item.getIs_pay();
        final String payPrice = item.getPay_price();
        // Badge rules: is_pay "1" shows the badge, with "付费" (pay) when user_pay is "0" and "已付费"
        // (paid) for any other value, including null. Any other is_pay hides it. Both branches set
        // visibility so a recycled holder does not keep the previous row's badge.
        if ("1".equals(isPay)){
            viewHolder.textVideoPay.setVisibility(View.VISIBLE);
            if ("0".equals(userPay)){
                viewHolder.textVideoPay.setText("付费");
            }else {
                viewHolder.textVideoPay.setText("已付费");
            }
        }else {
            viewHolder.textVideoPay.setVisibility(View.GONE);
        }


        // Replaced on every bind. It pays or opens the detail screen depending on is_pay and
        // user_pay.
        viewHolder.livingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the cover is tapped, not when the row is bound. The same id is sent to
                // the pay API and passed to the detail screen.
                final String videoId = item.getId();
                final String uid = item.getUid();
                if ("1".equals(isPay)){
                    if ("0".equals(userPay)){
                        // The dialog tells the user the video costs payPrice gold coins, and the
                        // callback handles the response.
                        DialogEnsureUtiles.showConfirm((Activity)mContext, "该视频需要付费" + payPrice + "金币", new OnCustomClickListener() {
                            @Override
                            public void onClick(String str) {
                                MyApplication application=(MyApplication)mContext.getApplicationContext();
                                String balance=application.getBalance();
                                // Both values must parse as decimal integers or parseInt throws.
                                // For example, balance "100" and price "40" give 100 ≥ 40, so the
                                // request is sent.
                                if (Integer.parseInt(balance)<Integer.parseInt(payPrice)){
                                    Toast.makeText(mContext,"余额不足，请充值",Toast.LENGTH_SHORT).show();
                                }else{
                                    // Reads the token from the "user" preferences, or "" if none
                                    // is stored.
                                    String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
                                    // The pay body carries the video id, the token, the price and
                                    // the uploader uid as "ouid".
                                    JSONObject paramsObject = new JSONObject();
                                    paramsObject.put("video_id",videoId);
                                    paramsObject.put("token",token);
                                    paramsObject.put("price",payPrice);
                                    paramsObject.put("ouid",uid);
                                    Api.payVideo(mContext, paramsObject, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int resultCode, JSONObject result) {
                                            Toast.makeText(mContext,"付费成功",Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(mContext, Hh41002_VideoDetailMyReleaseActivity.class);
                                            // NEW_TASK lets the start work from a context that is
                                            // not an Activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle b=new Bundle();
                                            b.putString("uid",uid);
                                            b.putString("id", videoId);
                                            intent.putExtras(b);
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void requestFailure(int resultCode, String result) {
                                            Toast.makeText(mContext,result,Toast.LENGTH_SHORT).show();
                                            if (504==resultCode){
                                                Intent intent = new Intent(mContext, Hh000_ReloginActivity.class);
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });
                                }

                            }
                        });
                    }else{
                        // Already paid, so the detail screen opens without a dialog.
                        Intent intent = new Intent(mContext, Hh41002_VideoDetailMyReleaseActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle b=new Bundle();
                        b.putString("uid",uid);
                        b.putString("id", videoId);
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                    }
                }else {
                    // Free video, so it opens directly with the same extras.
                    Intent intent = new Intent(mContext, Hh41002_VideoDetailMyReleaseActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle b=new Bundle();
                    b.putString("uid",uid);
                    b.putString("id", videoId);
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                }

            }
        });

    }


    /**
     * Reads the size of the caller's list on every call.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind in the constructor assigns these package-private fields through the
     * matching ViewBinder class before the holder is first bound.
     */
    public class PreviousLiveListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.livingroom_name)
        TextView livingRoomName;
        @Bind(R.id.living_time)
        TextView livingTime;
        @Bind(R.id.living_img)
        RoundImageView livingImg;
        @Bind(R.id.linear_previouslive_list)
        LinearLayout linearPreviousLive;
        @Bind(R.id.text_vedio_pay)
        TextView textVideoPay;

        public PreviousLiveListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
