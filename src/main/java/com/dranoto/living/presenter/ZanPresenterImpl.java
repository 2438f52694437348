/*
 * Drives the floating hearts in a live room. popZan picks a random image from zanBitmaps and hands
 * it to the view, unless the presenter is paused, the view is inactive or there are no images.
 * startTimerZan runs popZan every second, and the event presenter also calls it when a viewer
 * lights a heart. setDefaultDrawableList loads three bundled images, and setDrawbleList fetches
 * image URLs from the server and switches to them once the first one loads. start, resume and
 * pause only toggle a flag that hides hearts; the timer keeps running until destroy removes it.
 */
package com.dranoto.living.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dranoto.R;
import com.dranoto.base.BasePresenter;
import com.dranoto.customviews.ZanBean;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.living.presenter.interfaces.IZanPresenter;
import com.dranoto.living.view.IZanView;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 直播间飘心：点赞时和定时飘出一颗心，图片先用自带的，取到后台配置的飘心图片后换成它们
 */
public class ZanPresenterImpl extends BasePresenter implements IZanPresenter {
    /**
     * Milliseconds between timed hearts.
     */
    private static final long ZAN_INTERVAL = 1000;
    private IZanView zanView;
    /**
     * Empty until one of the loaders fills it. popZan does nothing while it is empty.
     */
    private List<Bitmap> zanBitmaps = new ArrayList<>();
    private Random random = new Random();
    private boolean paused = false;
    private Handler zanHandler = new Handler();
    /**
     * Reschedules itself on every run, so only removeCallbacks stops it.
     */
    private Runnable zanRunnable = new Runnable() {
        @Override
        public void run() {
            popZan();
            zanHandler.postDelayed(this, ZAN_INTERVAL);
        }
    };

    public ZanPresenterImpl(IZanView zanView) {
        super(zanView);
        this.zanView = zanView;
    }

    @Override
    public void startTimerZan() {
        // Removing first keeps repeated calls from stacking several loops. The first heart comes
        // one interval after the call.
        zanHandler.removeCallbacks(zanRunnable);
        zanHandler.postDelayed(zanRunnable, ZAN_INTERVAL);
    }

    @Override
    public void setDefaultDrawableList() {
        // Clearing first keeps repeated calls from piling up copies of the bundled images.
        zanBitmaps.clear();
        zanBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.zan_red));
        zanBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.zan_pink));
        zanBitmaps.add(BitmapFactory.decodeResource(context.getResources(), R.drawable.zan_orange));
    }

    @Override
    public void setDrawbleList() {
        JSONObject params = new JSONObject();
        params.put("token", SharePrefsUtils.get(context, "user", "token", ""));
        Api.getLikePic(context, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject json) {
                JSONArray urls = json.getJSONArray("data");
                // A missing or empty list, or an inactive view, keeps the current images.
                if (urls == null || urls.isEmpty() || !zanView.isActive()) {
                    return;
                }
                // Images join this list as they arrive. The first arrival points zanBitmaps at it,
                // so later arrivals show up in popZan directly. For example, with three URLs
                // popZan picks from 1 image, then 2, then 3.
                final List<Bitmap> loaded = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    Glide.with(context).load(urls.getString(i)).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // 第一张到了就不再用自带的
                            if (loaded.isEmpty()) {
                                zanBitmaps = loaded;
                            }
                            loaded.add(bitmap);
                        }
                    });
                }
            }

            @Override
            public void requestFailure(int code, String msg) {
            }
        });
    }

    @Override
    public void popZan() {
        // The paused flag only skips drawing, so hearts from the timer and from likes both stop
        // while paused.
        if (!paused && !zanBitmaps.isEmpty() && zanView.isActive()) {
            zanView.onAddZan(new ZanBean(zanBitmaps.get(random.nextInt(zanBitmaps.size()))));
        }
    }

    @Override
    public void start() {
        paused = false;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void stop() {
    }

    @Override
    public void destroy() {
        zanHandler.removeCallbacks(zanRunnable);
    }
}
