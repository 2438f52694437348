/*
 * Builds the square home screen: a two-column list of question rows below one header view. The
 * header holds a rotating banner, three entry tiles, a "more" link and a horizontal row of
 * recommended members. onCreate prepares the backing lists and the banner size. onViewCreated
 * builds the header, wires adapters and click handlers, and starts three server requests whose
 * callbacks refill the shared lists in place and notify the matching adapter. Pull-to-refresh
 * repeats the same three requests, and a 504 from any of them leads to a single relogin screen.
 * Returning from a question's detail screen updates that row's counts.
 */
package com.dranoto.square.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.school.adapter.Hh00012_BannerItemViewHolder;
import com.dranoto.school.model.BannerItem;
import com.dranoto.school.view.RoundImageView;
import com.dranoto.square.activity.Hh31002_RecruitActivity;
import com.dranoto.square.activity.Hh31007_GetJobActivity;
import com.dranoto.square.activity.Hh31013_ShipTimeActivity;
import com.dranoto.square.activity.Hh31019_QuestionAndAnswerActivity;
import com.dranoto.square.activity.Hh31020_QuestionDetailActivity;
import com.dranoto.square.adapter.Hh31001_RecommendMembersAdapter;
import com.dranoto.square.adapter.Hh31001_Square_HomeAdapter;
import com.dranoto.square.intf.OnRecyclerViewItemMoreListener;
import com.dranoto.square.model.RecommendMembersItem;
import com.dranoto.square.model.SquareQuestionItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DensityUtils;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

/**
 * 主题：问答列表
 */
public class Hh31001_SquareHomeFragment extends BaseFragment implements OnRecyclerViewItemClickListener {

    /**
     * Adapter for the question grid; it is given questionItems and the header view, so refills of
     * that list show up after notifyDataSetChanged.
     */
    private Hh31001_Square_HomeAdapter squareAdapter;

    /**
     * Adapter for the horizontal member row, built over recommendMembers and refreshed from
     * loadRecommendMembers.
     */
    private Hh31001_RecommendMembersAdapter recommendMembersAdapter;

    private int screenWidth;

    /**
     * Banner height in pixels, kept at a 720:270 ratio to the screen width.
     */
    private int bannerHeight;

    private ConvenientBanner banner;

    /**
     * The same list object is handed to squareAdapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private ArrayList<SquareQuestionItem> questionItems;

    /**
     * Handed to the banner in setPages; loadBanner refills it in place before
     * banner.notifyDataSetChanged.
     */
    private ArrayList<BannerItem> bannerItems;

    /**
     * Request code used to start the detail screen and matched again in onActivityResult.
     */
    private static final int REQUEST_QUESTION_DETAIL = 8;

    private RecyclerView recommendMembersRecycler;

    /**
     * Initialised eagerly because the members adapter receives this list in onViewCreated.
     */
    private ArrayList<RecommendMembersItem> recommendMembers = new ArrayList<>();

    private LinearLayout changeButton;

    /**
     * Set once openRelogin has run, so later 504 responses do not open the relogin screen again.
     */
    private boolean reloginOpened;

    /**
     * Creates the fragment with the section number stored in its arguments under the key "pos".
     */
    public static Hh31001_SquareHomeFragment getInstance(int sectionNumber) {
        Hh31001_SquareHomeFragment fragment = new Hh31001_SquareHomeFragment();
        Bundle args = new Bundle();
        args.putInt("pos", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh31001_fragment_question_information;
    }


    /**
     * Assigned by the companion ViewBinder, which throws if the layout lacks this id.
     */
    @Bind(R.id.swipeRefreshLayout_news_information)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recyclerView_news_information)
    RecyclerView recyclerView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null checks keep the existing list objects, and clear() ensures each fresh onCreate
        // starts with empty data.
        if (questionItems == null) {
            questionItems = new ArrayList<>();
        }
        questionItems.clear();

        if (bannerItems == null) {
            bannerItems = new ArrayList<>();
        }
        bannerItems.clear();

