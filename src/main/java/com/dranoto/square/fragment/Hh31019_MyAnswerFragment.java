/*
 * Shows the signed-in user's own released questions in a one-column list, filled page by page from
 * Api.getMyReleaseQa into the questions list that the adapter displays. Creating the view or
 * pulling to refresh reloads 20 items from offset 0 and replaces the list, while stopping a
 * downward scroll at the last row appends the next 20. A GestureDetector on the list sends taps to
 * the detail screen, whose result updates that row's counts, and sends long presses to a bottom
 * dialog that deletes the entry and reloads. A missing token or user id opens login, and response
 * code 504 opens re-login.
 */
package com.dranoto.square.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.dranoto.square.adapter.Hh31019_MyAnswerAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.intf.OnItemLongClickListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh31019_MyAnswerFragment extends BaseFragment implements OnRecyclerViewItemClickListener {
    /**
     * Passed to startActivityForResult and matched in onActivityResult, so only results from the
     * detail screen change the list.
     */
    private static final int REQUEST_QUESTION_DETAIL = 8;

    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;


    /**
     * Shared with the adapter and loadData: loadData clears it or appends to it, and the adapter
     * keeps this same reference, so the object is never swapped.
     */
    private ArrayList<SquareQuestionItem> questions;
    private Hh31019_MyAnswerAdapter adapter;

    private GestureDetector gestureDetector;
    private int position;

    /**
     * Receives the layout position that the gesture detector found under the finger.
     */
    private OnItemLongClickListener longPressListener = new OnItemLongClickListener() {
        @Override
        public void onItemLongClick(int position, View itemView) {
            // Kept in the field so the nested click handlers can dismiss it.
            dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.MyAlertDialog)).create();
            //加载dialog的view
            LinearLayout layout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.alert_dialog, null);

            TextView deleteView = (TextView) layout.findViewById(R.id.delete);
            TextView cancel = (TextView) layout.findViewById(R.id.cancle);
            // The id is read at long-press time, so the delete request targets the row that was
            // pressed even if the list reloads before the user confirms.
            final String id = questions.get(position).getId();
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除功能
                    DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                        @Override
                        public void onClick(String msg) {
                            // The delete request carries the stored token, or an empty string when
                            // none is saved, together with the item id.
                            JSONObject json = new JSONObject();
                            json.put("token", (String) SharePrefsUtils.get(getActivity(), "user", "token", ""));
                            json.put("id", id);
                            Api.delMyReleaseQa(getActivity(), json, new OnRequestDataListener() {
                                @Override
                                public void requestSuccess(int code, JSONObject data) {
                                    toast("成功");
                                    // Passing the refresh layout puts loadData in replace mode, so
                                    // the deleted row disappears instead of the first page being
                                    // appended again.
                                    loadData(0, 20, swipeRefreshLayout);
                                }

                                @Override
                                public void requestFailure(int code, String msg) {
                                    toast(msg);
                                    // 504 is handled as an expired session: open re-login and
                                    // finish the host activity.
                                    if (504 == code) {
                                        openActivity(Hh000_ReloginActivity.class);
                                        getActivity().finish();
                                    }
                                }
                            });
                            Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    dialog.dismiss();
                }
            });
            //取消按钮监听

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setView(layout);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.show();
            // After show(), the dialog width is set to the full display width in pixels; with
            // bottom gravity it spans the foot of the screen.
            Display d = getActivity().getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = d.getWidth();    //宽度设置为屏幕宽度
            dialog.getWindow().setAttributes(p);     //设置生效
        }
    };
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position, View itemView) {
            // The detail screen gets the id and the position as the string "posi", and it must
            // return "posi" so the result can find the row; tapping the third row sends "2".
            String id = questions.get(position).getId();
            Intent intent = new Intent(getActivity(), Hh31020_QuestionDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("posi", String.valueOf(position));
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_QUESTION_DETAIL);
        }
    };

    //启动Activity的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        // Cancelled results change nothing; any other result code counts as an update.
        if (resultCode == Activity.RESULT_CANCELED) {
        } else {
            switch (requestCode) {
                case REQUEST_QUESTION_DETAIL:
                    if (data != null) {
                        // The returned "posi" is parsed back into a list index, so "2" updates
                        // questions.get(2); collectnum goes into the good count, the same mapping
                        // loadData uses.
                        String posi = data.getExtras().getString("posi");
                        String collectnum = data.getExtras().getString("collectnum");
                        String answernum = data.getExtras().getString("answernum");
                        questions.get(Integer.valueOf(posi)).setQuestion_good_num(collectnum);
                        questions.get(Integer.valueOf(posi)).setQuestion_answer_num(answernum);
                        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Passes the layout so loadData replaces the list and stops the spinner when the reply
     * arrives.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {

            loadData(0, 20, swipeRefreshLayout);
        }
    };
    AlertDialog dialog;

    /**
     * The position is stored under "pos" in the arguments and read back in onCreate.
     */
    public static Hh31019_MyAnswerFragment getInstance(int position) {
        Hh31019_MyAnswerFragment fragment = new Hh31019_MyAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            this.position = args.getInt("pos");
        }

        // The list is created only when it is absent, so an existing list, and any adapter built
        // on it, is kept.
        if (questions == null) {
            questions = new ArrayList<>();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);

        // A grid with one span behaves as a vertical list and gives findLastVisibleItemPosition
        // for paging.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Returning true while a refresh runs consumes the touch, which blocks scrolling and taps
        // until the reload ends.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner is started here because loadData only stops it; it is passed the layout and
        // so runs in replace mode.
        swipeRefreshLayout.setRefreshing(true);
        loadData(0, 20, swipeRefreshLayout);

        adapter = new Hh31019_MyAnswerAdapter(getActivity(), questions);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the latest scroll step: dy > 0 means the content moved
            // toward its end.
            boolean scrolledDown = false;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {//上拉
                    scrolledDown = true;
                } else {
                    scrolledDown = false;
                }

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Loading more needs the scroll to be idle, the last row visible and the last step
                // downward; with 20 rows and the last visible at 19, this calls loadData(20, 20,
                // null) and appends rows 20 to 39.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    if (lastItemPosition == itemCount - 1 && scrolledDown == true) {
                        loadData(itemCount, 20, null);
                    }
                }
            }
        });
        // Every touch event goes to the gesture detector, and a true result intercepts it; the
        // field is read when an event arrives, so it is assigned below.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                // A press over empty space finds no child view and does nothing.
                if (longPressListener != null) {
                    View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (itemView != null) {
                        int position = recyclerView.getChildLayoutPosition(itemView);
                        longPressListener.onItemLongClick(position, itemView);
                    }
                }

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                // Returns true only when the tap hit a row, which makes the touch listener above
                // intercept it; otherwise the default result is used.
                if (itemClickListener != null) {
                    View itemView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (itemView != null) {
                        int position = recyclerView.getChildLayoutPosition(itemView);
                        itemClickListener.onItemClick(position, itemView);
                        return true;
                    }

                }
                return super.onSingleTapUp(e);
            }
        });
    }

    @Override
    public int getLayoutResource() {
        // This layout must hold both ids that the binder looks up.
        return R.layout.hh31002_fragment_recruit_information;
    }

    /**
     * Left empty: row taps go through the gesture detector instead.
     */
    @Override
    public void onRecyclerViewItemClick(View itemView, int pos) {

    }

    /**
     * position is the offset sent as limit_begin and pageCount is limit_num; a non-null swip
     * selects replace mode (stop the spinner and clear the list), while null appends to the list.
     */
    private void loadData(final int position, int pageCount, final SwipeRefreshLayout swip) {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");

        // Both a token and a user id must be stored, though only the token is sent; if either is
        // empty, login opens, this activity finishes and no request is made.
        if (StringUtils.isEmpty(token) || StringUtils.isEmpty(userId)) {
            openActivity(LoginActivity.class);
            getActivity().finish();
            return;
        }

        JSONObject json = new JSONObject();
        json.put("token", token);
        json.put("limit_begin", position);
        json.put("limit_num", pageCount);
        Api.getMyReleaseQa(getActivity(), json, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int code, JSONObject data) {

                if (null != swip) {
                    swip.setRefreshing(false);
                    questions.clear();
                }

                // Each entry of the reply's "data" array becomes one SquareQuestionItem added to
                // the end of the list.
                JSONArray array = data.getJSONArray("data");
                JSONObject info;
                for (int i = 0; i < array.size(); i++) {
                    info = array.getJSONObject(i);
                    SquareQuestionItem item = new SquareQuestionItem();
                    String imgList=info.getString("img");
                    // The img field is a JSON string; the exact text of an empty photo list gives
                    // an empty image, and anything else yields the first photo's url, so
                    // {"photo":[{"url":"a.jpg"}]} gives "a.jpg".
                    if("{\"photo\":[]}".equals(imgList)){
                        item.setImg("");
                    }else{
                        JSONObject arr= JSONObject.parseObject(info.getString("img"));
                        JSONArray imgArr=arr.getJSONArray("photo");
                        JSONObject img=imgArr.getJSONObject(0);
                        item.setImg(img.getString("url"));
                    }
                    item.setId(info.getString("id"));
                    item.setQuestion_name(info.getString("title"));
                    item.setQuestion_date(info.getString("createdate"));
                    item.setQuestion_good_num(info.getString("collectnum"));
                    item.setQuestion_answer_num(info.getString("answernum"));
                    questions.add(item);
                }
                // The whole list is redrawn after every reply, whether it was replaced or appended
                // to.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int code, String msg) {

                // In replace mode a failure empties the list and stops the spinner; in append mode
                // the rows already loaded stay.
                if (null != swip) {
                    swip.setRefreshing(false);
                    questions.clear();
                    adapter.notifyDataSetChanged();
                }
                // 504 is treated as an expired session, the same way the delete request treats it.
                if (504 == code) {
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }
            }
        });
    }
}
