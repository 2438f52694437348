/*
 * RecyclerView adapter that shows PreviousLiveItem rows, each with a room name, a time, a cover
 * image and a pay badge, and opens the video detail screen when the cover is tapped. For a paid
 * item the user has not bought, a tap first shows a confirmation dialog, checks the app-wide
 * balance and calls the pay API, and opens the detail screen only when the request succeeds. The
 * adapter keeps the caller's list by reference: getItemCount reads its size and onBindViewHolder
 * reads entries by position.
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

public class Hh00010_PreviousLiveListAdapter extends RecyclerView.Adapter<Hh00010_PreviousLiveListAdapter.PreviousLiveListViewHolder> {

    /**
     * Used for Glide, toasts, dialogs and starting activities. The confirm path casts it to
     * Activity, and its application context to MyApplication, so it must be an Activity in an app
     * whose Application is MyApplication.
     */
    private Context mContext;
    /**
     * The same list object the caller passed in, not a copy, so the caller's later changes to it
     * are what this adapter reads.
     */
    private ArrayList<PreviousLiveItem> items;
    private OnRecyclerViewItemClickListener itemClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;
    private OnRecyclerViewItemGotoClassListener gotoClassListener;
    /**
     * Recomputed from the screen width on every bind rather than once.
     */
    private int itemWidth, itemHeight;

    /**
     * Pixel size applied to the cover image of each row, recomputed on every bind.
     */
    private int imageWidth, imageHeight;

    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener getPersonListener) {
        this.getPersonListener = getPersonListener;
    }

    public Hh00010_PreviousLiveListAdapter(Context mContext, ArrayList<PreviousLiveItem> items) {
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
     * Every row uses the same layout whatever the view type. attachToRoot is false because
     * RecyclerView adds the row view itself.
     */
    @Override
    public PreviousLiveListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_previous_live_list_pic, parent, false);
        PreviousLiveListViewHolder vh = new PreviousLiveListViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(PreviousLiveListViewHolder viewHolder, int i) {

        // Integer math left to right. On a 1080 px wide screen: 1080*1/2 = 540, so imageWidth =
        // 540 - 60 = 480 and imageHeight = 540 - 200 = 340.
        imageWidth = DensityUtils.screenWidth(mContext) * 1 / 2 - 60;
        imageHeight = DensityUtils.screenWidth(mContext) * 1 / 2 - 200;
        // On the same 1080 px screen: (1080 - 6) / 2 = 537, and 537*6/5 = 3222/5 = 644 after
        // truncation.
        itemWidth = (DensityUtils.screenWidth(mContext) -6) / 2;
        itemHeight = itemWidth * 6 / 5;

        // The position comes from RecyclerView and must lie within items, or get throws.
        final PreviousLiveItem item = items.get(i);

        viewHolder.livingRoomName.setText(item.getLiving_room_name());
        viewHolder.livingTime.setText(item.getLiving_time());

        // The size is set on every bind because holders are recycled. FrameLayout.LayoutParams
        // requires living_img's parent in the row layout to be a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imageWidth, imageHeight);
        viewHolder.livingImg.setLayoutParams(params);
        viewHolder.livingImg.setVisibility(View.VISIBLE);
        // If the load fails, Glide shows default_bg instead.
        Glide.with(mContext).load(item.getLiving_img()).error(R.drawable.default_bg).into(viewHolder.livingImg);

        // Copied into finals so the click callbacks below use this row's values. videoId is what
        // the pay request sends, while workId is the id the detail screen receives.
        final String videoId = item.getId();
        final String workId=item.getWork_id();
        final String uid = item.getUid();
        final String userPay = item.getUser_pay();
        final String isPay = item.getIs_pay();
        final String payPrice = item.getPay_price();
        // Uses null-safe equals. When is_pay is "1" the badge shows: "付费" (pay) if user_pay is
        // "0", otherwise "已付费" (paid), including when user_pay is null. Any other is_pay value,
        // null included, hides it. Both branches set visibility because a recycled holder may
        // still show the previous row's badge.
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


        // The listener is replaced on every bind. It has three outcomes: confirm and pay, open an
        // already paid video, or open a free video.
        viewHolder.livingImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(isPay)) {
                    if ("0".equals(userPay)) {
                        // The dialog text says the video costs payPrice gold coins, and the
                        // callback below handles the user's response.
                        DialogEnsureUtiles.showConfirm((Activity) mContext, "该视频需要付费" + payPrice + "金币", new OnCustomClickListener() {
                            @Override
                            public void onClick(String str) {
                                MyApplication application=(MyApplication)mContext.getApplicationContext();
                                String balance=application.getBalance();
                                // Both strings must be decimal integers or parseInt throws
                                // NumberFormatException. For example, balance "30" and price "50"
                                // give 30 < 50, so only the insufficient-balance toast shows and
                                // no request is sent.
                                if (Integer.parseInt(balance) < Integer.parseInt(payPrice)) {
                                    Toast.makeText(mContext, "余额不足，请充值", Toast.LENGTH_SHORT).show();
                                } else {
                                    // Reads the token from the "user" preferences, or "" if none
                                    // is stored.
                                    String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
                                    // The pay request sends the video id, the token, the price and
                                    // the row's uid as "ouid".
                                    JSONObject paramsObject = new JSONObject();
                                    paramsObject.put("video_id", videoId);
                                    paramsObject.put("token", token);
                                    paramsObject.put("price", payPrice);
                                    paramsObject.put("ouid", uid);
                                    Api.payVideo(mContext, paramsObject, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int resultCode, JSONObject result) {
                                            Toast.makeText(mContext, "付费成功", Toast.LENGTH_SHORT).show();
                                            Intent intent = new Intent(mContext, Hh41002_VideoDetailMyReleaseActivity.class);
                                            // NEW_TASK lets startActivity run from a context that
                                            // is not an Activity.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle b = new Bundle();
                                            b.putString("uid", uid);
                                            b.putString("id", workId);
                                            intent.putExtras(b);
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void requestFailure(int resultCode, String result) {
                                            Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                                            if (504==resultCode){
                                                Intent intent = new Intent(mContext, Hh000_ReloginActivity.class);
                                                mContext.startActivity(intent);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // The user has already paid, so the detail screen opens directly with the
                        // same extras as after a payment.
                        Intent intent = new Intent(mContext, Hh41002_VideoDetailMyReleaseActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle b = new Bundle();
                        b.putString("uid", uid);
                        b.putString("id", workId);
                        intent.putExtras(b);
                        mContext.startActivity(intent);
                    }
                }else {
                    // The video is free, so it opens without a dialog or a balance check.
                    Intent intent = new Intent(mContext, Hh41002_VideoDetailMyReleaseActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle b = new Bundle();
                    b.putString("uid", uid);
                    b.putString("id", workId);
                    intent.putExtras(b);
                    mContext.startActivity(intent);
                }


            }
        });

    }


    /**
     * Reads the size of the shared list each time RecyclerView asks.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these package-private fields through the matching
     * ViewBinder class, so they are ready before onBindViewHolder runs.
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