        screenWidth = DensityUtils.screenWidth(getActivity());
        // Integer math keeps the 720:270 shape; for example, a 1080 px screen gives 1080 * 270 /
        // 720 = 405 px.
        bannerHeight = (screenWidth * 270) / 720;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The header is inflated with no parent and later passed to the adapter with addHeader,
        // which places it inside the list.
        final LinearLayout mHeaderView1 = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.hh31001_layout_member_banner, null);
        RoundImageView squareAdvertisesImg = (RoundImageView) mHeaderView1.findViewById(R.id.square_advertises_img);
        RoundImageView squareGetjobImg = (RoundImageView) mHeaderView1.findViewById(R.id.square_getjob_img);
        RoundImageView squareShiptimeImg = (RoundImageView) mHeaderView1.findViewById(R.id.square_shiptime_img);
        // For a 1080 px screen the tiles are 1080 * 7 / 24 = 315 px wide and 1080 / 6 = 180 px
        // high; one params object is shared by all three images.
        int headerImgWidth = ((DensityUtils.screenWidth(getActivity()) * 7) / 24);
        int headerImgHeight = ((DensityUtils.screenWidth(getActivity())) * 1) / 6;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(headerImgWidth, headerImgHeight);
        squareAdvertisesImg.setLayoutParams(params);
        squareGetjobImg.setLayoutParams(params);
        squareShiptimeImg.setLayoutParams(params);

        LinearLayout squreQuestionMore = (LinearLayout) mHeaderView1.findViewById(R.id.square_question_more);
        squreQuestionMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh31019_QuestionAndAnswerActivity.class);
            }
        });
        recommendMembersRecycler = (RecyclerView) mHeaderView1.findViewById(R.id.recommend_members);
        changeButton = (LinearLayout) mHeaderView1.findViewById(R.id.square_changebtn);
        banner = (ConvenientBanner) mHeaderView1.findViewById(R.id.convenientBanner);
        banner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, bannerHeight));
        // The banner pages over bannerItems, which starts empty and is filled when loadBanner
        // succeeds; the two drawables are the unfocused and focused indicator dots.
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new Hh00012_BannerItemViewHolder();
            }
        }, bannerItems).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        // The banner advances a page every 3000 ms.
        banner.startTurning(3000);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendMembersRecycler.setLayoutManager(linearLayoutManager);
        recommendMembersAdapter = new Hh31001_RecommendMembersAdapter(this.getContext(), recommendMembers);
        recommendMembersRecycler.setAdapter(recommendMembersAdapter);
        // A tap on a member opens that member's profile, passing the member's id under "uid".
        recommendMembersAdapter.setmOnRecyclerViewItemGetPersonListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View v, int position) {
                String id = recommendMembers.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("uid", id);
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        LinearLayout squreAdvertisesEntry =  (LinearLayout) mHeaderView1.findViewById(R.id.square_advertises_linear);
        LinearLayout squreGetJobEntry =  (LinearLayout) mHeaderView1.findViewById(R.id.square_getjob_linear);
        LinearLayout squreShipTimeEntry =  (LinearLayout) mHeaderView1.findViewById(R.id.square_shiptime_linear);
        squreAdvertisesEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh31002_RecruitActivity.class);
            }
        });
        squreGetJobEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh31007_GetJobActivity.class);
            }
        });
        squreShipTimeEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(Hh31013_ShipTimeActivity.class);
            }
        });
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary);
        // The question list is laid out as a vertical grid with two columns.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Returning true while a refresh runs consumes every touch on the list, so it cannot be
        // scrolled or tapped until the refresh indicator is turned off.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return swipeRefreshLayout.isRefreshing();
            }
        });

        // The spinner is shown before the first load; getData's callbacks turn it off on success
        // or failure.
        swipeRefreshLayout.setRefreshing(true);
        loadBanner();
        loadRecommendMembers();
        questionItems.clear();
        // Fetches the questions; the success callback clears and refills questionItems, because a
        // refresh layout is passed.
        getData(0, 20, swipeRefreshLayout);
        squareAdapter = new Hh31001_Square_HomeAdapter(getActivity(), questionItems);
        squareAdapter.addHeader(mHeaderView1);
        recyclerView.setAdapter(squareAdapter);

        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //判断是否滚动到了底部
            boolean scrolledDown = false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && gridLayoutManager.findLastVisibleItemPosition() == gridLayoutManager.getItemCount() - 1) {
                    if (scrolledDown) {
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(dy > 0){
                    scrolledDown = true;
                }else{
                    scrolledDown = false;
                }
            }
        });

        // Opens the question detail for the tapped row and passes the position as a string under
        // "posi", so the result can name the same row to update.
        squareAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View v, int position) {
                String questionId = questionItems.get(position).getId();
                Intent intent = new Intent(getActivity(), Hh31020_QuestionDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", questionId);
                bundle.putString("posi", String.valueOf(position));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_QUESTION_DETAIL);
            }
        });

        squareAdapter.setOnRecyclerViewItemMoreClickListener(new OnRecyclerViewItemMoreListener() {
            @Override
            public void onRecyclerViewItemMore(View v, int posi) {
                openActivity(Hh31019_QuestionAndAnswerActivity.class);
            }
        });

        // Requests the recommended members again; the response replaces the whole row.
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadRecommendMembers();
            }
        });
    }

    /**
     * Pull-to-refresh reloads the banner, the members and the first page of questions, the same
     * three loads done in onViewCreated.
     */
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadBanner();
            loadRecommendMembers();
            getData( 0, 20, swipeRefreshLayout);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity();
        // Canceled results are ignored, so the rows keep their counts when the user backs out
        // without a result.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_QUESTION_DETAIL:
                    if (data != null) {
                        String posi_str = data.getExtras().getString("posi");
                        String collectNum_str = data.getExtras().getString("collectnum");
                        String answernum_str = data.getExtras().getString("answernum");
                        // "posi" is parsed back to the list index sent when the detail screen was
                        // opened; the good and answer counts at that index are replaced with the
                        // returned strings.
                        questionItems.get(Integer.valueOf(posi_str)).setQuestion_good_num(collectNum_str);
                        questionItems.get(Integer.valueOf(posi_str)).setQuestion_answer_num(answernum_str);
                        // Turning off change animations stops the default cross-fade when the
                        // updated rows are redrawn; the cast assumes the list still uses a
                        // SimpleItemAnimator.
                        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
                        animator.setSupportsChangeAnimations(false);
                        squareAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Required by the implemented interface; row taps go through the listener set on
     * squareAdapter, so this override does nothing.
     */
    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    /**
     * The banner, member and question requests can all fail with 504. The reloginOpened flag lets
     * only the first one open the relogin screen and finish the host activity. A null activity
     * means the fragment is detached, so the call does nothing.
     */
    private void openRelogin() {
        Activity activity = getActivity();
        if (reloginOpened || activity == null) {
            return;
        }
        reloginOpened = true;
        openActivity(Hh000_ReloginActivity.class);
        activity.finish();
    }

    /**
     * Needs both a stored token and a user id. Without either, it opens the login screen and
     * finishes the host activity instead of sending a request.
     */
    private void getData(int skip, int limit, final SwipeRefreshLayout refreshLayout) {
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
            JSONObject json = new JSONObject();
            Api.getMainShipqaInfo(getContext(), json, new OnRequestDataListener() {
                @Override
                public void requestSuccess(int statusCode, JSONObject response) {
                    // The list is cleared only when a refresh layout is given; with null, the new
                    // rows would be appended to the current ones.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        questionItems.clear();
                    }

                    SquareQuestionItem questionItem = new SquareQuestionItem();
                    JSONArray jsonArray = response.getJSONArray("data");
                    JSONObject jsonObject;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        SquareQuestionItem item = new SquareQuestionItem();

                        String img = jsonObject.getString("img");
                        // An image field that is exactly the empty-photo JSON string yields an
                        // empty image. Any other value is parsed, and the url of the first entry
                        // in its "photo" array is used.
                        if ("{\"photo\":[]}".equals(img)) {
                            item.setImg("");
                        }else {
                            JSONObject img1 = JSONObject.parseObject(img);
                            JSONArray photo = img1.getJSONArray("photo");
                            JSONObject photoUrl = photo.getJSONObject(0);
                            item.setImg(photoUrl.getString("url"));
                        }

                        item.setId(jsonObject.getString("id"));
                        item.setQuestion_name(jsonObject.getString("title"));
                        item.setQuestion_date(jsonObject.getString("create_date"));
                        // collectnum feeds the "good" count shown on the row; onActivityResult
                        // later updates the same field.
                        item.setQuestion_good_num(jsonObject.getString("collectnum"));
                        item.setQuestion_answer_num(jsonObject.getString("answernum"));

                        // Every question row is given the question view type.
                        item.setType(Hh31001_Square_HomeAdapter.TYPE_QUESTION);
                        questionItems.add(item);
                    }
                    squareAdapter.notifyDataSetChanged();
                }

                @Override
                public void requestFailure(int statusCode, String errorMsg) {
                    // On failure with a refresh layout, the spinner stops and the list is emptied,
                    // so stale rows are not kept after a failed refresh.
                    if (refreshLayout != null) {
                        refreshLayout.setRefreshing(false);
                        questionItems.clear();
                        squareAdapter.notifyDataSetChanged();
                    }
                    // A 504 status means the token has expired and triggers the relogin screen.
                    if (504 == statusCode) {
                        //token过期，需要重新登陆
                        openRelogin();
                    }
                }
            });
        } else {
            openActivity(LoginActivity.class);
            this.getActivity().finish();
        }
    }

    /**
     * Sends the stored token and, on success, replaces recommendMembers with the "data" array. The
     * fields api_token, id, user_nicename, flg_att and avatar are copied per entry.
     */
    private void loadRecommendMembers() {
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("token", token);
        Api.getRecommendUser(getContext(), paramsJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                recommendMembers.clear();
                JSONArray jsonArray = response.getJSONArray("data");
                for (int i = 0; i < jsonArray.size(); i++) {
                    RecommendMembersItem item = new RecommendMembersItem();
                    item.setApi_token(jsonArray.getJSONObject(i).getString("api_token"));
                    item.setId(jsonArray.getJSONObject(i).getString("id"));
                    item.setMember_name(jsonArray.getJSONObject(i).getString("user_nicename"));
                    item.setFlg_att(jsonArray.getJSONObject(i).getString("flg_att"));
                    item.setMember_img(jsonArray.getJSONObject(i).getString("avatar"));
                    recommendMembers.add(item);
                }
                recommendMembersAdapter.notifyDataSetChanged();

            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                // Failures other than 504 leave the current member row unchanged.
                if (504 == statusCode) {
                    //token过期，需要重新登陆
                    openRelogin();
                }
            }
        });
    }

    /**
     * Loads the banner entries with the stored token. On success, bannerItems is rebuilt from
     * "data" (img, href, title, type per entry) and the banner is told to redraw its pages.
     */
    private void loadBanner() {
        String token = (String) SharePrefsUtils.get(getActivity(), "user", "token", "");
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("token", token);
        Api.getSquareBanner(getActivity(), paramsJson, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int statusCode, JSONObject response) {
                bannerItems.clear();

                JSONArray dataJson = response.getJSONArray("data");
                JSONObject oneJson;
                for (int i = 0; i < dataJson.size(); i++) {
                    oneJson = dataJson.getJSONObject(i);
                    BannerItem item = new BannerItem();
                    item.setPic(oneJson.getString("img"));
                    item.setJump(oneJson.getString("href"));
                    item.setTitle(oneJson.getString("title"));
                    item.setType(oneJson.getString("type"));
                    bannerItems.add(item);
                }
                // The banner holds a reference to bannerItems, so notifying it after the in-place
                // refill is enough to show the new pages.
                banner.notifyDataSetChanged();
            }

            @Override
            public void requestFailure(int statusCode, String errorMsg) {
                // Only a 504 is handled here; other failures keep whatever banner pages are
                // already shown.
                if (504 == statusCode) {
                    //token过期，需要重新登陆
                    openRelogin();
                }
            }
        });
    }
}
