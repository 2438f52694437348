/*
 * Lists video channels, each with a cover, an avatar drawn through GlideCircleTransform, a title,
 * a praise count and a status label built from three "0"/"1" flags. A tap on a row either opens
 * LivingActivity with the whole VideoItem or, for paid content the user has not paid for, runs a
 * payment path. That path asks for confirmation, checks the application's balance against the
 * price, calls the pay API and opens the video on success. Cover size is computed once in the
 * constructor from the screen width and applied on every bind. mContext must be an Activity for
 * the payment dialog's cast to work.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.MyApplication;
import com.dranoto.R;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.LivingActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.view.RoundImageView;
import com.dranoto.student.intf.OnRecyclerViewItemGotoClassListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;

public class Hh00010_LivingListAdapter extends RecyclerView.Adapter<Hh00010_LivingListAdapter.PreviousLiveListViewHolder> {
    private Context mContext;
    private OnRecyclerViewItemClickListener itemClickListener;// 条目点击监听
    private OnRecyclerViewItemGotoClassListener gotoClassListener;// 点击进入教室监听


    private OnRecyclerViewItemGetPersonListener getPersonListener;
    /**
     * The list is kept as passed in, and getItemCount and onBindViewHolder read it on each call.
     */
    private ArrayList<VideoItem> videoItems;
    private int coverWidth;//视频预览封面宽度
    private int coverHeight;//视频预览封面高度
    private int reservedWidth;
    private int reservedHeight;

    public void setmOnRecyclerViewItemGetPersonListener(
            OnRecyclerViewItemGetPersonListener getPersonListener) {
        this.getPersonListener = getPersonListener;
    }


    public Hh00010_LivingListAdapter(Context mContext,
                                     ArrayList<VideoItem> videoItems) {
        this.mContext = mContext;
        this.videoItems = videoItems;

        // Each value is half the screen width minus a fixed pixel amount, using integer division:
        // a 1080-pixel screen gives 1080 * 1 / 2 - 60 = 480 wide and 540 - 200 = 340 high.
        coverWidth = DensityUtils.screenWidth(mContext) * 1 / 2 - 60;
        coverHeight = DensityUtils.screenWidth(mContext) * 1 / 2 - 200;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnRecyclerViewItemGotoClassClickListener(OnRecyclerViewItemGotoClassListener gotoClassListener) {
        this.gotoClassListener = gotoClassListener;
    }

    @Override
    public PreviousLiveListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_living, parent, false);

        return new PreviousLiveListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PreviousLiveListViewHolder holder, int position) {
        final VideoItem videoItem = videoItems.get(position);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                coverWidth, coverHeight);
        // A new FrameLayout.LayoutParams is made on each bind, so every preview gets the computed
        // cover size whatever a recycled holder had before.
        holder.previewImage.setLayoutParams(layoutParams);

//用户头像
        Glide.with(mContext)
                .load(videoItem.getAvatar())
                .error(R.drawable.icon_avatar_default)
                .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                .into(holder.avatarImage);
//封面预览图
        Glide.with(mContext)
                .load(videoItem.getSmeta())
                .error(R.drawable.default_bg)
                .into(holder.previewImage);

        holder.titleText.setText(videoItem.getChannel_title());
        holder.praiseText.setText(videoItem.getVideo_praise_num());
        holder.nicenameText.setText(videoItem.getUser_nicename());

        holder.previewImage.setLayoutParams(layoutParams);


        final String channel_status = videoItem.getChannel_status();
        final String price = videoItem.getPrice();

