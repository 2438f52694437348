/*
 * Shows a vertically paged list of videos that starts at a server offset passed in the launching
 * intent, with one video at a time playing in a single shared KSYMediaPlayer. onCreate fetches a
 * first batch of five items and then installs the paging layout manager, the adapter and a page
 * listener. Selecting a new page records selectedPosition and rebinds that item, and that bind
 * replaces the player and wires the page's controls to it. Reaching the bottom fetches the five
 * entries after the selected one and appends them. The activity and adapter share the player
 * field, selectedPosition, the adapter's surface holder, its progress handler and its flag, which
 * onDestroy sets before it releases the player.
 */
package com.dranoto.look.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.model.VideoItem;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ViewPagerLayoutManagerActivity extends BaseActivity {
    private static final String TAG = "ViewPagerActivity";

    private RecyclerView recyclerView;
    private MyAdapter adapter;
    private ViewPagerLayoutManager layoutManager;
    /**
     * The only player. Each bind of the selected page replaces it, and onDestroy releases it and
     * sets it to null.
     */
    private KSYMediaPlayer player;
    private int selectedPosition;// the page that has the player; the first page until another is selected
    /**
     * These three listeners are handed to every player built in onBindViewHolder.
     */
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
    private IMediaPlayer.OnErrorListener mOnErrorListener;

    /**
     * Attaches the current player to the selected page's surface once it exists, with looping and
     * the screen kept on. It detaches again when that surface is destroyed, so the player never
     * keeps a surface that is gone.
     */
    final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Each selected bind adds this callback to its own page's holder, and nothing here
            // removes it. The identity check makes sure only the holder stored last attaches or
            // detaches the player.
            if (player != null && holder == adapter.surfaceHolder) {
                player.setDisplay(holder);
                player.setScreenOnWhilePlaying(true);
                player.setLooping(true);
            }
        }
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (player != null && holder == adapter.surfaceHolder) {
                player.setDisplay(null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // "posi" must hold a decimal integer string. It becomes the server offset of page 0 and is
        // also kept by the page listener to compute later offsets.
        int startOffset =Integer.parseInt(bundle.getString("posi"));

        // loadVideoList must run first because it creates layoutManager, which setPageListener
        // dereferences.
        loadVideoList(startOffset);
        setPageListener(startOffset);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, any further bind of the selected page releases the player instead of keeping
        // it.
        adapter.setFlg("1");
        // Removing the pending tick stops the 200 ms progress loop from reading a released player.
        if (adapter.handler != null) {
            adapter.handler.removeCallbacks(adapter.progressRunnable);
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_view_pager_layout_manager;
    }

    private void loadVideoList(int startOffset) {

        Log.e("iposi", String.valueOf(startOffset));
        recyclerView = findViewById(R.id.recycler);
        // The layout manager is created now but attached to the list only in the success callback,
        // after the first items have been added.
        layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        adapter = new MyAdapter(this);

        String token = (String) SharePrefsUtils.get(ViewPagerLayoutManagerActivity.this, "user", "token", "");
        JSONObject params = new JSONObject();
        params.put("type", "2");
        params.put("token", token);
        // The first page asks for five entries starting at the offset from the intent, so adapter
        // position p maps to server entry startOffset + p.
        params.put("limit_begin", startOffset);
        params.put("limit_num", 5);
        Api.getVideoList_180517(ViewPagerLayoutManagerActivity.this, params, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject object) {
                // Only the first element of each entry's "smeta" array is read, for its thumbnail
                // and play URL.
                JSONArray jsonArray = object.getJSONArray("data");
                List<VideoItem> dataItems = new ArrayList<>();
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    VideoItem item = new VideoItem();
                    String thumb =jsonObject.getJSONArray("smeta").getJSONObject(0).getString("thumb");
                    String str_url =jsonObject.getJSONArray("smeta").getJSONObject(0).getString("url");



                    item.setPlay_url(str_url);
                    item.setImg(thumb);

                    dataItems.add(item);
                }
                adapter.addItems(dataItems);
                // The layout manager and adapter are attached only once data exists.
                // selectedPosition is still 0, so the bind of position 0 is the one that builds
                // the player.
                recyclerView.setLayoutManager(layoutManager);

                recyclerView.setAdapter(adapter);
                moveToPosition(layoutManager, recyclerView, 0);
            }

            @Override
            public void requestFailure(int code, String msg) {

            }
        });



    }

    private void setPageListener(final int startOffset) {

        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                Log.e(TAG, "onInitComplete:");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isBottom);
                // A newly selected page is bound again, so that its bind takes over the player.
                if (position != selectedPosition) {
                    selectedPosition = position;
                    // notifyItemChanged causes onBindViewHolder to run for this position. Because
                    // position now equals selectedPosition, that bind releases the old player and
                    // starts the new page's video.
                    adapter.notifyItemChanged(position);
                }
                if (isBottom) {
                    {

                        String token = (String) SharePrefsUtils.get(ViewPagerLayoutManagerActivity.this, "user", "token", "");
                        JSONObject params = new JSONObject();
                        params.put("type", "2");
                        params.put("token", token);
                        // Each selected position p corresponds to server offset startOffset + p, so
                        // this asks for the entries after the selected one. For example, with
                        // startOffset = 10 and position 4, limit_begin is 15 and up to five more
                        // items are requested.
                        params.put("limit_begin", startOffset+position+1);
                        params.put("limit_num", 5);
                        Api.getVideoList_180517(ViewPagerLayoutManagerActivity.this, params, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int code, JSONObject object) {
                                JSONArray jsonArray = object.getJSONArray("data");
                                List<VideoItem> dataItems = new ArrayList<>();
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    VideoItem item = new VideoItem();
                                    String thumb =jsonObject.getJSONArray("smeta").getJSONObject(0).getString("thumb");
                                    String str_url =jsonObject.getJSONArray("smeta").getJSONObject(0).getString("url");



                                    item.setPlay_url(str_url);
                                    item.setImg(thumb);

                                    dataItems.add(item);
                                }

                                // addItems only appends, so the list must be told about the change
                                // here.
                                adapter.addItems(dataItems);
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void requestFailure(int code, String msg) {

                            }
                        });

                    }
                }
            }
        });
    }

    /**
     * Brings item n to the top of the list. If n is visible, its child index is n - firstItem and
     * the list scrolls by that child's top. For example, with firstItem 3, n 5 and child 2 at top
     * 1600, it scrolls by 1600. If n is outside the visible range, scrollToPosition is used. With
     * no children, both visible positions are RecyclerView.NO_POSITION (-1), so n = 0 falls to the
     * last branch.
     */
    public static void moveToPosition(final ViewPagerLayoutManager manager, final RecyclerView mRecyclerView, final int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        Log.e("firstItem", String.valueOf(firstItem));
        Log.e("lastItem", String.valueOf(lastItem));
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            Log.e("top", String.valueOf(top));
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    private void stopPlaybackAt(int position) {
        // The position argument is used as an index into the RecyclerView's currently attached
        // children, not as an adapter position.
        VideoView view = (VideoView) recyclerView.getChildAt(position)
                .findViewById(R.id.player_surface);
        view.stopPlayback();
    }

    /**
     * Holds the fetched items and binds every page with its thumbnail. Only the page at
     * selectedPosition gets the player, the progress loop and the control listeners.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        Context mContext;
        Runnable progressRunnable;
        Handler handler;
        /**
         * This is the surface holder of the page bound last as selected. surfaceCallback compares
         * against it to ignore other pages' surfaces.
         */
        private SurfaceHolder surfaceHolder;
        private List<VideoItem> dataItems = new ArrayList<>();
        /**
         * Stays "0" until onDestroy calls setFlg("1").
         */
        private String flg = "0";
        /**
         * This counts progress ticks since the last tap on the video. Once it exceeds 20, which is
         * the 21st tick or about 4.2 s at 200 ms, the control skin is hidden.
         */
        int num = 0;

        public MyAdapter(Context context) {
            this.dataItems = new ArrayList<>();
            mContext = context;
        }

        /**
         * Appends without notifying observers, so callers must set the adapter or call a notify
         * method afterwards.
         */
        public void addItems(List<VideoItem> dataItems) {
            this.dataItems.addAll(dataItems);
        }
        public void setFlg(String flg) {
            this.flg = flg;

        }

        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
            return new MyAdapter.ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final VideoItem videoItem = dataItems.get(position);
            holder.fullScreenImageAlt.setVisibility(View.GONE);
            //完成界面的更新：加载网络图片，完成播放器的初始化，进度条显示等
            String url = videoItem.getImg();
            final String strPlayUrl = videoItem.getPlay_url();
            //汇集缩略图
            Glide.with(mContext)
                    .load(url)
                    .error(R.drawable.default_bg)
                    .into(holder.thumbImage);

            // Other pages, bound ahead for layout or prefetch, only show their thumbnail.
            if (position != selectedPosition) {
                return;
            }
            //录播点播
            try {
                // Each bind of the selected page releases the previous player, builds a new one and
                // stores it in the single activity field. The
                // surface callback and the controls act on whatever that field holds at the time.
                if (player != null) {
                    player.release();
                }
                player = new KSYMediaPlayer.Builder(mContext).build();
                //设置状态监听
                player.setOnVideoSizeChangedListener(videoSizeChangedListener);
                player.setOnErrorListener(mOnErrorListener);
                player.setOnSeekCompleteListener(seekCompleteListener);
                surfaceHolder = holder.surfaceView.getHolder();
                surfaceHolder.addCallback(surfaceCallback);
                //设置播放源
                player.setDataSource(strPlayUrl);
                player.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Only one progress loop runs at a time. The previous page's runnable is removed
            // before a new handler and runnable replace the shared fields.
            if (handler != null) {
                handler.removeCallbacks(progressRunnable);
            }
            handler=new Handler();
            progressRunnable=new Runnable() {
                @Override
                public void run() {
                    if (isActive){
                        num +=1;
                        // The seek bar's range and progress are in milliseconds, taken from the
                        // player's duration and position cast to int.
                        holder.seekBar.setMax((int) player.getDuration());
                        holder.seekBar.setProgress((int) player.getCurrentPosition());
                        holder.timeText.setText(formatTime(player.getCurrentPosition()) + "/" +
                                formatTime(player.getDuration()));
                    }
                    if (num >20){
                        holder.skinLayout.setVisibility(View.INVISIBLE);
                    }

                    // The runnable reposts itself every 200 ms and stops only when removeCallbacks
                    // is called with it.
                    handler.postDelayed(this ,200);
                }
            };
            handler.postDelayed(progressRunnable, 200);

            holder.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Dragging seeks continuously because fromUser is true. onStopTrackingTouch
                    // seeks once more to the final value.
                    if (progress >= 0) {
                        if (fromUser) {
                            player.seekTo(progress);
                        }
                        holder.timeText.setText(formatTime(progress) + "/" +
                                formatTime(player.getDuration()));
                        // Keeps the chronometer aligned with the seek position, to whole seconds
                        // through formatTime.
                        holder.timer.setBase(parseTimeToBase(formatTime(progress)));
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    int progress = seekBar.getProgress();
                    player.seekTo(progress);
                }
            });

            holder.playStopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (player != null) {
                        if (player.isPlaying()) {
                            player.pause();
                            holder.stopImage.setVisibility(View.GONE);
                            holder.startImage.setVisibility(View.VISIBLE);
                            holder.timer.stop();
                        } else {
                            player.start();
                            holder.stopImage.setVisibility(View.VISIBLE);
                            holder.startImage.setVisibility(View.GONE);
                            // Re-deriving the base from the chronometer's displayed text lets it
                            // resume counting from the time it showed when paused.
                            holder.timer.setBase(parseTimeToBase(holder.timer.getText().toString()));
                            holder.timer.start();

                        }
                    }
                }
            });
            holder.surfaceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap toggles the control skin. Resetting num gives a visible skin another
                    // 21 ticks before the loop hides it.
                    if (holder.skinLayout.getVisibility() ==View.VISIBLE){
                        holder.skinLayout.setVisibility(View.INVISIBLE);
                    }else {
                        holder.skinLayout.setVisibility(View.VISIBLE);
                    }
                    num =0;
                }
            });

            // flg becomes "1" only in onDestroy. From then on, a bind of the selected page releases
            // the shared player and stops this holder's progress ticks.
            if (TextUtils.equals("1",flg)){
                if (player != null) {
                    player.release();
                }
                player =null;
                if (handler!=null){
                    handler.removeCallbacks(progressRunnable);
                }
            }
        }
        /**
         * Converts milliseconds to whole minutes and seconds with no zero padding. For example,
         * 125000 ms gives 125 s, which becomes "2:5".
         */
        private String formatTime(long millisecond) {
            int i = ((int) millisecond) / 1000;
            return i / 60 + ":" + i % 60;
        }

        /**
         * Parses "m:s" or "h:m:s" into milliseconds and returns elapsedRealtime minus that value,
         * so a Chronometer given this base shows that elapsed time. For example, "2:5" is 125000
         * ms. Any other number of parts gives a base of 0, and a non-numeric part throws
         * NumberFormatException.
         */
        protected long parseTimeToBase(String timeAsText) {
            long base = 0;
            String[] time = timeAsText.split(":");
            if (time.length == 2) {
                base = Integer.parseInt(time[0]) * 60 * 1000 +
                        Integer.parseInt(time[1]) * 1000;
            } else if (time.length == 3) {
                base = Integer.parseInt(time[0]) * 60 * 60 * 1000 +
                        Integer.parseInt(time[1]) * 60 * 1000 +
                        Integer.parseInt(time[2]) * 1000;
            }
            return (SystemClock.elapsedRealtime() - base);
        }

        @Override
        public int getItemCount() {
            return dataItems.size();
        }

        /**
         * Looks up the item_view_pager views once per created holder. player_surface is used as a
         * SurfaceView here.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView thumbImage;
            RelativeLayout rootView;
            SeekBar seekBar;
            FrameLayout skinLayout;
            ProgressBar progressBar;
            TextView timeText;
            Chronometer timer;
            ImageView fullScreenImage;
            ImageView fullScreenImageAlt;
            ImageView stopImage;
            ImageView startImage;
            FrameLayout playStopLayout;
            SurfaceView surfaceView;
            ImageView playImage;



            public ViewHolder(View view) {
                super(view);
                thumbImage = view.findViewById(R.id.img_thumb);
                playImage = view.findViewById(R.id.img_play);
                rootView = view.findViewById(R.id.root_view);
                surfaceView = view.findViewById(R.id.player_surface);
                seekBar = view.findViewById(R.id.player_seek_bar);
                progressBar = view.findViewById(R.id.player_progress_bar);
                stopImage = view.findViewById(R.id.stop_vedio);
                startImage = view.findViewById(R.id.start_vedio);
                playStopLayout = view.findViewById(R.id.player_play_stop);
                timer = view.findViewById(R.id.timer);
                skinLayout = view.findViewById(R.id.player_skin);
                fullScreenImage = view.findViewById(R.id.full_screen);
                fullScreenImageAlt = view.findViewById(R.id.full_screen1);
                timeText = view.findViewById(R.id.player_time);

            }
        }
    }
}
