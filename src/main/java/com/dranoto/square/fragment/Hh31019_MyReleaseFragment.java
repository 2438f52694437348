/*
 * Shows the signed-in user's questions as a pull-to-refresh, single-column list that loads 20 at a
 * time and appends more when scrolled to the end. Every load goes through loadMyQuestions, which
 * fills the shared questionItems list that the adapter displays; a non-null refresh layout
 * argument means replace, and null means append. A GestureDetector turns taps and long presses
 * into row positions. A tap opens the detail screen for a result whose returned counts update that
 * row, and a long press offers deletion and then reloads the first page. Missing credentials, or a
 * request failing with flag 504, send the user to a login screen and finish the host activity.
 */
package com.dranoto.square.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.activity.Hh31020_QuestionDetailActivity;
import com.dranoto.square.adapter.Hh31019_MyReleaseAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 用户中心  发布的问题
 */

public class Hh31019_MyReleaseFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    /**
     * Shared with the delete and cancel handlers built in the long-press listener, which dismiss
     * it; each long press replaces it with a new dialog.
     */
    android.support.v7.app.AlertDialog alertDialog;
    /**
     * Ties the detail screen launched in onItemClickListener to the branch in onActivityResult
     * that reads its counts back.
     */
    private static final int REQUEST_CODE_DETAIL = 8;
    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recruitRecyclerView;
    private GestureDetector gestureDetector;
    /**
     * Created once in onCreate and handed to the adapter, so loads change this same list in place
     * and then notify the adapter.
     */
    private ArrayList<SquareQuestionItem> questionItems;
    private Hh31019_MyReleaseAdapter adapter;
    /**
     * Value passed to getInstance, stored under "pos" in the arguments and read back in onCreate.
     */
    private int position;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // Any result code other than RESULT_CANCELED is read as carrying updated counts.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_DETAIL:
                    if (data != null) {
                        // posi is the row index that onItemClickListener sent as a string, so it
                        // selects the same entry here; for example "3" updates the fourth item's
                        // collect and answer counts.
                        String posi = data.getExtras().getString("posi");
                        String collectnum = data.getExtras().getString("collectnum");
                        String answernum = data.getExtras().getString("answernum");
                        questionItems.get(Integer.valueOf(posi)).setQuestion_good_num(collectnum);
                        questionItems.get(Integer.valueOf(posi)).setQuestion_answer_num(answernum);
                        ((SimpleItemAnimator) recruitRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The position goes into the arguments Bundle rather than a field, so onCreate reads it back
     * from getArguments.
     */
    public static Hh31019_MyReleaseFragment getInstance(int position) {
        Hh31019_MyReleaseFragment itemFragment = new Hh31019_MyReleaseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            position = arguments.getInt("pos");
        }
        // Because of this guard, a fragment instance keeps its list across view recreation, and
        // onViewCreated then wraps the existing list in a new adapter.
        if (questionItems == null) {
            questionItems = new ArrayList<>();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // One vertical span makes the grid a single-column list.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recruitRecyclerView.setLayoutManager(layoutManager);
        // Returning true while refreshing consumes touches, so the list cannot be scrolled or
        // tapped until the load finishes.
        recruitRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // Shows the spinner and loads the first 20 items; passing the layout makes the load stop
        // the spinner and replace the list.
        swipeRefreshLayout.setRefreshing(true);
        loadMyQuestions(0, 20, swipeRefreshLayout);
        adapter = new Hh31019_MyReleaseAdapter(getActivity(), questionItems);
        recruitRecyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        // Pages in more items: when scrolling stops with the last item visible after a downward
        // scroll, it requests 20 more starting at the current count.
        recruitRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPos = layoutManager.findLastVisibleItemPosition();
                    int count = layoutManager.getItemCount();
                    if (lastPos == count - 1 && scrolledDown) {
                        // Example: with 20 items loaded, lastPos 19 equals count - 1, so this asks
                        // for items from offset 20; the null layout makes the result append
                        // instead of replace.
                        loadMyQuestions(count, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the direction of the most recent scroll step is kept, so an upward or zero
                // delta just before stopping prevents paging.
                if (dy > 0) {
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }
            }
        });
        recruitRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                // gestureDetector is only read when a touch arrives, which is after it is assigned
                // below.
                return gestureDetector.onTouchEvent(e);
            }
        });
        // Maps each gesture's coordinates to the row under it; gestures that land outside any row
        // do nothing.
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (onItemLongClickListener != null) {
                    View childView = recruitRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        // The layout position is used directly as the index into questionItems by
                        // both listeners.
                        int position = recruitRecyclerView.getChildLayoutPosition(childView);
                        onItemLongClickListener.onItemLongClick(position, childView);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onItemClickListener != null) {
                    View childView = recruitRecyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (childView != null) {
                        int position = recruitRecyclerView.getChildLayoutPosition(childView);
                        onItemClickListener.onItemClick(position, childView);
                        // Returning true only when a row was hit marks the tap as handled;
                        // otherwise the default result is returned.
                        return true;
                    }
                }
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * limit_begin is the offset and limit_num the page size. With a non-null refreshLayout the
     * response stops that spinner and clears the list before adding, which is a full reload; with
     * null the new items are appended after the existing ones.
     */
    private void loadMyQuestions(int limit_begin, int limit_num, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        // Both token and userId must be non-empty; otherwise the login screen opens and the host
        // activity finishes without any request being sent.
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject params = new JSONObject();
            params.put("token", token);
            params.put("limit_begin", limit_begin);
            params.put("limit_num", limit_num);
            Api.getAllCollectionQa(getActivity(), params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int flag, JSONObject object) {
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        // Clearing here, inside the callback, keeps the old rows on screen until
                        // the new page has arrived.
                        questionItems.clear();
                    }
                    JSONArray jsonArray = object.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject questionItem = jsonArray.getJSONObject(i);
                        SquareQuestionItem squareQuestionItem = new SquareQuestionItem();
                        String img = questionItem.getString("img");
                        // An img value equal to this empty-photo JSON text gives the item an empty
                        // image; any other value is parsed, and only the first photo's url is
                        // kept.
                        if ("{\"photo\":[]}".equals(img)) {
                            squareQuestionItem.setImg("");
                        } else {
                            JSONObject imgObject = JSONObject.parseObject(img);
                            squareQuestionItem.setImg(imgObject.getJSONArray("photo").getJSONObject(0).getString("url"));
                        }
                        // Server keys map onto the model: title becomes the question name,
                        // createdate the date, and collectnum and answernum the two counts.
                        squareQuestionItem.setId(questionItem.getString("id"));
                        squareQuestionItem.setQuestion_name(questionItem.getString("title"));
                        squareQuestionItem.setQuestion_date(questionItem.getString("createdate"));
                        squareQuestionItem.setQuestion_good_num(questionItem.getString("collectnum"));
                        squareQuestionItem.setQuestion_answer_num(questionItem.getString("answernum"));
                        questionItems.add(squareQuestionItem);
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int flag, String message) {
                    // A failed full reload leaves an empty list rather than stale rows, while a
                    // failed append keeps what is already shown.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        questionItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Flag 504 is handled as an expired login: the relogin screen opens and the
                    // host activity finishes.
                    if (504 == flag) {
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            getActivity().finish();
        }
    }

    /**
     * Builds a bottom-anchored, full-width dialog with delete and cancel choices for the
     * long-pressed row.
     */
    private OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View view) {
            alertDialog = new android.support.v7.app.AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
            LayoutInflater inflater = getLayoutInflater(null);
            LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.alert_dialog, null);
            TextView tv_del = (TextView) layout.findViewById(R.id.delete);
            TextView cancle = (TextView) layout.findViewById(R.id.cancle);
            // The id is captured now, so the delete request targets this row even if the list is
            // reloaded while the dialogs are open.
            final String id = questionItems.get(position).getId();
            tv_del.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {

                    // Deletion needs a second confirmation; only its callback sends the request,
                    // with the token and the item id as sqaid.
                    DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String value) {
                            JSONObject params = new JSONObject();
                            params.put("token", (String) SharePrefsUtils.get(getActivity(), "user", "token", ""));
                            params.put("sqaid", id);
                            Api.delCollectionQa(getActivity(), params, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int flag, JSONObject object) {
                                    toast("成功");
                                    // After a successful delete, the first page is reloaded with
                                    // the refresh layout, replacing the list so the removed item
                                    // disappears.
                                    loadMyQuestions(0, 20, swipeRefreshLayout);
                                }

                                @Override
                                public void requestFailure(int flag, String message) {
                                    toast(message);
                                    if (504 == flag) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        getActivity().finish();
                                    }
                                }
                            });
                            // This toast and the dismiss below run right after the request is
                            // sent, before its result arrives.
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    });

                    // Runs as soon as delete is tapped, so the bottom dialog closes while the
                    // confirmation is showing.
                    alertDialog.dismiss();
                }

            });

            cancle.setOnClickListener(new View.OnClickListener() {// 取消

                @Override
                public void onClick(View arg0) {
                    alertDialog.dismiss();
                }

            });
            alertDialog.setView(layout);
            // Gravity BOTTOM anchors the dialog to the screen's lower edge.
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            // The display size is read and the window attributes are changed after show(), on the
            // dialog that is already showing.
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            android.view.WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = display.getWidth();    //宽度设置为屏幕宽度
            alertDialog.getWindow().setAttributes(p);     //设置生效
        }
    };

    /**
     * Opens the detail screen for the tapped row, passing its id and its index as "posi" so
     * onActivityResult can update that row.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View view) {
            String sqaid = questionItems.get(position).getId();
            Intent intent = new Intent(getActivity(), Hh31020_QuestionDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", sqaid);
            bundle.putString("posi", String.valueOf(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE_DETAIL);
        }
    };

    /**
     * Left empty: row clicks reach onItemClickListener through the gesture detector instead.
     */
    @Override
    public void onRecyclerViewItemClick(View view, int position) {
    }

    /**
     * Layout resource supplied to BaseFragment for this screen.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    /**
     * Pull-to-refresh reloads from offset 0 with the layout passed, so the list is replaced and
     * the spinner stops when the request completes.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadMyQuestions(0, 20, swipeRefreshLayout);
        }
    };
}
