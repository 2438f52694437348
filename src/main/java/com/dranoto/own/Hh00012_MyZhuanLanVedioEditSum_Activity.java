/*
 * Lists the numbers 1 to n, where n comes from the "sum_work" extra, and returns the chosen number
 * to the calling screen. onCreate sets up a single-column RecyclerView whose adapter shares the
 * videoItems list, and populateItems fills that list. The item click listener puts the tapped
 * position plus one into the result intent and closes the screen. The scroll listener only tracks
 * scroll direction and state for logging.
 */
package com.dranoto.own;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dranoto.R;
import com.dranoto.base.BaseActivity;
import com.dranoto.home.intf.OnRecyclerViewItemClickListener;
import com.dranoto.home.model.VideoItem;
import com.dranoto.home.view.SpaceItemDecoration;

import java.util.ArrayList;

public class Hh00012_MyZhuanLanVedioEditSum_Activity extends BaseActivity {
    @Bind(R.id.recyclerView_video)
    RecyclerView recyclerView;
    @Bind(R.id.text_top_title)
    TextView titleText;
    private Hh00012_MyZhuanLanVedioEditSum_Adapter adapter;
    private ArrayList<VideoItem> videoItems;

    @OnClick(R.id.image_back)
    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        super.onCreate(savedInstanceState);
        // sum_work must be a decimal integer string; a missing extra or non-numeric text fails
        // when populateItems parses it.
        String sumWork = bundle.getString("sum_work");
        Log.e("sum_work", sumWork);
        titleText.setText("选择顺序");
        // A span count of 1 makes the grid a single column.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        recyclerView.addItemDecoration(new SpaceItemDecoration(6));
        recyclerView.setLayoutManager(layoutManager);
        videoItems = new ArrayList<>();
        // 创建adapter
        adapter = new Hh00012_MyZhuanLanVedioEditSum_Adapter(this, videoItems);
        recyclerView.setAdapter(adapter);
        populateItems(sumWork);
        // 添加事件监听器
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 设置是否向下滑动的标志
            boolean scrolledDown = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("MainViewPagerFragment", "--------onScrollStateChanged");
                // 如果是停止滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 在最底部了
                    if (layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        // 如果在向下活动
                        if (scrolledDown) {
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("MainViewPagerFragment", "--------onScrolled=dx=" + dx + "---dy=" + dy);
                // A positive dy means the list moved toward its end; zero or negative dy clears
                // the flag.
                if (dy > 0)
                    scrolledDown = true;
                else
                    // 当前状态停止活动 或者 是向上活动
                    scrolledDown = false;
            }
        });
        // 此时已经初始化完成所有的参数了
        // 添加点击事件
        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Intent intent = new Intent();
                // The returned value is 1-based, so tapping the first row returns "1".
                intent.putExtra("sum_work", String.valueOf(position + 1));
                // RESULT_OK together with the extra lets the caller read the choice in its
                // onActivityResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void populateItems(String sumWork) {
        // The count is parsed again on each pass. For "3" the loop makes items flagged "1", "2"
        // and "3", while "0" or a negative number leaves the list empty.
        for (int i = 0; i < Integer.valueOf(sumWork); i++) {
            VideoItem item = new VideoItem();
            item.setFlg(String.valueOf(i + 1));
            videoItems.add(item);
        }
        // 刷新适配器的数据显示
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.hh00012_activity_myzhuanlan_vedioedit_sum;
    }
}