//        channel_status	是否正在直播中(0:否 , 1:是)
//        is_pay	是否收费 (0:不收费, 1:收费)
//        user_pay	用户是否支付 (0:未支付, 1:已支付)
        final String isPay = videoItem.getIs_pay();
        final String userPay = videoItem.getUser_pay();
        final String videoId = videoItem.getVideo_id();
        final String uid = videoItem.getUid();


        // Any channel_status other than "0", null included, takes the live branch, and any isPay
        // or userPay other than "0" counts as paid; for example "1", "1", "0" shows 直播  付费.
        if ("0".equals(channel_status)) {//直播结束

            if ("0".equals(isPay)) {//直播结束 且 不需要付费
                // Each branch sets visibility explicitly because a recycled holder may still carry
                // VISIBLE or GONE from an earlier row.
                holder.statusText.setVisibility(View.GONE);
            } else {//直播结束 且 需要付费

                holder.statusText.setVisibility(View.VISIBLE);
                if ("0".equals(userPay)) {//直播结束 且 未付款
                    holder.statusText.setText("付费");
                } else {//直播结束 且 已付款
                    holder.statusText.setText("已付费");
                }
            }

        }else {//正在直播

            holder.statusText.setVisibility(View.VISIBLE);

            if ("0".equals(isPay)) {//正在直播 且 不需要付费
                holder.statusText.setText("直播");
            } else {//正在直播 且 需要付费
                if ("0".equals(userPay)) {//正在直播 且 未付款
                    holder.statusText.setText("直播  付费");
                } else {//正在直播 且 已付款
                    holder.statusText.setText("直播  已付费");
                }
            }

        }

        holder.videoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Only isPay "1" leads to the payment path, and every other value, null included,
                // opens the video directly.
                if ("1".equals(isPay)) {//需要付费才能看
                    if ("0".equals(userPay)) {//未支付

                        // Casting mContext means the adapter must be built with an Activity for
                        // this path to run.
                        DialogEnsureUtiles.showConfirm((Activity) mContext, "该直播需要付费" + price + "金币", new OnCustomClickListener() {
                            @Override
                            public void onClick(String result) {

                                String balance = ((MyApplication) mContext.getApplicationContext()).getBalance();

                                // Balance and price are both parsed as whole numbers: a balance of
                                // 30 against a price of 50 stops here with the top-up toast, and
                                // no request is made.
                                if (Integer.parseInt(balance) < Integer.parseInt(price)) {
                                    Toast.makeText(mContext, "余额不足，请充值", Toast.LENGTH_SHORT).show();

                                } else {


//价格合适，调用支付的接口


                                    String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");


//支付
                                    JSONObject para = new JSONObject();
                                    // The request carries the item's video id, the token from the
                                    // "user" preferences (empty string if none), the price, and
                                    // the item's uid under "ouid".
                                    para.put("video_id", videoId);
                                    para.put("token", token);
                                    para.put("price", price);//价格
                                    para.put("ouid", uid);

                                    // On success the video opens at once with the same VideoItem;
                                    // its userPay is not changed here, so the row's label stays as
                                    // it was.
                                    Api.payChannel(mContext, para, new OnRequestDataListener() {
                                        @Override
                                        public void requestSuccess(int action, JSONObject jsonObject) {

                                            Toast.makeText(mContext, "付费成功", Toast.LENGTH_SHORT).show();


                                            Intent intent = new Intent(mContext, LivingActivity.class);
                                            // NEW_TASK lets the start succeed from a non-Activity
                                            // context, and the two other LivingActivity launches
                                            // below set it too.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            Bundle bundle = new Bundle();
                                            // LivingActivity receives the whole item as a
                                            // Serializable extra under "videoItem", so VideoItem
                                            // must remain Serializable.
                                            bundle.putSerializable("videoItem", videoItem);
                                            intent.putExtras(bundle);
                                            mContext.startActivity(intent);


                                        }

                                        @Override
                                        public void requestFailure(int action, String error) {
                                            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();


                                            // Every failure shows the error text, and only action
                                            // 504 also opens Hh000_ReloginActivity, which is
                                            // started without a task flag.
                                            switch (action) {

                                                case 504:

                                                    Intent intent = new Intent(mContext, Hh000_ReloginActivity.class);
                                                    mContext.startActivity(intent);

                                                    break;
                                            }
                                        }


                                    });
                                }
                            }
                        });
                    } else { //已支付


                        // In the already-paid case the video opens the same way as after a
                        // successful payment, with no further request.
                        Intent intent = new Intent(mContext, LivingActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("videoItem", videoItem);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);


                    }

                }else {//不需要付费

                    Intent intent = new Intent(mContext, LivingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("videoItem", videoItem);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);


                }


            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size, so callers must notify the adapter after changing
        // videoItems.
        return videoItems.size();
    }

    public class PreviousLiveListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_linear_video_container)
        LinearLayout videoContainer;
        @Bind(R.id.item_image_video_preview)
        RoundImageView previewImage;
        @Bind(R.id.image_live_user_avatar)
        ImageView avatarImage;
        @Bind(R.id.text_live_user_nicename)
        TextView nicenameText;
        @Bind(R.id.text_live_status)
        TextView statusText;
        @Bind(R.id.text_title)
        TextView titleText;
        @Bind(R.id.video_praise_num)
        TextView praiseText;


        @Bind(R.id.item_game_icon)
        ImageView gameIcon;

        public PreviousLiveListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
