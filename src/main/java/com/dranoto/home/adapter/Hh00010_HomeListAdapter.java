/*
 * Drives a RecyclerView home feed that mixes rows from a caller-supplied VideoItem list with an
 * optional single header, footer or empty view and with several fixed section rows.
 * getItemViewType maps each adapter position to a type code: header, footer, empty, or the item's
 * own getType value. onCreateViewHolder turns that code into a holder over an inflated or supplied
 * view, and onBindViewHolder fills the holder according to its class. Carousel rows fetch their
 * own data through Api on every bind and feed it to a nested RecyclerView, while news and
 * friends-cycle rows read their VideoItem through getItem. Listeners and the header, footer and
 * empty views are set from outside, and the add, remove and refresh methods change that state and
 * send the matching notify call.
 */
package com.dranoto.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.home.activity.Hh00010_LivingAllActivity;
import com.dranoto.home.activity.Hh00010_VideoListActivity;
import com.dranoto.home.activity.Hh00010_VideoZoneActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemDeleteArticleListener;
import com.dranoto.home.intf.OnRecyclerViewItemFriendsCycleClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemFriendscycleLikeCommentClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemGotoFriendsOClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemGotoFriendsWClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemLivingClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemLivingListClickListener;
import com.dranoto.home.model.PreviousLiveItem;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.MyLayoutManager;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemBeforeClassPlayListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.GlideCircleTransform;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class Hh00010_HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    /**
     * TYPE_SPECIAL_5 and TYPE_SPECIAL_51 appear only in the span-size switch at the end.
     * onCreateViewHolder has no branch for them, so an item returning either code makes it throw.
     */
    public static final int TYPE_SPECIAL_5 = 5;
    public static final int TYPE_SPECIAL_51 = 51;

    /**
     * Returned for the single row shown when the data list is empty and an empty view has been
     * set.
     */
    public static final int TYPE_EMPTY = 3;

    /**
     * Shares its layout with TYPE_PREVIOUS_LIVE and TYPE_HOT_VIDEOS; the three differ only in the
     * holder class, which decides which endpoint onBindViewHolder calls.
     */
    public static final int TYPE_LIVING_LIST = 2;

    /**
     * Codes 21 to 27 are section rows. TYPE_VIDEO_HEADER and the *_TOP codes carry a more button
     * that opens a list screen, and the other codes carry a nested list filled from a request on
     * bind.
     */
    public static final int TYPE_VIDEO_HEADER = 21;
    public static final int TYPE_PREVIOUS_LIVE_TOP = 22;
    public static final int TYPE_PREVIOUS_LIVE = 23;
    public static final int TYPE_HOT_VIDEOS_TOP = 24;
    public static final int TYPE_HOT_VIDEOS = 25;

    public static final int TYPE_VIDEOS_ZONE_TOP = 26;
    public static final int TYPE_VIDEOS_ZONE = 27;

    /**
     * News rows and friends-cycle rows are the only types whose content comes from the VideoItem
     * at their position. Their *_HEADER codes give a section heading whose more button reports to
     * a listener.
     */
    public static final int TYPE_NEWS = 4;
    public static final int TYPE_NEWS_HEADER = 41;

    public static final int TYPE_FRIENDS_CYCLE = 6;
    public static final int TYPE_FRIENDS_HEADER = 61;


    /**
     * Pixel sizes worked out once from the screen width in the constructor and applied to images
     * on bind.
     */
    private int newsImageWidth;
    private int newsImageHeight;
    private int squareWidth;
    private int squareHeight;
    private int videoWidth;
    private int videoHeight;
    /**
     * Caller-supplied views reused as they are for the header, empty and footer rows; the same
     * instance is handed to the holder of that type.
     */
    private View headerView;
    private View emptyView;
    private View footerView;
    private Context mContext;
    /**
     * The very list object the caller passed in, not a copy, so changes made through addDataList
     * or refreshData and changes made by the caller show up on both sides.
     */
    private ArrayList<VideoItem> dataList;
    private OnRecyclerViewItemClickListener itemClickListener;

    private OnRecyclerViewItemDeleteArticleListener deleteArticleListener;
    private OnRecyclerViewItemLikeClickListener likeClickListener;
    private OnRecyclerViewItemGetPersonListener getPersonListener;

    /**
     * Replaced on each successful living-list response; videoRecyclerView then points at the
     * carousel that received the latest data.
     */
    private Hh00010_LivingListAdapter livingListAdapter;
    private RecyclerView videoRecyclerView;
    private OnRecyclerViewItemFriendscycleLikeCommentClickListener friendsCycleLikeCommentListener;

    private OnRecyclerViewItemLivingClickListener livingClickListener;
    private OnRecyclerViewItemLivingListClickListener livingListClickListener;
    private OnRecyclerViewItemFriendsCycleClickListener friendsCycleClickListener;
    private OnRecyclerViewItemBeforeClassPlayListener beforeClassPlayListener;

    private OnRecyclerViewItemGotoFriendsOClickListener gotoFriendsOListener;
    private OnRecyclerViewItemGotoFriendsWClickListener gotoFriendsWListener;
    /**
     * Adapter-wide buffers, one per carousel kind. Each is cleared and refilled on every response
     * and handed by reference to the new nested adapter, so every holder of one kind shares the
     * same list.
     */
    private ArrayList<PreviousLiveItem> previousLiveItems =new ArrayList<PreviousLiveItem>();
    private ArrayList<PreviousLiveItem> hotVideoItems =new ArrayList<PreviousLiveItem>();
    private ArrayList<PreviousLiveItem> videosZoneItems =new ArrayList<PreviousLiveItem>();
    private ArrayList<VideoItem> livingItems =new ArrayList<VideoItem>();

    /**
     * Caches image sizes from the screen width. On a 1080-pixel-wide screen, news images are 360
     * by 270, squares are (1080-6)/2 = 537 wide and 537*6/5 = 644 tall after integer division, and
     * video thumbnails are 360 by 720.
     */
    public Hh00010_HomeListAdapter(Context context, ArrayList<VideoItem> list) {
        this.mContext = context;
        this.dataList = list;
        newsImageWidth = DensityUtils.screenWidth(mContext) * 1 / 3;
        newsImageHeight = DensityUtils.screenWidth(mContext) * 1 / 4;
        squareWidth=(DensityUtils.screenWidth(mContext)-6)/2;
        squareHeight=squareWidth*6/5;
        videoWidth=DensityUtils.screenWidth(mContext) * 1 / 3;
        videoHeight=DensityUtils.screenWidth(mContext) * 2 / 3;
    }


    /**
     * Setters only store the listener. The news header, friends header and news row click handlers
     * read their listener field when the click happens, so a listener set after binding still
     * takes effect.
     */
    public void setmOnRecyclerViewItemGetPersonListener(OnRecyclerViewItemGetPersonListener getPersonListener) {
        this.getPersonListener = getPersonListener;
    }

    public void setOnRecyclerViewItemDeleteArticleListener(OnRecyclerViewItemDeleteArticleListener deleteArticleListener) {
        this.deleteArticleListener = deleteArticleListener;
    }



    public void setOnRecyclerViewLikeGotoFriendsOListener(OnRecyclerViewItemGotoFriendsOClickListener gotoFriendsOListener) {
        this.gotoFriendsOListener = gotoFriendsOListener;
    }

    public void setOnRecyclerViewLikeGotoFriendsWListener(OnRecyclerViewItemGotoFriendsWClickListener gotoFriendsWListener) {
        this.gotoFriendsWListener = gotoFriendsWListener;
    }

    public void setOnRecyclerViewLikeCommentListener(OnRecyclerViewItemLikeClickListener likeClickListener) {
        this.likeClickListener = likeClickListener;
    }

    public void setOnRecyclerViewFriendscycleLikeCommentListener(OnRecyclerViewItemFriendscycleLikeCommentClickListener listener) {
        this.friendsCycleLikeCommentListener = listener;
    }

    /**
     * Stored as beforeClassPlayListener, which a news row click calls with the item's index in the
     * data list.
     */
    public void setOnRecyclerViewItemHotNewsClickListener(OnRecyclerViewItemBeforeClassPlayListener listener) {
        this.beforeClassPlayListener = listener;
    }


    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnRecyclerViewItemLivingClickListener(OnRecyclerViewItemLivingClickListener listener) {
        this.livingClickListener = listener;
    }


    public void setOnRecyclerViewItemLivingListClickListener(OnRecyclerViewItemLivingListClickListener listener) {
        this.livingListClickListener = listener;
    }

    public void setOnRecyclerViewItemFriendsCycleClickListener(OnRecyclerViewItemFriendsCycleClickListener listener) {
        this.friendsCycleClickListener = listener;
    }


    /**
     * Works out the row type from the position. With a header, five items and a footer, position 0
     * is TYPE_HEADER, positions 1 to 5 take getType() of dataList items 0 to 4, and position 6 is
     * TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        int itemCount = dataList.size();
        // An empty list with an empty view gives TYPE_EMPTY, and getItemCount then reports just
        // that one row, so header and footer are not shown. Without an empty view, an empty list
        // falls through to the header and footer checks.
        if (itemCount == 0 && emptyView != null) {
            type = TYPE_EMPTY;
        } else {
            //区分是否是含有header
            if (position < getHeaderCount()) {
                type = TYPE_HEADER;
            } else if (position >= getHeaderCount() + itemCount) {
                type = TYPE_FOOTER;
            } else {
                // Item codes pass straight to onCreateViewHolder, so they must be codes it
                // handles; a code of 0, 1 or 3 would get the shared header, footer or empty view
                // instead of an inflated row.
                type = getItem(position).getType();
            }
        }
        return type;
    }


    /**
     * Header, footer and empty holders wrap the caller's stored view itself rather than inflating
     * a new one. Every inflation passes the parent with attachToRoot false, so the row takes
     * layout params from the parent while RecyclerView does the attaching.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        if (viewType == TYPE_LIVING_LIST) {
            // Same layout as TYPE_PREVIOUS_LIVE and TYPE_HOT_VIDEOS; only the holder class
            // differs, and with it the request made on bind.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_previous_live_list, parent, false);
            holder = new VideoViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            view = headerView;
            holder = new HeaderHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            view = footerView;
            holder = new FooterHolder(view);
        } else if (viewType == TYPE_EMPTY) {
            view = emptyView;
            holder = new EmptyHolder(view);
        } else if (viewType == TYPE_VIDEO_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_video_header, parent, false);
            holder = new VideoHeaderHolder(view);
        } else if (viewType == TYPE_PREVIOUS_LIVE_TOP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_previous_live_top, parent, false);
            holder = new PreviousLiveHolderTop(view);
        } else if (viewType == TYPE_PREVIOUS_LIVE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_previous_live_list, parent, false);
            holder = new PreviousLiveHolder(view);
        } else if (viewType == TYPE_HOT_VIDEOS_TOP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_hot_videos_top, parent, false);
            holder = new HotVideosHolderTop(view);
        } else if (viewType == TYPE_HOT_VIDEOS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_previous_live_list, parent, false);
            holder = new HotVideosHolder(view);
        } else if (viewType == TYPE_VIDEOS_ZONE_TOP) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_videos_zone_top, parent, false);
            holder = new VideosZoneHolderTop(view);
        } else if (viewType == TYPE_VIDEOS_ZONE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_videos_zone_list, parent, false);
            holder = new VideosZoneHolder(view);
        } else if (viewType == TYPE_NEWS) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_news, parent, false);
            holder = new NewsViewHolder(view);
        } else if (viewType == TYPE_FRIENDS_CYCLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_friends_cycle, parent, false);
            holder = new FriendsViewHolder(view);
        }else if (viewType == TYPE_NEWS_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_news_header, parent, false);
            holder = new NewsHeaderHolder(view);
        }else if (viewType == TYPE_FRIENDS_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hh00010_item_home_friends_cycle_header, parent, false);
            holder = new FriendsHeaderHolder(view);
        }  else {
            // Any code not listed above, including TYPE_SPECIAL_5 and TYPE_SPECIAL_51, ends in
            // this exception.
            throw new RuntimeException("there is no type which matches this type " + viewType + ",please make sure your are using type correctly");
        }
        return holder;
    }

    /**
     * Dispatches on the holder's class rather than on the position. Section headers only attach
     * click handlers, carousels request their data each time they bind, and news and friends rows
     * read getItem(position). Header, footer and empty holders get nothing, because their views
     * come ready from the caller.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof VideoViewHolder) {
            final VideoViewHolder videoViewHolder=(VideoViewHolder)viewHolder;
            // The token comes from shared preferences, with an empty string when none is stored,
            // and is sent together with type "2".
            String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
            com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
            params.put("token", token);
            params.put("type", "2");
            // The request is asynchronous and captures this holder, so the nested carousel is
            // filled only when the response arrives. A new request starts on every bind, for
            // example each time the row is bound again after scrolling back into view.
            Api.getHomePageLive_0725(mContext, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int errCode, com.alibaba.fastjson.JSONObject response) {
                    videoViewHolder.livingRecycler.setVisibility(View.VISIBLE);
                    com.alibaba.fastjson.JSONObject jsonObject;
                    // Clearing first keeps the shared list to exactly this response's entries.
                    // Entries are read from the "info" array here, while the other carousels read
                    // "data".
                    livingItems.clear();
                    JSONArray jsonArray = response.getJSONArray("info");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        jsonObject= jsonArray.getJSONObject(i);
                        VideoItem videoItem = new VideoItem();
                        videoItem.setRoom_id(jsonObject.getString("room_id"));
                        videoItem.setId(jsonObject.getString("id"));
                        videoItem.setUser_nicename(jsonObject.getString("user_nicename"));
                        videoItem.setAvatar(jsonObject.getString("avatar"));
                        videoItem.setChannel_creater(jsonObject.getString("channel_creater"));
                        videoItem.setChannel_title(jsonObject.getString("channel_title"));
                        videoItem.setVideo_praise_num("55");
                        videoItem.setOnline_num(jsonObject.getString("online_num"));
                        videoItem.setSmeta(jsonObject.getString("pic"));
                        videoItem.setChannel_status(jsonObject.getString("channel_status"));
                        videoItem.setPrice(jsonObject.getString("price"));
                        videoItem.setIs_pay(jsonObject.getString("is_pay"));
                        videoItem.setUser_pay(jsonObject.getString("user_pay"));
                        videoItem.setMinute_charge(jsonObject.getString("minute_charge"));
                        // The entry's id fills both id and uid.
                        videoItem.setUid(jsonObject.getString("id"));
                        videoItem.setVideo_id(jsonObject.getString("video_id"));
                        livingItems.add(videoItem);
                    }

                    // A fresh horizontal LinearLayoutManager and a new Hh00010_LivingListAdapter
                    // are set on every success, replacing whatever the holder showed before.
                    videoRecyclerView = videoViewHolder.livingRecycler;
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    videoRecyclerView.setLayoutManager(manager);
                    livingListAdapter = new Hh00010_LivingListAdapter(mContext, livingItems);
                    videoRecyclerView.setAdapter(livingListAdapter);
                }
                @Override
                public void requestFailure(int errCode, String msg) {
                    // Clearing before the size test means the test sees zero, so a failed request
                    // hides the carousel.
                    livingItems.clear();
                    if (livingItems.size() == 0) {
                        videoViewHolder.livingRecycler.setVisibility(View.GONE);
                    } else {
                        videoViewHolder.livingRecycler.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (viewHolder instanceof HeaderHolder) {

        } else if (viewHolder instanceof FooterHolder) {

        } else if (viewHolder instanceof EmptyHolder) {

        }else if (viewHolder instanceof VideoHeaderHolder) {
            // This header and the previous-live top row both open Hh00010_LivingAllActivity.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity,
            // such as an application context.
            final VideoHeaderHolder videoHeaderHolder=(VideoHeaderHolder)viewHolder;
            videoHeaderHolder.videoHeaderMoreLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, Hh00010_LivingAllActivity.class);
                    intent.addFlags(Intent .FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }else if (viewHolder instanceof NewsHeaderHolder) {
            // The reported position is the raw layout position, counting the header row, unlike
            // news rows, which subtract getHeaderCount.
            final NewsHeaderHolder newsHeaderHolder=(NewsHeaderHolder)viewHolder;
            newsHeaderHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onRecyclerViewItemClick(v, newsHeaderHolder.getLayoutPosition ());
                    }
                }
            });
        }else if (viewHolder instanceof FriendsHeaderHolder) {
            final FriendsHeaderHolder friendsHeaderHolder=(FriendsHeaderHolder)viewHolder;
            friendsHeaderHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (friendsCycleClickListener != null) {
                        friendsCycleClickListener.onRecyclerViewItemFriendsCycleClick(v, friendsHeaderHolder.getLayoutPosition ());
                    }
                }
            });
        }  else if (viewHolder instanceof PreviousLiveHolder) {
            // Follows the same fetch-then-fill steps as the living carousel, calling
            // getPreviouLive with only the token.
            final PreviousLiveHolder previousLiveHolder=(PreviousLiveHolder)viewHolder;
            String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
            com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
            params.put("token", token);
            Api.getPreviouLive(mContext, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int errCode, com.alibaba.fastjson.JSONObject response) {
                    previousLiveHolder.previousLiveRecycler.setVisibility(View.VISIBLE);
                    previousLiveItems.clear();
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        PreviousLiveItem previousLiveItem = new PreviousLiveItem();
                        com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The room name is the nickname followed by a fixed suffix; add_time
                        // becomes the time, thumb the image, and price is stored as the pay price.
                        previousLiveItem.setLiving_room_name(jsonObject.getString("user_nicename")+"的直播间");
                        previousLiveItem.setLiving_time(jsonObject.getString("add_time"));
                        previousLiveItem.setLiving_img(jsonObject.getString("thumb"));
                        previousLiveItem.setId(jsonObject.getString("id"));
                        previousLiveItem.setUid(jsonObject.getString("uid"));
                        previousLiveItem.setIs_pay(jsonObject.getString("is_pay"));
                        previousLiveItem.setUser_pay(jsonObject.getString("user_pay"));
                        previousLiveItem.setPay_price(jsonObject.getString("price"));
                        previousLiveItem.setWork_id(jsonObject.getString("work_id"));
                        previousLiveItems.add(previousLiveItem);
                    }
                    RecyclerView previousLiveRecyclerView = previousLiveHolder.previousLiveRecycler;
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    previousLiveRecyclerView.setLayoutManager(manager);
                    Hh00010_PreviousLiveListAdapter adapter = new Hh00010_PreviousLiveListAdapter(mContext, previousLiveItems);
                    previousLiveRecyclerView.setAdapter(adapter);
                }
                @Override
                public void requestFailure(int errCode, String msg) {
                    // As in the living carousel, the size test runs on a just-cleared list and so
                    // hides the carousel on failure.
                    previousLiveItems.clear();
                    if (previousLiveItems.size() == 0) {
                        previousLiveHolder.previousLiveRecycler.setVisibility(View.GONE);
                    } else {
                        previousLiveHolder.previousLiveRecycler.setVisibility(View.VISIBLE);
                    }
                }
            });
        }  else if (viewHolder instanceof VideosZoneHolder) {
                // Unlike the other carousels, this nested list is vertical, and each entry fills
                // mostly the zone_* fields of PreviousLiveItem instead of the living ones.
                final VideosZoneHolder videosZoneHolder=(VideosZoneHolder)viewHolder;
                String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
                com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
                params.put("token", token);
                Api.getVideoColumnList(mContext, params, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int errCode, com.alibaba.fastjson.JSONObject response) {
                        videosZoneHolder.zoneRecycler.setVisibility(View.VISIBLE);
                        videosZoneItems.clear();
                        JSONArray jsonArray = response.getJSONArray("data");
                        for (int i = 0; i < jsonArray.size(); i++) {
                            PreviousLiveItem previousLiveItem = new PreviousLiveItem();
                            com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);

                            previousLiveItem.setZone_title(jsonObject.getString("title"));
                            previousLiveItem.setZone_user_nicename(jsonObject.getString("user_nicename"));
                            previousLiveItem.setZone_thumb(jsonObject.getString("thumb"));
                            previousLiveItem.setZone_author_uid(jsonObject.getString("author_uid"));
                            previousLiveItem.setZone_avatar(jsonObject.getString("avatar"));
                            previousLiveItem.setZone_create_date(jsonObject.getString("create_date"));
                            previousLiveItem.setZone_id(jsonObject.getString("id"));
                            previousLiveItem.setZone_is_pay(jsonObject.getString("is_pay"));
                            previousLiveItem.setZone_pay_price(jsonObject.getString("pay_price"));
                            previousLiveItem.setZone_user_pay(jsonObject.getString("user_pay"));
                            previousLiveItem.setSum_work(jsonObject.getString("sum_work"));
                            previousLiveItem.setDes(jsonObject.getString("des"));
                            videosZoneItems.add(previousLiveItem);
                        }
                        RecyclerView zoneRecyclerView = videosZoneHolder.zoneRecycler;
                        LinearLayoutManager secondManager = new LinearLayoutManager(mContext);
                        secondManager.setOrientation(LinearLayoutManager.VERTICAL);
                        zoneRecyclerView.setLayoutManager(secondManager);
                        Hh00010_VideosZoneListAdapter adapter = new Hh00010_VideosZoneListAdapter(mContext, videosZoneItems);
                        zoneRecyclerView.setAdapter(adapter);
                    }
                    @Override
                    public void requestFailure(int errCode, String msg) {
                        videosZoneItems.clear();
                        if (videosZoneItems.size() == 0) {
                            videosZoneHolder.zoneRecycler.setVisibility(View.GONE);
                        } else {
                            videosZoneHolder.zoneRecycler.setVisibility(View.VISIBLE);
                        }
                    }
                });
        }
        else if (viewHolder instanceof HotVideosHolder) {
            // Hot videos reuse PreviousLiveItem: des goes into the room-name field, upload_date
            // into the time and pic into the image, and the list goes to
            // Hh00010_PreviousVedioListAdapter in a horizontal carousel.
            final HotVideosHolder hotVideosHolder=(HotVideosHolder)viewHolder;
            String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
            com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
            params.put("token", token);
            Api.getHotVideos(mContext, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int errCode, com.alibaba.fastjson.JSONObject response) {
                    hotVideosHolder.hotVideosRecycler.setVisibility(View.VISIBLE);
                    hotVideoItems.clear();
                    JSONArray jsonArray = response.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        PreviousLiveItem previousLiveItem = new PreviousLiveItem();
                        com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                        previousLiveItem.setLiving_room_name(jsonObject.getString("des"));
                        previousLiveItem.setLiving_time(jsonObject.getString("upload_date"));
                        previousLiveItem.setLiving_img(jsonObject.getString("pic"));
                        previousLiveItem.setId(jsonObject.getString("id"));
                        previousLiveItem.setUid(jsonObject.getString("uid"));
                        previousLiveItem.setPay_price(jsonObject.getString("pay_price"));
                        previousLiveItem.setIs_pay(jsonObject.getString("is_pay"));
                        previousLiveItem.setUser_pay(jsonObject.getString("user_pay"));
                        hotVideoItems.add(previousLiveItem);
                    }
                    RecyclerView secondRecyclerView = hotVideosHolder.hotVideosRecycler;
                    LinearLayoutManager secondManager = new LinearLayoutManager(mContext);
                    secondManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    secondRecyclerView.setLayoutManager(secondManager);
                    Hh00010_PreviousVedioListAdapter secondAdapter = new Hh00010_PreviousVedioListAdapter(mContext,hotVideoItems);
                    secondRecyclerView.setAdapter(secondAdapter);
                }
                @Override
                public void requestFailure(int errCode, String msg) {
                    hotVideoItems.clear();
                    if (hotVideoItems.size() == 0) {
                        hotVideosHolder.hotVideosRecycler.setVisibility(View.GONE);
                    } else {
                        hotVideosHolder.hotVideosRecycler.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        else if (viewHolder instanceof NewsViewHolder) {
            // News rows read their item at the position minus the header count; see getItem.
            final VideoItem videoItem = getItem(position);
            final NewsViewHolder newsViewHolder = (NewsViewHolder) viewHolder;
            // Only an exact empty string hides the image frame; a null image URL takes the other
            // branch.
            if ("".equals(videoItem.getImg())) {
                newsViewHolder.newsImageFrame.setVisibility(View.GONE);
            } else {
                // The image and its frame are both made visible again because a recycled holder
                // may arrive with the frame hidden by an earlier item that had no image. The
                // explicit size is 360 by 270 on a 1080-pixel screen.
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                        newsImageWidth,
                        newsImageHeight);
                newsViewHolder.newsImage.setLayoutParams(imageParams);
                newsViewHolder.newsImage.setVisibility(View.VISIBLE);
                newsViewHolder.newsImageFrame.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(videoItem.getImg()).bitmapTransform(new CropSquareTransformation(mContext)).into(newsViewHolder.newsImage);
            }

            newsViewHolder.newsTitle.setText(videoItem.getHeader_title());
            newsViewHolder.newsContent.setText(videoItem.getNews_content());
            newsViewHolder.newsDate.setText(videoItem.getNews_date());
            newsViewHolder.newsBrowsingNum.setText(videoItem.getNews_browsing_num());
            newsViewHolder.newsCommentNum.setText(videoItem.getNews_comment_num());
            newsViewHolder.newsContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (beforeClassPlayListener != null) {
                        // Subtracting getHeaderCount turns the layout position into an index into
                        // dataList; with a header, layout position 3 reports index 2.
                        beforeClassPlayListener.onRecyclerViewItemClickBeforeClassPlayClass(v, newsViewHolder.getLayoutPosition()-getHeaderCount());
                    }
                }
            });
        } else if (viewHolder instanceof FriendsViewHolder) {
            // friendsId is captured as final so the click handlers below open or like the post
            // this row showed when it was bound.
            final VideoItem videoItem = getItem(position);
            final String friendsId=videoItem.getFriends_id();
            final FriendsViewHolder friendsViewHolder = (FriendsViewHolder) viewHolder;
                // The liker-avatar list gets a new MyLayoutManager and adapter on every bind.
                // Auto-measure is turned on so the nested list can size itself to its content
                // inside the row.
                MyLayoutManager manager = new MyLayoutManager();
                manager.setAutoMeasureEnabled(true);
                friendsViewHolder.likeAvatarRecycler.setLayoutManager(manager);
                Hh00010_FriendsCycleLikeAvatarAdapter likeAvatarAdapter = new Hh00010_FriendsCycleLikeAvatarAdapter(mContext, videoItem.getImgs_avatar());
                friendsViewHolder.likeAvatarRecycler.setAdapter(likeAvatarAdapter);
            // Only wonder type "2" shows the video frame with a thumbnail; any other value, null
            // included, takes the picture-grid path.
            if("2".equals(videoItem.getWonder_tyoe())){
                friendsViewHolder.videoFrame.setVisibility(View.VISIBLE);
                friendsViewHolder.picRecycler.setVisibility(View.GONE);
                // The thumbnail URL is trimmed before loading, so it must not be null here;
                // icon_avatar_default is shown if loading fails.
                String vedioImgUrl=videoItem.getImg_url();
                Log.e("img_url",vedioImgUrl);
                Log.e("vedio_url",videoItem.getVedio_url());
                // The thumbnail box is a third of the screen width wide and two thirds tall, 360
                // by 720 on a 1080-pixel screen.
                FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(
                        videoWidth,
                        videoHeight);
                friendsViewHolder.videoImg.setLayoutParams(imageParams);
                Glide.with(mContext).load(vedioImgUrl.trim()).error(R.drawable.icon_avatar_default).into(friendsViewHolder.videoImg);
            }else{
                final int picInRowNum = 3;  //每一行展示多少张图
                    // With no pictures, both the grid and the video frame are hidden; getImgs must
                    // return an array, since its length is read directly.
                    if (videoItem.getImgs().length == 0) {
                        friendsViewHolder.videoFrame.setVisibility(View.GONE);
                        friendsViewHolder.picRecycler.setVisibility(View.GONE);
                    } else {
                        friendsViewHolder.videoFrame.setVisibility(View.GONE);
                        friendsViewHolder.picRecycler.setVisibility(View.VISIBLE);
                        // Seven pictures lay out as three rows of 3, 3 and 1.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, picInRowNum, GridLayoutManager.VERTICAL, false);
                        friendsViewHolder.picRecycler.setLayoutManager(gridLayoutManager);
                        // The grid adapter gets the thumbnail array, the large-image array and the
                        // post id together.
                        Hh00010_HomeFriendsCyclePicListAdapter picListAdapter = new Hh00010_HomeFriendsCyclePicListAdapter(mContext, videoItem.getImgs(),videoItem.getImgs_high(),friendsId);
                        friendsViewHolder.picRecycler.setAdapter(picListAdapter);
                        picListAdapter.notifyDataSetChanged();
                    }
            }
            //朋友圈帖子中是否有提到好友
            String name_friends=videoItem.getName_friends();
            String[] friends_id_arr=videoItem.getFriends_id_arr();
            String friendsUid=null;
            // The logged-in user id from preferences, empty when none is stored, is compared with
            // the post's uid and with each mentioned id.
            String userId = (String) SharePrefsUtils.get(mContext, "user", "userId", "");
            if(userId.equals(videoItem.getUid())){
                friendsViewHolder.deleteArticle.setVisibility(View.GONE);
            }else{
                friendsViewHolder.deleteArticle.setVisibility(View.GONE);
            }
            // With a non-empty name list, the loop walks the mentioned ids trimmed of spaces. The
            // first id equal to the current user sets the fixed self-mention label and stops the
            // loop, and each earlier id sets the label followed by name_friends. Example: for ids
            // " 7" and "9" with user 9, the loop first writes the name label, then the self label.
            if (!"".equals(name_friends)&&name_friends!=null) {
                friendsViewHolder.atFriendsText.setVisibility(View.VISIBLE);
                for(int i=0;i<friends_id_arr.length;i++){
                    friendsUid=friends_id_arr[i].toString();
                    friendsUid=friendsUid.trim();
                    Log.d("uid----",friends_id_arr[i].toString());
                    if(userId.equals(friendsUid)){
                        friendsViewHolder.atFriendsText.setText("提到了我");
                        break;
                    }else{
                        friendsViewHolder.atFriendsText.setText("提到了:" + name_friends);
                    }
                }
            }else {
                friendsViewHolder.atFriendsText.setVisibility(View.GONE);
            }
            // flg_like "0" shows likedImg and hides likeImg; every other value, null included,
            // shows likeImg instead.
            if ("0".equals(videoItem.getFlg_like())) {
                friendsViewHolder.likeImg.setVisibility(View.GONE);
                friendsViewHolder.likedImg.setVisibility(View.VISIBLE);
            } else {
                friendsViewHolder.likeImg.setVisibility(View.VISIBLE);
                friendsViewHolder.likedImg.setVisibility(View.GONE);
            }
            // Empty content, as StringUtils.isEmpty judges it, hides the text view. The text is
            // set in both branches, so a recycled view never keeps the previous post's text.
            if (StringUtils.isEmpty(videoItem.getFriends_content())) {
                friendsViewHolder.friendsContent.setVisibility(View.GONE);
                friendsViewHolder.friendsContent.setText(videoItem.getFriends_content());
            } else {
                friendsViewHolder.friendsContent.setVisibility(View.VISIBLE);
                friendsViewHolder.friendsContent.setText(videoItem.getFriends_content());
            }
            // The avatar is cropped to a circle by GlideCircleTransform, with avatar_defalt shown
            // on error.
            Glide.with(mContext).load(videoItem.getHead_img()).bitmapTransform(new GlideCircleTransform(mContext)).error(R.drawable.avatar_defalt).into(friendsViewHolder.friendsImg);

            friendsViewHolder.friendsName.setText(videoItem.getFriends_name());
            friendsViewHolder.friendsDate.setText(videoItem.getFriends_date());
            friendsViewHolder.praiseNum.setText(videoItem.getPraise_num());
            friendsViewHolder.commentNum.setText(videoItem.getReply_count());

            // The detail area and the comment button both open
            // Hh21005_ExcellentArticlesDetailActivity with the post id under the "id" key.
            friendsViewHolder.goArtDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, Hh21005_ExcellentArticlesDetailActivity.class);
                    intent.addFlags(Intent .FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", friendsId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });
            friendsViewHolder.commentLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, Hh21005_ExcellentArticlesDetailActivity.class);
                    intent.addFlags(Intent .FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", friendsId);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            // Pressing the like area sends a request only when both a token and a user id are
            // stored; otherwise the click does nothing.
            friendsViewHolder.loveLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String token = (String) SharePrefsUtils.get(mContext, "user", "token", "");
                    String userId = (String) SharePrefsUtils.get(mContext, "user", "userId", "");
                    if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
                        com.alibaba.fastjson.JSONObject params = new com.alibaba.fastjson.JSONObject();
                        params.put("token", token);
                        params.put("waid", friendsId);
                        // The request sends the post id as waid through cancelLikeFc.
                        Api.cancelLikeFc(mContext, params, new OnRequestDataListener() {

                            @Override
                            public void requestSuccess(int errCode, com.alibaba.fastjson.JSONObject response) {
                                // On success the icons switch to the liked state and the shown
                                // count goes up by one, read back from the TextView: "12" becomes
                                // "13". Text that is not a plain integer makes Integer.parseInt
                                // throw NumberFormatException.
                                friendsViewHolder.likeImg.setVisibility(View.GONE);
                                friendsViewHolder.likedImg.setVisibility(View.VISIBLE);
                                String num=friendsViewHolder.praiseNum.getText().toString();
                                friendsViewHolder.praiseNum.setText((Integer.parseInt(num) + 1) + "");
                                String pic_url = (String) SharePrefsUtils.get(mContext, "user", "avatar", "");

                            }

                            @Override
                            public void requestFailure(int errCode, String msg) {
                                // Failures show the server message, and error code 504 also opens
                                // Hh000_ReloginActivity.
                                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                                if (504 == errCode) {
                                    Intent intent = new Intent(mContext, Hh000_ReloginActivity.class);
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    }
                }
            });
        } else if (viewHolder instanceof VideosZoneHolderTop) {
            // Opens Hh00010_VideoZoneActivity for the full zone list.
            final VideosZoneHolderTop videosZoneHolderTop=(VideosZoneHolderTop)viewHolder;
            videosZoneHolderTop.zoneMoreLayout.setOnClickListener(new View.OnClickListener(){

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, Hh00010_VideoZoneActivity.class);
                        intent.addFlags(Intent .FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    }
                });
        }else if (viewHolder instanceof PreviousLiveHolderTop) {
            final PreviousLiveHolderTop previousLiveHolderTop=(PreviousLiveHolderTop)viewHolder;
            previousLiveHolderTop.previousLiveMoreLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, Hh00010_LivingAllActivity.class);
                    intent.addFlags(Intent .FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }else if (viewHolder instanceof HotVideosHolderTop) {
            // Opens Hh00010_VideoListActivity for the full hot-video list.
            final HotVideosHolderTop hotVideosHolderTop=(HotVideosHolderTop)viewHolder;
            hotVideosHolderTop.hotVideosMoreLayout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, Hh00010_VideoListActivity.class);
                    intent.addFlags(Intent .FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * Maps an adapter position to a data index by removing the header row; with a header, position
     * 1 reads dataList item 0. Call it only for positions that getItemViewType classes as item
     * rows, otherwise the index is out of range.
     */
    private VideoItem getItem(int position) {
        return dataList.get(position - getHeaderCount());
    }


    public class FriendsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.go_art_detail)LinearLayout goArtDetail;
        @Bind(R.id.tfriends)TextView atFriendsText;
        @Bind(R.id.friends_name)TextView friendsName;
        @Bind(R.id.linear_like1)LinearLayout linearLike1;
        @Bind(R.id.linear_like2)TextView linearLike2;
        @Bind(R.id.recycler_like_avatar)RecyclerView likeAvatarRecycler;
        @Bind(R.id.like_img)ImageView likeImg;
        @Bind(R.id.liked_img)ImageView likedImg;
        @Bind(R.id.love_linear)LinearLayout loveLinear;
        @Bind(R.id.commment_linear)LinearLayout commentLinear; //评论
        @Bind(R.id.Like_comment_linear)LinearLayout likeCommentLinear;
        @Bind(R.id.comment_num)TextView commentNum;  //评论条数
        @Bind(R.id.friends_date)TextView friendsDate; //时间
        @Bind(R.id.friends_img)ImageView friendsImg;
        @Bind(R.id.praise_num)TextView praiseNum;
        @Bind(R.id.vedio_img)ImageView videoImg;
        @Bind(R.id.vedio_frame)FrameLayout videoFrame;
        @Bind(R.id.friends_content)TextView friendsContent;
        @Bind(R.id.item_linear_friends_container)LinearLayout itemContainer;
        @Bind(R.id.recyclerFriendsView_pic)RecyclerView picRecycler;
        @Bind(R.id.delete_my_article)TextView deleteArticle;
        public FriendsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the nested living carousel. Its field uses the same id as PreviousLiveHolder and
     * HotVideosHolder because all three use one layout.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerView_previous_live)RecyclerView livingRecycler;
        public VideoViewHolder(View itemView) {
            super(itemView);
             ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The empty, header and footer holders take the caller's view as it is and bind nothing.
     */
    class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Section heading holders keep only the more button; onBindViewHolder attaches its click
     * handler on each bind.
     */
    class VideoHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.video_header_more)LinearLayout videoHeaderMoreLayout;
        public VideoHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PreviousLiveHolderTop extends RecyclerView.ViewHolder {
        @Bind(R.id.hh00012_living_all_list_more)LinearLayout previousLiveMoreLayout;
        public PreviousLiveHolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PreviousLiveHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerView_previous_live)RecyclerView previousLiveRecycler;
        public PreviousLiveHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HotVideosHolderTop extends RecyclerView.ViewHolder {
        @Bind(R.id.hh00012_edio_list_more)LinearLayout hotVideosMoreLayout;
        public HotVideosHolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HotVideosHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerView_previous_live)RecyclerView hotVideosRecycler;
        public HotVideosHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VideosZoneHolderTop extends RecyclerView.ViewHolder {
        @Bind(R.id.hh00012_vedio_column_list_more)LinearLayout zoneMoreLayout;
        public VideosZoneHolderTop(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class VideosZoneHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.recyclerView_videos_zone)RecyclerView zoneRecycler;
        public VideosZoneHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a news row; the image frame is hidden or shown per item on bind.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.news_image_fragme)FrameLayout newsImageFrame;
        @Bind(R.id.news_image)ImageView newsImage;
        @Bind(R.id.item_linear_news_container)LinearLayout newsContainer;
        @Bind(R.id.text_news_title)TextView newsTitle;
        @Bind(R.id.news_content)TextView newsContent;
        @Bind(R.id.news_date)TextView newsDate;
        @Bind(R.id.news_browsing_num)TextView newsBrowsingNum;
        @Bind(R.id.news_comment_num)TextView newsCommentNum;
        @Bind(R.id.recyclerView_pic)RecyclerView recyclerPic;
        @Bind(R.id.home_news_container)LinearLayout homeNewsContainer;
        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * This holder and FriendsHeaderHolder both name their button moreLayout but bind different
     * ids.
     */
    class NewsHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_news_header_more)LinearLayout moreLayout;
        public NewsHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FriendsHeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.friends_cycle_header_more)LinearLayout moreLayout;
        public FriendsHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 获取headerView的数量，只会有一个或者零个。
     */
    private int getHeaderCount() {
        // The header count feeds every position shift: getItem, the footer position and the news
        // click index all add or subtract it.
        return headerView == null ? 0 : 1;
    }

    /**
     * 获取footerView的数量，只会有一个或者零个。
     */
    private int getFooterCount() {
        // Used only by getItemCount; footer positions are computed from the header count plus the
        // list size.
        return footerView == null ? 0 : 1;
    }


    /**
     * 添加Header,只允许添加一个Header。
     */
    public void addHeader(View headerView) {
        // Only one header is kept, and a second call replaces the view; position 0 is announced as
        // inserted.
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void removeHeader() {
        // Position 0 is announced as removed before the view is dropped; after this,
        // getHeaderCount is zero and every data row moves up one.
        notifyItemRemoved(0);
        headerView = null;
    }




    /**
     * 添加Footer，只允许添加一个Footer。
     */
    public void addFooter(View footerView) {
        this.footerView = footerView;
        // The footer goes after the last data row: with a header and 5 items it is announced at
        // position 6.
        notifyItemInserted(getHeaderCount() + dataList.size());
    }

    public void removeFooter() {
        // Announces removal at the footer's position, header count plus list size, then drops the
        // view.
        notifyItemRemoved(getHeaderCount() + dataList.size());
        footerView = null;
    }


    /**
     * 添加更多多数据
     */
    public void addDataList(List<VideoItem> data) {
        // Appends to the shared list and announces a full change, since any number of rows may be
        // added and an empty row shown before gives way to the header, data and footer.
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void refreshData(List<VideoItem> data) {
        // Replaces all data; clearing and re-adding ends in a single notifyDataSetChanged from
        // addDataList.
        dataList.clear();
        addDataList(data);
    }

    /**
     * 设置为空的View。
     */
    public void setEmptyView(View emptyView) {
        // A full refresh is used because setting or clearing the empty view can change an empty
        // list's row count from header plus footer to 1, or back.
        this.emptyView = emptyView;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // An empty list with an empty view shows only that one row; otherwise the count is the
        // data plus one each for a present header and footer. Example: 5 items with a header and
        // no footer give 6; no items, no empty view, and a header and footer give 2.
        int itemCount = dataList.size();
        if (itemCount == 0 && emptyView != null) {
            itemCount = 1;
        } else {
            itemCount = itemCount + getHeaderCount() + getFooterCount();
        }
        return itemCount;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager needs a span lookup; other layout managers are left as they
        // are.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            /**
             * 重写这个方法，当遇到Header和Footer都会拥有和item一样大小的宽度。
             */
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every branch, the default included, returns the full span count, so each row
                    // takes a whole grid line whatever its type.
                    int type = getItemViewType(position);
                    switch (type) {
                        case TYPE_HEADER:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_NEWS:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_SPECIAL_5:
                            return gridLayoutManager.getSpanCount();
                        case TYPE_SPECIAL_51:
                            return gridLayoutManager.getSpanCount();
                        default:
                            return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }
}
