/*
 * Covers the hot-news detail screen. One test opens it from the hot-news list with the Intent the
 * list started, then works through like, collect, comment, share and back, checking each request
 * and the returned counts. The other rewrites a saved reply to hold twenty comments. It then
 * flings the list to the end and checks that the next page is requested from offset 20. The detail
 * list holds one article row followed by one row per comment.
 */
package com.dranoto.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dranoto.R;
import com.dranoto.news.activity.Hh0004_HotNewsActivity;
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HotNewsDetailActivityTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /** A hot-news row opens the article; like, collect, comment, share; back returns the counts. */
    @Test
    public void readsLikesCollectsCommentsSharesAndReturnsCounts() {
        Hh0004_HotNewsActivity list = Robolectric.buildActivity(Hh0004_HotNewsActivity.class).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView_hotnews_information);
        // Clicking hotnews_linear in row 0 starts the detail screen, and that Intent is reused so
        // the detail sees the same extras.
        Steps.row(rows, 0).findViewById(R.id.hotnews_linear).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();

        Hh0007_HotNewsDetailActivity detail = Robolectric.buildActivity(Hh0007_HotNewsDetailActivity.class, open).setup().get();
        StandIn.awaitRequests();
        // The article opened from row 0 has the id "11".
        assertEquals("11", StandIn.lastRequest("Api/HotNews/getHotNewsDetail_180517").fields.get("id"));
        RecyclerView article = (RecyclerView) detail.findViewById(R.id.recyclerView_hot_news_detail);
        // Three rows means the article row plus two comments.
        assertEquals(3, article.getAdapter().getItemCount());
        assertEquals("新航线开通", ((TextView) Steps.row(article, 0).findViewById(R.id.news_title)).getText().toString());

        // The like control sits inside the article row, not in the bottom bar.
        Steps.click(Steps.row(article, 0).findViewById(R.id.like_linear));
        assertEquals("11", StandIn.lastRequest("Api/HotNews/doLike").fields.get("id"));

        Steps.click(detail.findViewById(R.id.release));
        assertEquals("11", StandIn.lastRequest("Api/HotNews/doCollect").fields.get("id"));
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
        // released turning visible marks the article as collected.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.released).getVisibility());

        // Here comment_content is looked up on the activity directly, not inside comment_circle as
        // on the other comment screens.
        detail.findViewById(R.id.comment_on).performClick();
        ((EditText) detail.findViewById(R.id.comment_content)).setText("一路顺风");
        Steps.click(detail.findViewById(R.id.comment_send));
        // doReply carries the article id as "nsid" and the text as "nature".
        assertEquals("11", StandIn.lastRequest("Api/HotNews/doReply").fields.get("nsid"));
        assertEquals("一路顺风", StandIn.lastRequest("Api/HotNews/doReply").fields.get("nature"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.share).performClick();
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(sheet.getContentView().findViewById(R.id.image_live_share_wechat));
        // The share request is tagged "hotnews", where the video screen sends "video".
        assertEquals("hotnews", StandIn.lastRequest("Api/Work/getShareInfo").fields.get("flag"));

        Steps.click(detail.findViewById(R.id.image_back));
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        Intent result = shadowOf(detail).getResultIntent();
        // Back returns "browse_num" "122" and the row position "0".
        assertEquals("122", result.getStringExtra("browse_num"));
        assertEquals("0", result.getStringExtra("posi"));
    }

    /** Scrolling to the end of twenty comments asks for the next page from comment 20. */
    @Test
    public void loadsTheNextPageOfCommentsAfterTheLoadedOnes() throws Exception {
        // Reads stubs/data/news.json relative to the working directory and takes the reply object
        // for the detail path.
        JSONObject reply = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/data/news.json")), StandardCharsets.UTF_8))
                .getJSONObject("Api/HotNews/getHotNewsDetail_180517");
        JSONObject detail = reply.getJSONArray("data").getJSONObject(0);
        JSONArray comments = new JSONArray();
        for (int i = 0; i < 20; i++) {
            // Each of the twenty entries is a clone of the first comment with its own id, from
            // "100" to "119". The clone keeps put from rewriting one shared object.
            JSONObject comment = detail.getJSONArray("redetails").getJSONObject(0).clone();
            comment.put("id", String.valueOf(100 + i));
            comments.add(comment);
        }
        detail.put("redetails", comments);
        // The rewritten reply is registered under a when of limit_begin "0", the first page's
        // offset.
        StandIn.put("{\"Api/HotNews/getHotNewsDetail_180517\": [{\"when\": {\"limit_begin\": \"0\"}, \"reply\": " + reply.toJSONString() + "}]}");
        Bundle news = new Bundle();
        news.putString("id", "11");
        news.putString("posi", "0");
        Hh0007_HotNewsDetailActivity activity = Robolectric.buildActivity(Hh0007_HotNewsDetailActivity.class,
                new Intent().putExtras(news)).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) activity.findViewById(R.id.recyclerView_hot_news_detail);
        // One article row plus the twenty comments gives 21.
        assertEquals(1 + 20, rows.getAdapter().getItemCount());

        // A fling of 20000 px/s, followed by five seconds of main-looper time, scrolls the list to
        // its last row, which triggers the next page.
        rows.fling(0, 20000);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        StandIn.awaitRequests();
        // The next page starts at "20", the count of comments already loaded, since the first page
        // began at 0.
        assertEquals("20", StandIn.lastRequest("Api/HotNews/getHotNewsDetail_180517").fields.get("limit_begin"));
    }
}
