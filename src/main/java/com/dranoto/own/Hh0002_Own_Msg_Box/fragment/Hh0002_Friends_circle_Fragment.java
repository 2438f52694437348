/*
 * A fragment that shows a paged friends-circle feed of picture and video posts in a
 * swipe-to-refresh list. loadFeed reads the stored token and userId, asks the server for a page by
 * offset and count, parses each entry into an ExcellentArticlesListItem and adds it to the
 * articles list, which the adapter also holds. A first load or pull-to-refresh passes the refresh
 * layout, so the list is replaced. Scrolling to the bottom passes null, so the next page is
 * appended. Item and like taps open the detail screen for a result, and onActivityResult copies
 * the returned like and comment data back into the row; delete confirms, calls the delete API and
 * reloads the first page.
 */
package com.dranoto.own.Hh0002_Own_Msg_Box.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity;
import com.dranoto.excellent_articles.intf.OnRecyclerViewItemLikeClickListener;
import com.dranoto.excellent_articles.model.ExcellentArticlesListItem;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.intf.OnRecyclerViewItemDeleteArticleListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_Msg_Box.adapter.Hh0002_ExcellentArticlesFriendsAdapter;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 好友圈界面
 */
public class Hh0002_Friends_circle_Fragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    /**
     * Filled in by the generated ViewBinder, which assigns these fields directly, so they cannot
     * be private.
     */
    @Bind(R.id.swipeRefreshLayout_help_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_help_information)
    RecyclerView recyclerView;

    /**
     * The adapter receives this same list instance, so loadFeed and onActivityResult change what
     * the adapter shows and then only need to call notifyDataSetChanged.
     */
    private ArrayList<ExcellentArticlesListItem> articles;
    private Hh0002_ExcellentArticlesFriendsAdapter adapter;
    /**
     * onActivityResult treats both request codes the same way.
     */
    private static final int REQUEST_ARTICLE_DETAIL = 0x00000007;// 点击图文/视频项进入详情
    private static final int REQUEST_ARTICLE_LIKE = 0x00000008;// 点击图文/视频的赞进入详情
    private static final int REQUEST_CODE_RESERVED = 0x00000009;
    private int position;

    /**
     * Stores the position under "pos" in the arguments, so onCreate can read it back even when the
     * system recreates the fragment from its arguments.
     */
    public static Hh0002_Friends_circle_Fragment getInstance(int position) {
        Hh0002_Friends_circle_Fragment sf = new Hh0002_Friends_circle_Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh0002_fragment_friends_circle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("pos");
        }
        // The list is created only when absent, so a single instance is kept for the adapter to
        // share.
        if (articles == null) {
            articles = new ArrayList<>();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Returning true consumes touch events while a refresh runs, so rows are not scrolled or
        // tapped while the list is about to be replaced.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                //刷新时拦截列表的触摸事件
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Starts the first load for entries 0 to 19 with the spinner showing. The request is made
        // before the adapter exists; its callbacks call adapter.notifyDataSetChanged, so they must
        // arrive after the adapter is set below.
        swipeRefreshLayout.setRefreshing(true);
        loadFeed(0, 20, swipeRefreshLayout);
        adapter = new Hh0002_ExcellentArticlesFriendsAdapter(getActivity(), articles);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Holds the direction of the last scroll step: true only when dy was positive.
            boolean isScrollingDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pages only when scrolling stops at the last row after moving down. Example: 20
                // rows loaded, the last visible row is 19 (count − 1), so loadFeed(20, 20, null)
                // asks for entries from offset 20 and appends them without a spinner or clearing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    if (lastVisiblePosition == count - 1 && isScrollingDown) {
                        loadFeed(count, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    isScrollingDown = true;
                } else {
                    isScrollingDown = false;
                }
            }
        });
        // Sends the article id and its list position as the string "posi"; the detail screen
        // returns "posi" so onActivityResult can find the row to update.
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                String id = articles.get(position).getId();
                Intent intent = new Intent(getActivity(), Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_ARTICLE_DETAIL);
            }
        });
        // Opens the profile screen for the post author's uid.
        adapter.setOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                String uid = articles.get(position).getUid();
                Bundle bundle = new Bundle();
                bundle.putString("uid", uid);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        // position is captured when the button is tapped and looked up only after the user
        // confirms. If the token or userId is empty, nothing is sent.
        adapter.setOnRecyclerViewItemDeleteArticleListener(new OnRecyclerViewItemDeleteArticleListener() {
            @Override
            public void onRecyclerViewItemDeleteArticle(View v, final int position) {
                DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String value) {
                        String id = articles.get(position).getId();
                        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
                        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
                        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
                            JSONObject object = new JSONObject();
                            object.put("token", token);
                            object.put("id", id);

                            Api.imgtextdel(getActivity(), object, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int method, JSONObject result) {
                                    // Reloading from offset 0 with the refresh layout replaces the
                                    // whole list with the first 20 entries, so pages loaded
                                    // further down are dropped.
                                    loadFeed(0, 20, swipeRefreshLayout);
                                }

                                @Override
                                public void requestFailure(int method, String msg) {
                                    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                                    // On failure code 504 the relogin screen is opened, but the
                                    // host activity is not finished, unlike the failure path in
                                    // loadFeed.
                                    if (504 == method) {
                                        Intent intent = new Intent(getActivity(), Hh000_ReloginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
        // Same as an item tap, but it uses the like request code.
        adapter.setOnRecyclerViewItemLikeClickListener(new OnRecyclerViewItemLikeClickListener() {
            @Override
            public void onRecyclerViewItemLikeClick(View view, int position) {
                String id = articles.get(position).getId();
                Intent intent = new Intent(getActivity(), Hh21005_ExcellentArticlesDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("msg_id", "like");
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_ARTICLE_LIKE);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // Only results that are not cancelled copy like and comment data back into the list.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_ARTICLE_DETAIL:
                    if (data != null) {
                        // "posi" is parsed with Integer.valueOf to index articles. The returned
                        // like flag, like count and comment count overwrite the row's values.
                        String posi = data.getExtras().getString("posi");
                        String love_flag = data.getExtras().getString("love_flag");
                        String love_num = data.getExtras().getString("love_num");
                        String comment_num = data.getExtras().getString("comment_num");
                        articles.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        articles.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        articles.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        // The cast requires the list's item animator to be a SimpleItemAnimator.
                        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
                        // 关闭条目变更动画
                        animator.setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case REQUEST_ARTICLE_LIKE:
                    if (data != null) {
                        String posi = data.getExtras().getString("posi");
                        String love_flag = data.getExtras().getString("love_flag");
                        String love_num = data.getExtras().getString("love_num");
                        String comment_num = data.getExtras().getString("comment_num");
                        articles.get(Integer.valueOf(posi)).setFlg_like(love_flag);
                        articles.get(Integer.valueOf(posi)).setPraise_num(love_num);
                        articles.get(Integer.valueOf(posi)).setReply_count(comment_num);
                        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
                        // 关闭条目变更动画
                        animator.setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
        // super runs after this fragment has handled the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pull-to-refresh always reloads from offset 0 and passes the layout, so the list is replaced
     * and the spinner stops.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadFeed(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * 获取拉取列表
     */
    private void loadFeed(final int startCount, int limit, final SwipeRefreshLayout refreshLayout) {
        // Both values come from the "user" preferences with "" as default. If either is empty, the
        // login screen opens and the host activity finishes without any request.
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject object = new JSONObject();
            object.put("token", token);
            // Server-side paging: limit_begin is the offset and limit_num is the page size.
            object.put("limit_begin", startCount);
            object.put("limit_num", limit);
            Api.getWonderfulCircle_0726(getActivity(), object, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int method, JSONObject result) {
                    // A non-null layout marks a full reload. The spinner stops and the old rows
                    // are cleared only when the response arrives, so they stay visible until then.
                    // A null layout means paging, and the rows are appended.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        articles.clear();
                    }
                    JSONArray jsonArray = result.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ExcellentArticlesListItem item = new ExcellentArticlesListItem();
                        // Type "2" is a video: place holds the video URL and clear_place holds the
                        // cover image. Any other type treats place and clear_place as JSON of the
                        // form {"photo":[{"url":…}]}, with normal and high-resolution pictures.
                        String wonder_tyoe = jsonObject.getString("type");
                        Log.e("type111111111111", wonder_tyoe);
                        item.setWonder_tyoe(wonder_tyoe);
                        if ("2".equals(wonder_tyoe)) {   //视频
                            String vedio_url = jsonObject.getString("place");
                            item.setVedio_url(vedio_url);
                            String img_url = jsonObject.getString("clear_place");
                            // An empty or null cover leaves img_url unset.
                            if ("".equals(img_url) || img_url == null) {
                            } else {
                                item.setImg_url(img_url);
                                Log.e("vedio_url111111111111111", vedio_url);
                                Log.e("img_url111111111111111111", img_url);
                            }

                        } else {
                            //获取图片url普清集合
                            String[] imgs = new String[9];
                            String place = jsonObject.getString("place");
                            // This exact empty-photo string gives a zero-length array. Otherwise
                            // up to nine URLs fill the nine slots; with three photos, slots 3 to 8
                            // stay null.
                            if ("{\"photo\":[]}".equals(place)) {
                                item.setImgs(new String[0]);
                            } else {
                                JSONArray images = JSONObject.parseObject(place).getJSONArray("photo");
                                for (int j = 0; j < images.size(); j++) {
                                    imgs[j] = images.getJSONObject(j).getString("url");
                                }
                                item.setImgs(imgs);
                            }

                            //获取高清图片集合
                            String[] imgs_high = new String[9];
                            String place_high = jsonObject.getString("clear_place");
                            if ("{\"photo\":[]}".equals(place_high)) {
                                item.setImgs_high(new String[0]);
                            } else if ("".equals(place_high) || place_high == null) {
                                item.setImgs_high(new String[0]);
                            } else {
                                JSONArray images_high = JSONObject.parseObject(place_high).getJSONArray("photo");
                                for (int j = 0; j < images_high.size(); j++) {
                                    imgs_high[j] = images_high.getJSONObject(j).getString("url");
                                }
                                item.setImgs_high(imgs_high);
                            }
                        }
                        // waid is the id used for detail and delete; auid is the author uid used
                        // for the profile screen.
                        item.setId(jsonObject.getString("waid"));
                        item.setUid(jsonObject.getString("auid"));
                        item.setFriends_content(jsonObject.getString("content"));

                        String name_friends = jsonObject.getString("att");//@的人名
                        item.setName_friends(name_friends);
                        // Mentioned names come in att and their ids in at as a comma-separated
                        // string. For example, "12,34" becomes ["12","34"]. When att is empty or
                        // null, the ids are an empty array whatever at holds.
                        String[] friends_id = new String[0];
                        String att_id = jsonObject.getString("at");//@的人名的id
                        if ("".equals(name_friends) || name_friends == null) {
                            item.setFriends_id(friends_id);
                        } else {
                            item.setFriends_id(att_id.split(","));
                        }

                        item.setHead_img(jsonObject.getString("avatar"));
                        item.setFriends_name(jsonObject.getString("create_uname"));
                        item.setFriends_date(jsonObject.getString("create_date"));


                        item.setPraise_num(jsonObject.getString("like_count"));
                        item.setReply_count(jsonObject.getString("reply_count"));
                        item.setFlg_like(jsonObject.getString("likeflag"));

                        // Each like_avatar element is cast to String. An empty array still sets an
                        // empty list, not null.
                        List<String> imgList = new ArrayList<>();
                        JSONArray like_avatar = jsonObject.getJSONArray("like_avatar");
                        if (like_avatar.size() == 0) {
                            item.setImgs_avatar(imgList);
                        } else {
                            for (int j = 0; j < like_avatar.size(); j++) {
                                imgList.add((String) like_avatar.get(j));
                            }
                            item.setImgs_avatar(imgList);
                        }

                        articles.add(item);
                    }
                    // The adapter is notified once, after the whole page is parsed.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int method, String msg) {
                    // A failed full reload empties the list. A failed page load leaves the rows
                    // already shown.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        articles.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Failure code 504 opens the relogin screen and finishes the host activity.
                    if (504 == method) {
                        //跳转到重新登录界面
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        } else {
            //跳转到登录界面
            openActivity(LoginActivity.class);
            getActivity().finish();
        }
    }


    /**
     * Empty; onViewCreated gives the adapter a separate anonymous listener for item taps.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

}
