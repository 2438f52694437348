/*
 * Shows a paged list of apprentice requests awaiting review and lets the user reject, accept or
 * delete each one. getData reads the stored token, posts a paged request and fills
 * apprenticeItems, which the adapter displays. A call that passes a refresh layout replaces the
 * list; a call that passes null appends to it. The resume and show events, the two tab buttons,
 * pull-to-refresh, each successful review action and scrolling to the bottom all lead into
 * getData. onCreate must create apprenticeItems before onViewCreated builds the adapter on it, and
 * the tab handlers need that adapter to exist.
 */
package com.dranoto.teacher.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseFragment;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.intf.OnCustomClickListener;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.login.LoginActivity;
import com.dranoto.own.Hh0002_Own_userinfo.Hh0002_GetPersonalInfoActivity;
import com.dranoto.own.intf.OnRecyclerViewItemGetPersonListener;
import com.dranoto.teacher.adapter.Hh11023_ApprenticeToBeAuditedAdapter;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickAccpectListener;
import com.dranoto.teacher.intf.OnRecyclerViewItemClickDelListener;
import com.dranoto.teacher.model.ApprenticeItem;
import com.dranoto.utils.Api;
import com.dranoto.utils.DialogEnsureUtiles;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

import java.util.ArrayList;

public class Hh11023_ApprenticeToBeAuditedFragment extends BaseFragment implements OnRecyclerViewItemClickListener{

    @Bind(R.id.recyclerView_all)
    RecyclerView recyclerView;
    @Bind(R.id.benefit_month)
    TextView    benefitMonthView;
    @Bind(R.id.benefit_all)
    TextView    benefitAllView;

    @Bind(R.id.swipeRefreshLayout_all)
    SwipeRefreshLayout  swipeRefreshLayout;         //swiperefreshlayout
    @Bind(R.id.noDataLayout_contribution_all)
    RelativeLayout noDataLayout;

    /**
     * The adapter receives this list in onViewCreated, so every change made here needs a
     * notifyDataSetChanged before the screen shows it.
     */
    private ArrayList<ApprenticeItem> apprenticeItems;

    private Hh11023_ApprenticeToBeAuditedAdapter      adapter;

