/*
 * Follows a media author's articles through three screens. The media list opens the author page,
 * and the author page opens an article. The article's result is fed back to the author page by
 * hand so its row count updates. A second test opens the other article screen directly with the
 * extras that screen takes. A third checks that a long press on a row holding no comment leaves
 * the list unchanged.
 */
package com.dranoto.news;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.news.activity.Hh00010_IndustryMediaArtcleDetailActivity;
import com.dranoto.news.activity.Hh00010_IndustryMediaArtcleDetailReleaseActivity;
import com.dranoto.news.activity.Hh0005_IndustryMediaActivity;
import com.dranoto.news.activity.Hh0008_IndustryAuthorHomeActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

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
public class IndustryAuthorHomeActivityTest {

    @Before
    public void logIn() {
        Steps.logIn("7");
    }

    /** Follow a media author, read an article, like, collect, comment; the counts come back to the author page. */
    @Test
    public void followsAnAuthorAndDiscussesAnArticle() {
        Hh0005_IndustryMediaActivity media = Robolectric.buildActivity(Hh0005_IndustryMediaActivity.class).setup().get();
        StandIn.awaitRequests();
        // Clicking industry_linearlayout in row 0 starts the author page, and that Intent is
        // reused to build it.
        Steps.row((RecyclerView) media.findViewById(R.id.recyclerView_industry_media_information), 0)
                .findViewById(R.id.industry_linearlayout).performClick();
        Intent openAuthor = shadowOf(media).getNextStartedActivity();

        Hh0008_IndustryAuthorHomeActivity author = Robolectric.buildActivity(Hh0008_IndustryAuthorHomeActivity.class, openAuthor).setup().get();
        StandIn.awaitRequests();
        // The author id "21" goes out as "id" on the article list request, and the reply supplies
        // the page title.
        assertEquals("21", StandIn.lastRequest("Api/MediaNews/getMediaNewsList").fields.get("id"));
        assertEquals("海事评论", ((TextView) author.findViewById(R.id.top_title)).getText().toString());
        RecyclerView articles = (RecyclerView) author.findViewById(R.id.recyclerView_author_artcle_list);
        assertEquals(3, articles.getAdapter().getItemCount());

        Steps.click(author.findViewById(R.id.img_subscribe1));
        // Subscribing carries the same author id, this time as "ouid".
        assertEquals("21", StandIn.lastRequest("Api/MediaNews/addSubscribe").fields.get("ouid"));
        assertEquals("订阅成功", ShadowToast.getTextOfLatestToast());

        // Row 1 opens article "51".
        Steps.row(articles, 1).findViewById(R.id.author_artcle_linear).performClick();
        Intent openArticle = shadowOf(author).getNextStartedActivity();
        Hh00010_IndustryMediaArtcleDetailActivity article = Robolectric
                .buildActivity(Hh00010_IndustryMediaArtcleDetailActivity.class, openArticle).setup().get();
        StandIn.awaitRequests();
        assertEquals("51", StandIn.lastRequest("Api/MediaNews/getMediaNewsDetail_180517").fields.get("id"));
        RecyclerView rows = (RecyclerView) article.findViewById(R.id.recyclerView_industry_media_artcle_detail);
        // The article list holds five rows.
        assertEquals(5, rows.getAdapter().getItemCount());

        // The like control is inside row 2, the row the long-press test also uses.
        Steps.click(Steps.row(rows, 2).findViewById(R.id.like_linear));
        assertEquals("51", StandIn.lastRequest("Api/MediaNews/doLike").fields.get("id"));

        Steps.click(article.findViewById(R.id.release));
        assertEquals("51", StandIn.lastRequest("Api/MediaNews/doCollect").fields.get("id"));

        article.findViewById(R.id.comment_on).performClick();
        ((EditText) article.findViewById(R.id.comment_circle).findViewById(R.id.comment_content)).setText("说得对");
        Steps.click(article.findViewById(R.id.comment_send));
        // The media reply carries the article id as "nmid", where hot news uses "nsid".
        assertEquals("51", StandIn.lastRequest("Api/MediaNews/doReply").fields.get("nmid"));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        Steps.click(article.findViewById(R.id.image_back));
        assertEquals(Activity.RESULT_OK, shadowOf(article).getResultCode());
        // Robolectric does not pass the result back by itself, so receiveResult hands the
        // article's result intent to the author page. That delivery is what updates row 1's browse
        // count to "152"; without it the row would keep its old value.
        shadowOf(author).receiveResult(openArticle, Activity.RESULT_OK, shadowOf(article).getResultIntent());
        assertEquals("152", ((TextView) Steps.row(articles, 1).findViewById(R.id.industry_artcle_browse)).getText().toString());
    }

    /** The copy opened from search and the collection: the article loads and is collected and shared. */
    @Test
    public void readsAnArticleFoundBySearch() {
        // This screen takes the article as "articles_id" and the author as "imid", not the "id"
        // the other article screen receives.
        Bundle found = new Bundle();
        found.putString("articles_id", "51");
        found.putString("imid", "21");
        found.putString("posi", "0");
        Hh00010_IndustryMediaArtcleDetailReleaseActivity article = Robolectric
                .buildActivity(Hh00010_IndustryMediaArtcleDetailReleaseActivity.class, new Intent().putExtras(found)).setup().get();
        StandIn.awaitRequests();
        assertEquals("51", StandIn.lastRequest("Api/MediaNews/getMediaNewsDetail_180517").fields.get("id"));
        assertEquals(5, ((RecyclerView) article.findViewById(R.id.recyclerView_industry_media_artcle_detail)).getAdapter().getItemCount());

        Steps.click(article.findViewById(R.id.release));
        assertEquals("51", StandIn.lastRequest("Api/MediaNews/doCollect").fields.get("id"));

        article.findViewById(R.id.share).performClick();
        // The share icon is clicked with performClick, so an explicit wait follows before the
        // share request is read.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.image_live_share_qzone).performClick();
        StandIn.awaitRequests();
        // Media articles tag their share request "medianews".
        assertEquals("medianews", StandIn.lastRequest("Api/Work/getShareInfo").fields.get("flag"));
    }

    /** A long press on the article's counts row, which holds no comment, leaves the article as it is. */
    @Test
    public void longPressOnTheCountsRowKeepsTheArticle() {
        Bundle open = new Bundle();
        open.putString("id", "21");
        open.putString("articles_id", "51");
        open.putString("posi", "0");
        Hh00010_IndustryMediaArtcleDetailActivity article = Robolectric
                .buildActivity(Hh00010_IndustryMediaArtcleDetailActivity.class, new Intent().putExtras(open)).setup().get();
        StandIn.awaitRequests();
        RecyclerView rows = (RecyclerView) article.findViewById(R.id.recyclerView_industry_media_artcle_detail);
        // Row 2 is the row whose like control the first test clicks, and a long press there leaves
        // all five rows in place.
        Steps.longPressRow(rows, 2);
        assertEquals(5, rows.getAdapter().getItemCount());
    }
}
