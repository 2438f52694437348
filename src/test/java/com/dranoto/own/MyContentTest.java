/*
 * Walks the screens under the Me tab as user 1: subscriptions, columns and their videos, releases,
 * a released video's player, and each collection list. Before each test OwnTabs.show puts up the
 * tab. Screens are opened with OwnTabs.open from the screen before, the view to press and the
 * class expected back. Rows are reached with Steps.row, actions that need a yes go through
 * Steps.confirm or Steps.deleteInSheet, and each request is checked by API path through
 * StandIn.lastRequest.
 */
package com.dranoto.own;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity;
import com.dranoto.helper.ItemDragHelperCallback;
import com.dranoto.look.activity.Hh41002_VideoDetailActivity;
import com.dranoto.look.activity.Hh41002_VideoZoneDetailActivity;
import com.dranoto.news.activity.Hh00010_IndustryMediaArtcleDetailReleaseActivity;
import com.dranoto.news.activity.Hh00011_ThematicNewsDetailActivity;
import com.dranoto.news.activity.Hh0007_HotNewsDetailActivity;
import com.dranoto.news.activity.Hh0008_IndustryAuthorHomeActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.Hh0002_OwnMyCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_Img_ArticlesCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_NewsCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_NewsMediaCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_NewsSpecialCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_PreviousClassCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyCollection.activity.Hh0002_VideosCollectionActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.Hh0002_OwnMyReleaseActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.activity.Hh0002_Img_ArticlesReleaseActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.activity.Hh0002_VideosReleaseActivity;
import com.dranoto.own.Hh0002_Own_MyRelease.activity.Hh0002_VideosReleaseDetail;
import com.dranoto.own.Hh0002_Own_MyRelease.model.Hh0002_VideosReleaseItem;
import com.dranoto.teacher.activity.Hh11031_BeforeClassVideoPlayActivity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyContentTest {
    /**
     * Most lists here share this RecyclerView id.
     */
    private static final int LIST = R.id.recyclerView_hotnews_information;

    /**
     * The activity holding the Me tab, rebuilt before each test; the first screen of each test is
     * opened from it.
     */
    private FragmentActivity me;

    @Before
    public void openTheMeTab() {
        Steps.logIn("1");
        me = OwnTabs.show(new Hh0002_OwnFragment());
    }

    /** My subscriptions list the authors I follow; one opens the author's page. */
    @Test
    public void listsMySubscriptions() {
        Hh0002_MySubscribedActivity subscriptions = OwnTabs.open(me, me.findViewById(R.id.hh0002_own_fragment_mysub),
                Hh0002_MySubscribedActivity.class);
        RecyclerView authors = (RecyclerView) subscriptions.findViewById(LIST);
        // Two followed authors are listed; pressing row 0's industry_linearlayout starts the
        // author home with that author's id, 31.
        assertEquals(2, authors.getAdapter().getItemCount());
        Steps.click(Steps.row(authors, 0).findViewById(R.id.industry_linearlayout));
        Intent author = shadowOf(subscriptions).getNextStartedActivity();
        assertEquals(Hh0008_IndustryAuthorHomeActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("31", author.getStringExtra("id"));
    }

    /** My columns: a column is edited, its videos reordered (rows follow the new order), and a video deleted. */
    @Test
    public void editsAColumnReordersItsVideosAndDeletesOne() {
        Hh00012_MyZhuanlanActivity columns = OwnTabs.open(me, me.findViewById(R.id.hh0002_own_fragment_zhuanlan),
                Hh00012_MyZhuanlanActivity.class);
        RecyclerView columnList = (RecyclerView) columns.findViewById(R.id.recyclerView_my_zhuanlan);
        // Row 0 is the column edited; its button_edit opens the edit screen filled with its title.
        Hh00012_MyZhuanLanEdit_Activity edit = OwnTabs.open(columns, Steps.row(columnList, 0).findViewById(R.id.button_edit),
                Hh00012_MyZhuanLanEdit_Activity.class);
        assertEquals("轮机入门", ((TextView) edit.findViewById(R.id.title_zl)).getText().toString());
        ((TextView) edit.findViewById(R.id.title_zl)).setText("轮机进阶");
        // Saving needs a confirm; the request then carries column 41, the new title and is_pay 0,
        // and the toast reports success.
        Steps.click(edit.findViewById(R.id.conservation));
        Steps.confirm();
        assertEquals("41", StandIn.lastRequest("Api/VideoColumn/editColumn").fields.get("id"));
        assertEquals("轮机进阶", StandIn.lastRequest("Api/VideoColumn/editColumn").fields.get("title"));
        assertEquals("0", StandIn.lastRequest("Api/VideoColumn/editColumn").fields.get("is_pay"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Hh00013_MyZhuanlanListActivity videos = OwnTabs.open(columns, Steps.row(columnList, 0).findViewById(R.id.item_linear_news_container),
                Hh00013_MyZhuanlanListActivity.class);
        RecyclerView list = (RecyclerView) videos.findViewById(R.id.recyclerView_video);
        // onMove is called directly on a new ItemDragHelperCallback with the view holders of rows
        // 0 and 1, in place of a drag gesture.
        new ItemDragHelperCallback().onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        // The order request is awaited; after the move video 52 has place 1 and 51 has place 2, so
        // row 0 now opens video 52.
        StandIn.awaitRequests();
        assertEquals("[{\"52\":\"1\",\"51\":\"2\"}]", StandIn.lastRequest("Api/VideoColumn/videoListOrder").fields.get("videos"));
        Steps.click(Steps.row(list, 0).findViewById(R.id.linear_item_home_latest_container_zhuanlan));
        Intent detail = shadowOf(videos).getNextStartedActivity();
        assertEquals(Hh41002_VideoZoneDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("52", detail.getStringExtra("vid"));

        // Row 1 is now video 51; its video_edit opens the edit screen for it.
        Hh00012_MyZhuanLanVedioEdit_Activity videoEdit = OwnTabs.open(videos, Steps.row(list, 1).findViewById(R.id.video_edit),
                Hh00012_MyZhuanLanVedioEdit_Activity.class);
        assertEquals("主机结构", ((TextView) videoEdit.findViewById(R.id.detail_zl)).getText().toString());
        // Deleting needs a confirm; it sends work 51 with video_id 501, shows a toast and finishes
        // the edit screen.
        Steps.click(videoEdit.findViewById(R.id.del_my_column_vedio));
        Steps.confirm();
        assertEquals("51", StandIn.lastRequest("Api/MyInformation/delOneWork_0808").fields.get("id"));
        assertEquals("501", StandIn.lastRequest("Api/MyInformation/delOneWork_0808").fields.get("video_id"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(videoEdit.isFinishing());
    }

    /** My releases: a video is deleted after a long press and a confirm; a picture post is deleted. */
    @Test
    public void deletesMyReleases() {
        Hh0002_OwnMyReleaseActivity releases = OwnTabs.open(me, me.findViewById(R.id.hh0002_own_fragment_myrelease),
                Hh0002_OwnMyReleaseActivity.class);
        Hh0002_VideosReleaseActivity videos = OwnTabs.open(releases, releases.findViewById(R.id.linear_videos_container),
                Hh0002_VideosReleaseActivity.class);
        RecyclerView videoList = (RecyclerView) videos.findViewById(LIST);
        assertEquals(1, videoList.getAdapter().getItemCount());
        // The one released video is deleted from the sheet that a long press on row 0 brings up;
        // its request carries work 61 and video 601.
        Steps.longPressRow(videoList, 0);
        Steps.deleteInSheet();
        assertEquals("61", StandIn.lastRequest("Api/MyInformation/delOneWork_0808").fields.get("id"));
        assertEquals("601", StandIn.lastRequest("Api/MyInformation/delOneWork_0808").fields.get("video_id"));

        Hh0002_Img_ArticlesReleaseActivity posts = OwnTabs.open(releases, releases.findViewById(R.id.linear_img_articles_container),
                Hh0002_Img_ArticlesReleaseActivity.class);
        RecyclerView postList = (RecyclerView) posts.findViewById(LIST);
        assertEquals("日出时分的甲板", ((TextView) Steps.row(postList, 0).findViewById(R.id.friends_title)).getText().toString());
        // A post has its own delete button; after the confirm the request carries post 71.
        Steps.click(Steps.row(postList, 0).findViewById(R.id.friends_delete));
        Steps.confirm();
        assertEquals("71", StandIn.lastRequest("Api/MyInformation/imgtextdel").fields.get("id"));
    }

    /** A released video plays and its seek bar follows the played time. */
    @Test
    public void releasedVideoSeekBarFollowsPlayback() {
        // The detail gets its item straight from a hand-built Hh0002_VideosReleaseItem under
        // "videoItem", with only the fields set here.
        Hh0002_VideosReleaseItem item = new Hh0002_VideosReleaseItem();
        item.setId("61");
        item.setUid("1");
        item.setLikes("3");
        item.setPlay_url("http://example.com/601.mp4");
        Bundle extras = new Bundle();
        extras.putSerializable("videoItem", item);
        Hh0002_VideosReleaseDetail detail = Robolectric.buildActivity(Hh0002_VideosReleaseDetail.class,
                new Intent().putExtras(extras)).setup().get();
        StandIn.awaitRequests();
        SeekBar seekBar = (SeekBar) detail.findViewById(R.id.player_seek_bar);
        assertEquals(0, seekBar.getProgress());
        // One second of looper time lets the player's progress updates run, so the bar has to move
        // off 0.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(seekBar.getProgress() > 0);
    }

    /** My collections: each list shows what I collected, and its row opens the detail. */
    @Test
    public void eachCollectionOpensItsDetail() {
        Hh0002_OwnMyCollectionActivity hub = OwnTabs.open(me, me.findViewById(R.id.hh0002_own_fragment_mycollection),
                Hh0002_OwnMyCollectionActivity.class);
        // Each call opens one collection from the same hub, presses row 0 and checks the detail
        // screen and id; the extra's key and the row view differ per detail.
        assertOpens(hub, R.id.linear_news_container, Hh0002_NewsCollectionActivity.class, LIST, R.id.hotnews_linear,
                Hh0007_HotNewsDetailActivity.class, "id", "81");
        assertOpens(hub, R.id.linear_meidanews_container, Hh0002_NewsMediaCollectionActivity.class, LIST, R.id.hotnews_linear,
                Hh00010_IndustryMediaArtcleDetailReleaseActivity.class, "articles_id", "82");
        assertOpens(hub, R.id.linear_specialnews_container, Hh0002_NewsSpecialCollectionActivity.class, LIST, R.id.hotnews_linear,
                Hh00011_ThematicNewsDetailActivity.class, "thematic_news_id", "83");
        assertOpens(hub, R.id.linear_previous_container, Hh0002_PreviousClassCollectionActivity.class,
                R.id.recyclerView_before_class_vedio_list, R.id.before_class_img, Hh11031_BeforeClassVideoPlayActivity.class, "bcid", "91");
        assertOpens(hub, R.id.linear_img_articles_container, Hh0002_Img_ArticlesCollectionActivity.class, LIST, R.id.comment_linear,
                Hh21005_ExcellentArticlesDetailActivity.class, "id", "92");
        assertOpens(hub, R.id.linear_videos_container, Hh0002_VideosCollectionActivity.class, LIST,
                R.id.linear_item_home_latest_container, Hh41002_VideoDetailActivity.class, "id", "93");
    }

    /**
     * hubRow is the hub view that opens screen; list and row locate the view pressed in row 0;
     * detail, extra and id are what the started intent must hold.
     */
    private static void assertOpens(Activity hub, int hubRow, Class<? extends Activity> screen, int list, int row,
                                    Class<? extends Activity> detail, String extra, String id) {
        // The hub stays open across calls, so each collection is opened from it anew.
        Activity collection = OwnTabs.open(hub, hub.findViewById(hubRow), screen);
        Steps.click(Steps.row((RecyclerView) collection.findViewById(list), 0).findViewById(row));
        // getNextStartedActivity gives the start that the row click recorded on this collection
        // screen.
        Intent intent = shadowOf(collection).getNextStartedActivity();
        assertEquals(detail.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra(extra));
    }
}
