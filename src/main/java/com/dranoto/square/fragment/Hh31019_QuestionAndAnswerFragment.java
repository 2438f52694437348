/*
 * Shows a pull-to-refresh, endlessly scrolling list of questions fetched in pages of 20, and opens
 * a detail screen when a row is tapped. loadQuestions fills the questionItems list that the
 * adapter shows; passing the refresh layout means replace the list, while passing null means
 * append the next page. Taps are caught by a GestureDetector fed from an item touch listener and
 * sent to itemClickListener, which starts the detail screen for a result. onActivityResult then
 * writes the returned counts back into the tapped row.
 */
package com.dranoto.square.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.square.activity.Hh31020_QuestionDetailActivity;
import com.dranoto.square.adapter.Hh31019_QuestionAndAnswerAdapter;
import com.dranoto.square.intf.OnItemClickListener;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh31019_QuestionAndAnswerFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    @Bind(R.id.swipeRefreshLayout_recruit_information)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recyclerView_recruit_information)
    RecyclerView recyclerView;
    /**
     * Tab index read from the "pos" argument that getInstance stores; it stays 0 when no arguments
     * were set.
     */
    private int position;
    /**
     * The list given to the adapter; loadQuestions and onActivityResult change it and then call
     * notifyDataSetChanged, and its indices are the row positions used by onItemClick and
     * onActivityResult.
     */
    private ArrayList<SquareQuestionItem> questionItems;
    private Hh31019_QuestionAndAnswerAdapter adapter;
    private GestureDetector gestureDetector;
    /**
     * Request code for the detail screen, matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_DETAIL = 8;
    @Override
    public int getLayoutResource() {
        return R.layout.hh31002_fragment_recruit_information;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        getActivity();
        // Cancelled results are ignored, so rows keep their old counts when no result comes back.
        if(resultCode != Activity.RESULT_CANCELED){
            switch(requestCode){

                case REQUEST_CODE_DETAIL:
                    if(data != null){
                        // posi is the row position that onItemClick sent as a string, e.g. "3", so
                        // the new counts go into questionItems.get(3).
                        String posi = data.getExtras().getString("posi");
                        String collectnum = data.getExtras().getString("collectnum");
                        String answernum = data.getExtras().getString("answernum");
                        questionItems.get(Integer.valueOf(posi)).setQuestion_good_num(collectnum);
                        questionItems.get(Integer.valueOf(posi)).setQuestion_answer_num(answernum);
                        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                        // Change animations are turned off just before this, so the updated counts
                        // redraw without the change animation.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the tab index in the fragment's arguments, which onCreate reads back; arguments are
     * kept when the system recreates the fragment.
     */
    public static Hh31019_QuestionAndAnswerFragment getInstance(int position){

        Hh31019_QuestionAndAnswerFragment fragment = new Hh31019_QuestionAndAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            position = bundle.getInt("pos");
        }
        // The list is made only when missing, so the same instance is there for the adapter
        // created in onViewCreated.
        if(questionItems == null){
            questionItems = new ArrayList<SquareQuestionItem>();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1 , GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Returning true while a refresh runs consumes the touch, so the list does not scroll
        // during a refresh.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });
        // The first page, items 0 to 19, is requested with the refresh layout, so when it arrives
        // the spinner stops and the list is replaced.
        swipeRefreshLayout.setRefreshing(true);
        loadQuestions(0, 20, swipeRefreshLayout);
        adapter = new Hh31019_QuestionAndAnswerAdapter(getActivity(), questionItems);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Tracks whether the last scroll step moved down, so a scroll back up that settles on
            // the last row does not load more.
            boolean scrollingDown = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获得最下一个子项的位置
                    int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                    //获得子项总数
                    int itemCount = layoutManager.getItemCount();
                    //获得最末子项位置，注意：item id从0开始
                    int lastPosition = itemCount -1;

                    // Loads the next page when a downward scroll stops on the last row: with 20
                    // items and index 19 visible this asks for limit_begin 20 and limit_num 20,
                    // and the null layout makes the result append.
                    if (lastVisiblePosition == lastPosition && scrollingDown) {
                        loadQuestions(itemCount, 20, null);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only positive dy counts as downward; a zero or upward step clears the flag.
                if (dy > 0) {
                    scrollingDown = true;
                } else {
                    scrollingDown = false;
                }
            }

        });
        // Feeds each touch to the gesture detector and intercepts it when the detector returns
        // true, as it does for a single tap on a row. The detector is created just below, before
        // any touch can arrive.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });
        gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemClickListener != null) {
                    View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());//根据触摸坐标获取子View
                    if (childView != null) {
                        // The layout position is the row's index in questionItems, which
                        // onItemClick uses to look up the question id.
                        int itemPosition = recyclerView.getChildLayoutPosition(childView);
                        itemClickListener.onItemClick(itemPosition, childView);// 监听回调
                        return true;
                    }
                }
                // Taps that land outside any row fall through to the default result and are not
                // claimed.
                return super.onSingleTapUp(e);
            }
        });
    }
    /**
     * Requests limitNum questions starting at index limitBegin. A non-null swipeRefreshLayout
     * marks a refresh, which stops the spinner and clears the list before the page is added; null
     * appends the page after the rows already shown.
     */
    private void loadQuestions(int limitBegin, int limitNum, final SwipeRefreshLayout swipeRefreshLayout){
        final String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getActivity(), "user", "userId", "");
        // Both token and userId must be stored; if either is empty, the login screen opens and the
        // host activity finishes instead of making a request.
        if(!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)){
            JSONObject params = new JSONObject();
            params.put("limit_begin" , limitBegin);
            params.put("limit_num" , limitNum);
            requestQuestions(token, params, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int status, JSONObject jsonResponses) {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        questionItems.clear();
                    }
                    JSONArray jsonArray = jsonResponses.getJSONArray("data");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        SquareQuestionItem cardInfo = new SquareQuestionItem();
                        String imges = jsonObject.getString("img");
                        // A question with no photos comes back as exactly this empty photo list
                        // and gets an empty image; any other value is parsed and the first photo's
                        // url is used.
                        if("{\"photo\":[]}".equals(imges) ){
                            cardInfo.setImg("");
                        } else {
                            JSONObject imgJs = JSONObject.parseObject(imges);
                            JSONArray photoJs = imgJs.getJSONArray("photo");
                            JSONObject obj = photoJs.getJSONObject(0);
                            cardInfo.setImg(obj.getString("url"));
                        }
                        cardInfo.setId(jsonObject.getString("id"));
                        cardInfo.setQuestion_name(jsonObject.getString("title"));
                        cardInfo.setQuestion_date(jsonObject.getString("createdate"));
                        cardInfo.setQuestion_good_num(jsonObject.getString("collectnum"));
                        cardInfo.setQuestion_answer_num(jsonObject.getString("answernum"));
                        questionItems.add(cardInfo);
                    }
                    adapter.notifyDataSetChanged();

                }

                @Override
                public void requestFailure(int status, String error) {
                    // On the refresh path a failure empties the list and stops the spinner; an
                    // append failure leaves the shown rows in place.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                        questionItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // Status 504 sends the user to the re-login screen and finishes the host
                    // activity.
                    if(504 == status){
                        openActivity(Hh000_ReloginActivity.class);
                        getActivity().finish();
                    }
                }
            });
        }else {
            openActivity(LoginActivity.class);
            getActivity().finish();
        }
    }

    /**
     * Asks for a page of all the questions; the "my answers" tab asks for the user's own instead.
     */
    protected void requestQuestions(String token, JSONObject params, OnRequestDataListener listener) {
        Api.getAllShipqaInfo(getActivity(), params, listener);
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    /**
     * Pull-to-refresh reloads from the first item and passes the layout, so the current rows are
     * replaced, not appended to.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {

            loadQuestions(0, 20, swipeRefreshLayout);
        }
    };

    /**
     * Opens the detail screen for the tapped row, sending its question id and its position as a
     * string under "posi", so onActivityResult can find the row again.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(int position, View view) {

            String id = questionItems.get(position).getId();
            Intent intent = new Intent(getActivity(), Hh31020_QuestionDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            bundle.putString("posi", String.valueOf(position));
            intent.putExtras(bundle);
            startActivityForResult(intent,REQUEST_CODE_DETAIL);
        }
    };
}