    /**
     * Tab index from the "pos" argument. onCreate maps 0 to "all" and 1 to "month", and leaves
     * order at "all" for any other value.
     */
    private int position = 0;
    String order = "all";   //排序方法
    /**
     * Passing the index through arguments lets the system recreate the fragment with the same tab,
     * and onCreate reads it back under the same "pos" key.
     */
    public static Hh11023_ApprenticeToBeAuditedFragment getInstance(int position){
        Hh11023_ApprenticeToBeAuditedFragment f = new Hh11023_ApprenticeToBeAuditedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("pos",position);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    @Override
    public void onResume() {
        super.onStart();
        // Reloads from offset 0 on every resume, and passing the refresh layout makes the reply
        // replace the list rather than extend it.
        getData(0,20,swipeRefreshLayout);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched by show and hide is not resumed again, so becoming visible triggers
        // the same first-page reload.
        if (!hidden)
            getData(0,20,swipeRefreshLayout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args=getArguments();
        if(args!=null) {
            position = args.getInt("pos");
            switch (position){
                case 0:
                    order = "all";
                    break;
                case 1:
                    order = "month";
                    break;
            }
        }
        // The null check keeps an existing list object, so any adapter already holding it stays
        // valid; clear then starts it empty.
        if(apprenticeItems==null){
            apprenticeItems=new ArrayList<>();
        }
        apprenticeItems.clear();
    }
    /**
     * Paints both tabs as unselected, then highlights the one at position. Index 0 is the month
     * tab and 1 the all tab, following the array order, so position must be 0 or 1.
     */
    private void  selectTab(int position){
        TextView[] tabViews = {benefitMonthView,benefitAllView};
        for (int i = 0; i < tabViews.length; i++) {
            TextView textView = tabViews[i];
            textView.setBackgroundResource(R.drawable.btn_shape_main);
            textView.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        tabViews[position].setBackgroundResource(R.drawable.btn_shape);
        tabViews[position].setTextColor(Color.WHITE);
    }
    @OnClick(R.id.benefit_month)
    public void benefitMonth(View view){
        // Clearing and notifying before the request empties the screen at once, so rows from the
        // other tab do not stay visible while the reply is awaited.
        order = "month";
        apprenticeItems.clear();
        adapter.notifyDataSetChanged();
        selectTab(0);

        getData(0,20, swipeRefreshLayout);
    }
    @OnClick(R.id.benefit_all)
    public void benefitAll(View view){

        order = "all";
        apprenticeItems.clear();
        adapter.notifyDataSetChanged();
        selectTab(1);

        getData(0,20, swipeRefreshLayout);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,R.color.colorPrimary);

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);

        // Shows the spinner immediately. getData's success and failure callbacks turn it off,
        // because swipeRefreshLayout is passed as refreshLayout.
        swipeRefreshLayout.setRefreshing(true);

        apprenticeItems.clear();

        getData(0,20,swipeRefreshLayout);                   //数据加载
        // The adapter gets apprenticeItems itself, so rows that getData adds appear after
        // notifyDataSetChanged.
        adapter = new Hh11023_ApprenticeToBeAuditedAdapter(getActivity(), apprenticeItems);

        recyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Records the direction of the last scroll step. More rows are then loaded only after
            // a downward drag, not when the list settles after scrolling up.
            boolean isSlidingDown =false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // For example, with 20 rows loaded, row index 19 visible and the last move
                    // downward, getData(20, 20, null) asks for rows from offset 20. The null
                    // layout keeps the existing rows, so the reply is appended.
                    int lastVisibleItemPosition = manager.findLastVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    // lastVisibleItemPosition  当前显示的最后一个
                    // itemCount   总item数

                    if (lastVisibleItemPosition == (itemCount-1) && isSlidingDown) {
                        getData(itemCount,20,null);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx="+dx+"---dy="+dy);
                // 向下滚动  dy > 0
                if(dy>0){
                    isSlidingDown = true;
                }else{
                    isSlidingDown = false;
                }
            }
        });
        //点击条目
        adapter.setOnRecyclerViewItemGetPersonClickListener(new OnRecyclerViewItemGetPersonListener() {
            @Override
            public void onRecyclerViewItemGetPerson(View view, int position) {
                // position indexes apprenticeItems directly, so it must match the adapter's row
                // order; the tapped row's suid is sent as "uid" to the profile screen.
                String suid = apprenticeItems.get(position).getSuid();
                Bundle bundle = new Bundle();
                bundle.putString("uid",suid);
                bundle.putString("key","key");
                openActivity(Hh0002_GetPersonalInfoActivity.class, bundle);
            }
        });
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // The id is captured before the dialog opens. The confirm callback sends it with a
                // token read at confirmation time. On success it shows the spinner and reloads the
                // first page, so the list follows the server state.
                final String id=apprenticeItems.get(position).getId();
                DialogEnsureUtiles.showConfirm(getActivity(), "确定驳回吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String value) {
                        String token = (String) SharePrefsUtils.get(getActivity(),"user","token","");
                        JSONObject object0=new JSONObject();
                        object0.put("token",token);
                        object0.put("id",id);
                        Api.refuseTeacherRequest(getActivity(),object0, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int ret, JSONObject respond) {
                                toast("驳回成功");
                                swipeRefreshLayout.setRefreshing(true);
                                getData(0,20,swipeRefreshLayout);
                            }

                            @Override
                            public void requestFailure(int errcode, String errmsg) {
                                toast(errmsg);
                                // Error code 504 is handled as an expired session: after the
                                // message, the relogin screen opens and the hosting activity
                                // finishes.
                                if (504==errcode){
                                    // 重新登录
                                    openActivity(Hh000_ReloginActivity.class);
                                    getActivity().finish();
                                }
                            }
                        });

                    }
                });


            }


        });
        adapter.setOnRecyclerViewItemClickAccpectListener(new OnRecyclerViewItemClickAccpectListener() {
            @Override
            public void onRecyclerViewItemClickAccpectClass(View view, int position) {
                // Same confirm-then-request sequence as rejection, but sent through
                // accpectTeacherRequest, with the same first-page reload on success and the same
                // 504 handling.
                final String id=apprenticeItems.get(position).getId();
                DialogEnsureUtiles.showConfirm(getActivity(), "确定通过吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String value) {
                        String token = (String) SharePrefsUtils.get(getActivity(),"user","token","");
                        JSONObject object0=new JSONObject();
                        object0.put("token",token);
                        object0.put("id",id);
                        Api.accpectTeacherRequest(getActivity(),object0, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int ret, JSONObject respond) {
                                toast("通过成功");
                                swipeRefreshLayout.setRefreshing(true);
                                getData(0,20,swipeRefreshLayout);
                            }

                            @Override
                            public void requestFailure(int errcode, String errmsg) {
                                toast(errmsg);
                                if (504==errcode){
                                    // 重新登录
                                    openActivity(Hh000_ReloginActivity.class);
                                    getActivity().finish();
                                }
                            }
                        });

                    }
                });
            }
        });
        adapter.setOnRecyclerViewItemClickDelListener(new OnRecyclerViewItemClickDelListener() {
            @Override
            public void onRecyclerViewItemClickDelClass(View view, int position) {
                // Same sequence again for deletion through deleteTeacherRequest, ending with the
                // same reload or relogin.
                final String id=apprenticeItems.get(position).getId();

                DialogEnsureUtiles.showConfirm(getActivity(), "确定删除吗？", new OnCustomClickListener() {
                    @Override
                    public void onClick(String value) {
                        String token = (String) SharePrefsUtils.get(getActivity(),"user","token","");
                        JSONObject object0=new JSONObject();
                        object0.put("token",token);
                        object0.put("id",id);
                        Api.deleteTeacherRequest(getActivity(),object0, new OnRequestDataListener() {
                            @Override
                            public void requestSuccess(int ret, JSONObject respond) {
                                toast("删除成功");
                                swipeRefreshLayout.setRefreshing(true);
                                getData(0,20,swipeRefreshLayout);
                            }

                            @Override
                            public void requestFailure(int errcode, String errmsg) {
                                toast(errmsg);
                                if (504==errcode){
                                    // 重新登录
                                    openActivity(Hh000_ReloginActivity.class);
                                    getActivity().finish();
                                }
                            }
                        });

                    }
                });
            }
        });

    }
    //获取数据
    private void getData(int start, int limit, final SwipeRefreshLayout refreshLayout) {
        // Both token and userId must be non-empty. If either is missing, the login screen opens
        // and no request is sent.
        String token = (String) SharePrefsUtils.get(getContext(), "user", "token", "");
        String userId = (String) SharePrefsUtils.get(getContext(), "user", "userId", "");
        if (StringUtils.isEmpty(token)||StringUtils.isEmpty(userId)){
            openActivity(LoginActivity.class);
            return;
        }
        JSONObject object = new JSONObject();
        object.put("token",token);
        // limit_begin is the offset of the first row and limit_num the page size. Callers pass 0
        // and 20 for a fresh page, or the current item count and 20 for the next page.
        object.put("limit_begin",start);
        object.put("limit_num",limit);

        Api.getTecherRequestList(getContext(), object, new OnRequestDataListener() {
            @Override
            public void requestSuccess(int ret, JSONObject respond) {
                // A non-null refreshLayout marks a full reload: the spinner stops and old rows are
                // cleared before new ones are added. A null value marks a next-page load, which
                // keeps the existing rows.
                if (refreshLayout!=null){
                    refreshLayout.setRefreshing(false);
                    apprenticeItems.clear();
                }
                // Each element of the data array becomes one ApprenticeItem, and the nickname
                // field is stored as user_nicename.
                JSONArray msg = respond.getJSONArray("data");
                for (int i=0;i<msg.size();i++){
                    JSONObject object1 = msg.getJSONObject(i);
                    ApprenticeItem item = new ApprenticeItem();
                    item.setId(object1.getString("id"));
                    item.setSuid(object1.getString("suid"));
                    item.setAvatar(object1.getString("avatar"));
                    item.setUser_nicename(object1.getString("nickname"));
                    apprenticeItems.add(item);
                }

                adapter.notifyDataSetChanged();
                if (alive){
                    // The placeholder shows only when no rows remain after this reply, for example
                    // when a full reload returns an empty data array.
                    noDataLayout.setVisibility(apprenticeItems.size()==0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void requestFailure(int errcode, String errmsg) {
                // Views change only while alive is set. The relogin redirect below runs either
                // way while the fragment is attached.
                if (alive){
                    if (refreshLayout!=null)refreshLayout.setRefreshing(false);
                    if (apprenticeItems.size()==0){
                        noDataLayout.setVisibility(View.VISIBLE);
                    }else{
                        noDataLayout.setVisibility(View.GONE);
                    }
                }
                // The getActivity check matters once the fragment is detached, because getActivity
                // then returns null and finish could not be called.
                if (504==errcode && getActivity()!=null){
                    // 重新登录
                    openActivity(Hh000_ReloginActivity.class);
                    getActivity().finish();
                }
            }
        });
    }
    //刷新
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh reloads the first page and passes the layout, so getData's callbacks
            // stop its spinner.
            getData(0,20,swipeRefreshLayout);
        }
    };
    @Override
    public int getLayoutResource() {
        // Supplies the layout that holds the ids the view binder looks up.
        return R.layout.hh11023_fragment_apprentice;
    }
}
