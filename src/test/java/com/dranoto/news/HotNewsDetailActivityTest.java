package com.dranoto.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.news.activity.Hh0004_HotNewsActivity;
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.utils.SharePrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotNewsDetailActivityTest {

    @Before
    public void logIn() {
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "token", "tok");
        SharePrefsUtils.put(RuntimeEnvironment.getApplication(), "user", "userId", "7");
    }

    /** Job 6: a hot-news row opens the article; like, collect, comment, share; back returns the counts. */
    @Test
    public void readsLikesCollectsCommentsSharesAndReturnsCounts() {
        Hh0004_HotNewsActivity list = Robolectric.buildActivity(Hh0004_HotNewsActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView_hotnews_information);
        row(rows, 0).findViewById(R.id.hotnews_linear).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();

        Hh0007_HotNewsDetailActivity detail = Robolectric.buildActivity(Hh0007_HotNewsDetailActivity.class, open).setup().get();
        StandIn.awaitRequests();
        assertEquals("11", StandIn.lastRequest("Api/HotNews/getHotNewsDetail_180517").fields.get("id"));
        RecyclerView article = (RecyclerView) detail.findViewById(R.id.recyclerView_hot_news_detail);
        assertEquals(3, article.getAdapter().getItemCount());
        assertEquals("新航线开通", ((TextView) row(article, 0).findViewById(R.id.news_title)).getText().toString());

        row(article, 0).findViewById(R.id.like_linear).performClick();
        StandIn.awaitRequests();
        assertEquals("11", StandIn.lastRequest("Api/HotNews/doLike").fields.get("id"));

        detail.findViewById(R.id.release).performClick();
        StandIn.awaitRequests();
        assertEquals("11", StandIn.lastRequest("Api/HotNews/doCollect").fields.get("id"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.released).getVisibility());

        detail.findViewById(R.id.comment_on).performClick();
        ((EditText) detail.findViewById(R.id.comment_content)).setText("一路顺风");
        detail.findViewById(R.id.comment_send).performClick();
        StandIn.awaitRequests();
        assertEquals("11", StandIn.lastRequest("Api/HotNews/doReply").fields.get("nsid"));
        assertEquals("一路顺风", StandIn.lastRequest("Api/HotNews/doReply").fields.get("nature"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sheet.getContentView().findViewById(R.id.image_live_share_wechat).performClick();
        StandIn.awaitRequests();
        assertEquals("hotnews", StandIn.lastRequest("Api/Work/getShareInfo").fields.get("flag"));

        detail.findViewById(R.id.image_back).performClick();
        StandIn.awaitRequests();
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        assertEquals("122", result.getStringExtra("browse_num"));
        assertEquals("0", result.getStringExtra("posi"));
    }

    /** The row at position, scrolled into view and laid out (again once its requests are answered). */
    private static View row(RecyclerView list, int position) {
        for (int pass = 0; pass < 2; pass++) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            StandIn.awaitRequests();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
