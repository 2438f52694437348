/*
 * Lists the signed-in user's posts from Api.imgtextlist in a pull-to-refresh RecyclerView, loads
 * them 20 rows at a time, and deletes one through Api.imgtextdel after a confirm dialog. onCreate
 * sets up the views, adapter and listeners and starts the first load. getData fetches a page with
 * the stored token and fills the items list that the adapter reads. A non-null SwipeRefreshLayout
 * argument marks a reload that replaces the list, while null marks a page appended at the end.
 * Missing credentials open LoginActivity and a 504 failure tag opens Hh000_ReloginActivity, and
 * either way this screen finishes.
 */
package com.dranoto.own.Hh0002_Own_MyRelease.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.adapter.Hh0002_Img_ArticlesReleaseAdapter;
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_Img_ArticlesReleaseItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh0002_Img_ArticlesReleaseActivity extends BaseActivity implements OnRecyclerViewItemClickListener {
    /**
     * Backing list shared with the adapter: getData clears it or appends to it, and the delete
     * handler reads ids from it by position.
     */
    private ArrayList<Hh0002_Img_ArticlesReleaseItem> items;
    private Hh0002_Img_ArticlesReleaseAdapter adapter;
    String id;
    private int tp;
    String cachedText;
    @Bind(R.id.noDataLayout_home_test)
    RelativeLayout noDataLayout;
    @Bind(R.id.swipeRefreshLayout_hotnews_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_hotnews_information)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView titleText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText.setText("我的发布");
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Returning isRefreshing consumes the list's touch events while a refresh runs, so it does
        // not scroll mid-reload.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // setRefreshing does not fire the refresh listener, so the spinner is shown by hand and
        // the first load is started directly below.
        swipeRefreshLayout.setRefreshing(true);
        items = new ArrayList<Hh0002_Img_ArticlesReleaseItem>();
        // The adapter gets this same list instance, so later changes show up once
        // notifyDataSetChanged is called.
        adapter = new Hh0002_Img_ArticlesReleaseAdapter(getApplicationContext(), items);
        recyclerView.setAdapter(adapter);
        getData(0, 20, swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Direction of the latest scroll step, set in onScrolled and read when scrolling
            // stops.
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("NewsDetail", "--------onScrollStateChanged");
                // load the next page once scrolling down stops at the last item
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Example: with 20 items loaded, position 19 visible and a downward last step,
                    // this requests begin 20, limit 20 and passes null, so the rows are appended.
                    // The scrolledDown check stops a halt that ended on an upward or zero step
                    // from loading.
                    if (lastVisibleItemPosition == itemCount - 1 && scrolledDown) {
                        getData(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("NewsDetail", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // Any non-positive dy, including zero, clears the flag.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }

        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int pos) {
                // The id is taken at tap time, before the dialog opens.
                final String id = items.get(pos).getId();

                // The token is read at tap time and userId only after confirming, and both must be
                // non-empty for the delete request.
                final String token = (String) SharePrefsUtils.get(Hh0002_Img_ArticlesReleaseActivity.this, "user", "token", "");
                DialogEnsureUtiles.showConfirm(Hh0002_Img_ArticlesReleaseActivity.this, "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String cachedText) {
                        String userId = (String) SharePrefsUtils.get(Hh0002_Img_ArticlesReleaseActivity.this, "user", "userId", "");
                        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
                            JSONObject params = new JSONObject();
                            params.put("token", token);
                            params.put("id", id);
                            Api.imgtextdel(Hh0002_Img_ArticlesReleaseActivity.this, params, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int tag, JSONObject jsonData) {
                                    toast("成功");
                                    // After a delete the first page is reloaded with the swipe
                                    // layout, so the list is cleared and rebuilt rather than
                                    // edited in place.
                                    getData(0, 20, swipeRefreshLayout);
                                }

                                @Override
                                public void requestFailure(int tag, String msg) {
                                    toast(msg);
                                    // Tag 504 sends the user to re-login and closes this screen.
                                    if (504 == tag) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        finish();
                                    }
                                }
                            });
                        } else {
                            openActivity(LoginActivity.class);
                            finish();
                        }
                    }
                });
            }
        });

    }

    /**
     * Requests limit rows starting at offset begin. With swipeRefresh set, success stops the
     * spinner and clears items before adding, and failure empties the list. With null, success
     * appends the page and failure leaves the loaded items as they are.
     */
    private void getData(int begin, int limit, final SwipeRefreshLayout swipeRefresh) {
        final String token = (String) SharePrefsUtils.get(this, "user", "token", "");
        String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", begin);
            params.put("limit_num", limit);
            Api.imgtextlist(this, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int tag, JSONObject jsonData) {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        items.clear();
                    }
                    // Hidden on every success, even when data is empty; only the failure path
                    // shows it.
                    noDataLayout.setVisibility(View.GONE);

                    JSONArray data = jsonData.getJSONArray("data");
                    for (int i = 0; i < data.size(); i++) {
                        JSONObject object = data.getJSONObject(i);
                        Hh0002_Img_ArticlesReleaseItem item = new Hh0002_Img_ArticlesReleaseItem();
                        // Nine slots, with photo urls filled from index 0 and the unused slots
                        // left null. When place is null or empty, the item still gets nine nulls.
                        String[] imgs = new String[9];
                        String place = object.getString("place");
                        if (place == null || "".equals(place)) {
                            item.setImgs(imgs);
                        } else {
                            place = "" + place.toString();
                            // place is itself a JSON string, parsed again to read its photo array
                            // of objects that each hold a url.
                            JSONObject placeJson = JSONObject.parseObject(place);
                            JSONArray photos = placeJson.getJSONArray("photo");
                            for (int j = 0; j < photos.size(); j++) {
                                JSONObject temp = photos.getJSONObject(j);
                                imgs[j] = temp.getString("url");
                            }
                            item.setImgs(imgs);
                        }
                        String[] imgsHigh = new String[9];
                        String clearPlace = object.getString("clear_place");
                        // The exact empty-photo string, an empty string or null each give a
                        // zero-length array, so unlike imgs there is no null padding when there
                        // are no photos. Any other value gets the same nine-slot fill.
                        if ("{\"photo\":[]}".equals(clearPlace)) {
                            imgsHigh = new String[0];
                            item.setImgs_high(imgsHigh);
                        } else if (!"".equals(clearPlace) && clearPlace != null) {
                            clearPlace = "" + clearPlace.toString();
                            JSONObject clearPlaceJson = JSONObject.parseObject(clearPlace);
                            JSONArray clearPhotos = clearPlaceJson.getJSONArray("photo");
                            for (int j = 0; j < clearPhotos.size(); j++) {
                                JSONObject temp = clearPhotos.getJSONObject(j);
                                imgsHigh[j] = temp.getString("url");
                            }
                            item.setImgs_high(imgsHigh);
                        } else {
                            imgsHigh = new String[0];
                            item.setImgs_high(imgsHigh);
                        }
                        item.setId(object.getString("id"));
                        item.setImg_title(object.getString("content"));
                        String time = object.getString("create_date");
                        // Only the first ten characters of create_date are kept as the shown date.
                        time = time.substring(0, 10);
                        item.setFriends_date(time);
                        items.add(item);
                    }
                    // A single notify runs after the whole page has been added.
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int tag, String msg) {
                    // A failed reload empties the list, while a failed append keeps what was
                    // already loaded.
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(false);
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // The no-data view follows whatever remains in items after the failure.
                    if (items.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                    }
                    if (504 == tag) {
                        openActivity(Hh000_ReloginActivity.class);
                        finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            finish();
        }
    }

    /**
     * Pull-to-refresh reloads the first page the same way onCreate does.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            getData(0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public int getLayoutResource() {
        return R.layout.hh0003_activity_collection_release;
    }

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @Override
    public void onRecyclerViewItemClick(View view, int pos) {

    }
}
