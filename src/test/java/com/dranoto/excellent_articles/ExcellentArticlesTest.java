/*
 * Robolectric tests of the posts feature, driven through Steps and StandIn. StandIn records every
 * request, so a test can read a path's fields and files with lastRequest. awaitRequests lets
 * pending responses land before rows are counted. Screens started through intents are only
 * recorded, so each test builds the next activity from the captured intent. Results are passed
 * back by hand with receiveResult.
 */
package com.dranoto.excellent_articles;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dranoto.R;
import com.dranoto.excellent_articles.activity.Hh21001_ExcellentArticlesActivity;
import com.dranoto.excellent_articles.activity.Hh21001_ExcellentArticlesVideoDetailActivity;
import com.dranoto.excellent_articles.activity.Hh21002_Img_Articles_Activity;
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailActivity;
import com.dranoto.excellent_articles.activity.Hh21005_ExcellentArticlesDetailInformActivity;
import com.dranoto.excellent_articles.activity.Hh21006_ExcellentArticlesOtherActivity;
import com.dranoto.excellent_articles.activity.Hh21007_ExcellentArticlesDetailOtherActivity;
import com.dranoto.excellent_articles.activity.Hh21008_ReportActivity;
import com.dranoto.excellent_articles.activity.Hh21009_ReportActivity;
import com.dranoto.excellent_articles.activity.Hh21010_FriendsOrPublicActivity;
import com.dranoto.excellent_articles.activity.Hh21011_Local_Video_Activity;
import com.dranoto.testsupport.StandIn;
import com.dranoto.testsupport.Steps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on the JVM under Robolectric, so activities are built, clicked and inspected without a
 * device.
 */
@RunWith(RobolectricTestRunner.class)
public class ExcellentArticlesTest {

    @Before
    public void logIn() {
        // Each test starts logged in as user "7"; the checks on which post or comment may be
        // deleted follow from that user.
        Steps.logIn("7");
    }

    /** The posts (home tile): like one, delete my own, play a video, and in a post: comment, favourite, delete my comment, report. */
    @Test
    public void browsesAndReactsToPosts() {
        // setup() drives create, start and resume; the wait then lets the first page arrive, which
        // here holds two posts.
        Hh21001_ExcellentArticlesActivity list = Robolectric.buildActivity(Hh21001_ExcellentArticlesActivity.class, new Intent()).setup().get();
        StandIn.awaitRequests();
        RecyclerView posts = (RecyclerView) list.findViewById(R.id.recyclerView_excellent_articles);
        assertEquals(2, posts.getAdapter().getItemCount());

        // The first tap sends cancelLike for post 501 and shows 4. The second tap leaves the count
        // at 4, so a repeated like must not change it again.
        Steps.click(Steps.row(posts, 0).findViewById(R.id.like_linear));
        assertEquals("501", StandIn.lastRequest("Api/WonderfulArticle/cancelLike").fields.get("waid"));
        assertEquals("4", ((TextView) Steps.row(posts, 0).findViewById(R.id.praise_num)).getText().toString());
        Steps.click(Steps.row(posts, 0).findViewById(R.id.like_linear));
        assertEquals("4", ((TextView) Steps.row(posts, 0).findViewById(R.id.praise_num)).getText().toString());
        // Row 1 is not this user's post, so its delete control is hidden.
        assertEquals(View.GONE, Steps.row(posts, 1).findViewById(R.id.delete_my_article).getVisibility());

        // Tapping the video cover starts the player with the post's video URL.
        Steps.click(Steps.row(posts, 1).findViewById(R.id.vedio_img));
        Intent video = shadowOf(list).getNextStartedActivity();
        assertEquals(Hh21001_ExcellentArticlesVideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertTrue(video.getStringExtra("url").endsWith("/deck.mp4"));

        // Deleting goes through a confirm dialog before imgtextdel is sent with the post id.
        Steps.click(Steps.row(posts, 0).findViewById(R.id.delete_my_article));
        Steps.confirm();
        assertEquals("501", StandIn.lastRequest("Api/MyInformation/imgtextdel").fields.get("id"));

        Steps.click(Steps.row(posts, 0).findViewById(R.id.comment_linear));
        // The detail screen is only recorded as an intent, so it is built here from that same
        // intent.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(Hh21005_ExcellentArticlesDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        ActivityController<Hh21005_ExcellentArticlesDetailActivity> controller =
                Robolectric.buildActivity(Hh21005_ExcellentArticlesDetailActivity.class, detailIntent).setup();
        Hh21005_ExcellentArticlesDetailActivity detail = controller.get();
        StandIn.awaitRequests();
        RecyclerView comments = (RecyclerView) detail.findViewById(R.id.recyclerView_hot_news_detail);
        assertEquals(3, comments.getAdapter().getItemCount());

        // comment_on opens the input; the reply carries the typed text as "nature" and the post id
        // as "waid".
        Steps.click(detail.findViewById(R.id.comment_on));
        ((EditText) detail.findViewById(R.id.comment_content)).setText("注意安全");
        Steps.click(detail.findViewById(R.id.comment_send));
        assertEquals("注意安全", StandIn.lastRequest("Api/WonderfulArticle/sendReply").fields.get("nature"));
        assertEquals("501", StandIn.lastRequest("Api/WonderfulArticle/sendReply").fields.get("waid"));

        // Favouriting sends doCollect and swaps in the "released" state.
        Steps.click(detail.findViewById(R.id.release));
        assertEquals("501", StandIn.lastRequest("Api/WonderfulCollect/doCollect").fields.get("id"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.released).getVisibility());

        // my comment (row 1): long press, delete, confirm
        Steps.longPressRow(comments, 1);
        Steps.deleteInSheet();
        // 9001 is the id of the comment in row 1.
        assertEquals("9001", StandIn.lastRequest("Api/WonderfulArticle/delete_article").fields.get("id"));

        Steps.click(detail.findViewById(R.id.share));
        // Share opens a popup window; its report item starts the report screen with flg "friends".
        Steps.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.report_linear));
        Intent reportIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals("friends", reportIntent.getStringExtra("flg"));
        Hh21008_ReportActivity report = Robolectric.buildActivity(Hh21008_ReportActivity.class, reportIntent).setup().get();
        ((EditText) report.findViewById(R.id.report_edit)).setText("广告");
        Steps.click(report.findViewById(R.id.btn_sign_out));
        // The report names the table "HhWonderfulArticle", then a follow-up report screen opens.
        assertEquals("HhWonderfulArticle", StandIn.lastRequest("Api/WonderfulArticle/report").fields.get("table_name"));
        assertEquals(Hh21009_ReportActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        // back: the list gets the post's counts
        Steps.click(detail.findViewById(R.id.image_back));
        // Back returns RESULT_OK with the post's row as "posi", here "0".
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals("0", shadowOf(detail).getResultIntent().getStringExtra("posi"));
    }

    /** A post opened from a notice: my comment is long-pressed and deleted. */
    @Test
    public void deletesMyCommentInAPostFromANotice() {
        // The extras are the ones a notice opens the detail with: post id, notice id and list
        // position, all as strings.
        Intent intent = new Intent().putExtra("id", "501").putExtra("msg_id", "301").putExtra("posi", "0");
        Hh21005_ExcellentArticlesDetailInformActivity detail = Robolectric.buildActivity(Hh21005_ExcellentArticlesDetailInformActivity.class, intent).setup().get();
        StandIn.awaitRequests();
        // Row 1 is the signed-in user's comment here too, so long-press offers delete.
        Steps.longPressRow((RecyclerView) detail.findViewById(R.id.recyclerView_hot_news_detail), 1);
        Steps.deleteInSheet();
        assertEquals("9001", StandIn.lastRequest("Api/WonderfulArticle/delete_article").fields.get("id"));
    }

    /** '+' › 图文: a photo, a friend @-mentioned, friends-only; the post and then its full-size photos are uploaded. */
    @Test
    public void publishesAPost() throws Exception {
        File photo = photo();
        Hh21002_Img_Articles_Activity post = Robolectric.buildActivity(Hh21002_Img_Articles_Activity.class, new Intent()).setup().get();

        GridView grid = (GridView) post.findViewById(R.id.gridView);
        // The last grid cell is the add cell; tapping it starts the album picker for a result.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent picker = shadowOf(post).getNextStartedActivityForResult().intent;
        // The picker answers with a "select_result" list of file paths; after one photo the grid
        // holds two cells.
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertEquals(2, grid.getAdapter().getCount());

        // warning_linear opens the friend list; checking row 0 mentions that friend, sent as "at"
        // "25".
        Steps.click(post.findViewById(R.id.warning_linear));
        RecyclerView friends = (RecyclerView) post.findViewById(R.id.recyclerView_hotnews_information);
        Steps.click(Steps.row(friends, 0).findViewById(R.id.fans_checkbox));

        Steps.click(post.findViewById(R.id.friends_name_linear));
        Intent visibility = shadowOf(post).getNextStartedActivityForResult().intent;
        // The visibility chooser is built from the captured intent, set to friends-only, saved,
        // and its result is handed back to the post screen.
        Hh21010_FriendsOrPublicActivity chooser = Robolectric.buildActivity(Hh21010_FriendsOrPublicActivity.class, visibility).setup().get();
        Steps.click(chooser.findViewById(R.id.recording_not));
        Steps.click(chooser.findViewById(R.id.conservation));
        shadowOf(post).receiveResult(visibility, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("仅好友可见", ((TextView) post.findViewById(R.id.friends_name)).getText().toString());

        ((EditText) post.findViewById(R.id.class_discuss_content_edit)).setText("今天靠港");
        // Publishing asks for confirmation first.
        Steps.click(post.findViewById(R.id.conservation));
        Steps.confirm();
        ApiStandIn.Request sent = StandIn.lastRequest("Api/DoPublish/publishImgtext_0726");
        assertEquals("今天靠港", sent.fields.get("content"));
        // Friends-only visibility is sent as "frd" "1".
        assertEquals("1", sent.fields.get("frd"));
        assertEquals("25", sent.fields.get("at"));
        // The photo travels as file "img0" with the post.
        assertTrue(sent.files.containsKey("img0"));
        // The full-size photo upload follows, carrying id "601".
        assertEquals("601", StandIn.lastRequest("Api/DoPublish/uploadClearPic").fields.get("id"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The result tells the caller a post was added, and the screen closes.
        assertEquals("add", shadowOf(post).getResultIntent().getStringExtra("back_flag"));
        assertTrue(post.isFinishing());
    }

    /** '+' › 图文 with no external storage: the photo can't be written, so the post isn't sent and the user is told. */
    @Test
    public void keepsAPostWhosePhotoCannotBeWritten() throws Exception {
        File photo = photo();
        // External storage points at a directory under the cache that the test never creates, so
        // saving the picked photo fails.
        ShadowEnvironment.setExternalStorageDirectory(new File(RuntimeEnvironment.getApplication().getCacheDir(), "unmounted").toPath());
        Hh21002_Img_Articles_Activity post = Robolectric.buildActivity(Hh21002_Img_Articles_Activity.class, new Intent()).setup().get();
        GridView grid = (GridView) post.findViewById(R.id.gridView);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        // The same picker flow as in publishesAPost, condensed.
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        ((EditText) post.findViewById(R.id.class_discuss_content_edit)).setText("今天靠港");
        Steps.click(post.findViewById(R.id.conservation));
        Steps.confirm();
        // No recorded request may be a publish; the post must stop before reaching the server.
        for (ApiStandIn.Request request : StandIn.requests()) {
            assertFalse(request.path.equals("Api/DoPublish/publishImgtext_0726"));
        }
        assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        // The progress dialog is dismissed and the screen stays open, so the user can try again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(post.isFinishing());
    }

    /** Who can see a post: saved unchanged, the chooser keeps the choice it was opened with. */
    @Test
    public void keepsTheVisibilityItWasOpenedWith() {
        // The chooser is opened with the current choice as "recording".
        Intent intent = new Intent().putExtra("recording", "仅好友可见");
        Hh21010_FriendsOrPublicActivity chooser = Robolectric.buildActivity(Hh21010_FriendsOrPublicActivity.class, intent).setup().get();
        Steps.click(chooser.findViewById(R.id.conservation));
        // Saving without a tap returns the same text it was opened with.
        assertEquals("仅好友可见", shadowOf(chooser).getResultIntent().getStringExtra("recording"));
    }

    /** '+' › 图文: the friend @-mentioned is sent by the list's nicename, not by user_nicename. */
    @Test
    public void mentionsAFriendByNicename() {
        Hh21002_Img_Articles_Activity post = Robolectric.buildActivity(Hh21002_Img_Articles_Activity.class, new Intent()).setup().get();
        Steps.click(post.findViewById(R.id.warning_linear));
        RecyclerView friends = (RecyclerView) post.findViewById(R.id.recyclerView_hotnews_information);
        Steps.click(Steps.row(friends, 0).findViewById(R.id.fans_checkbox));
        ((EditText) post.findViewById(R.id.class_discuss_content_edit)).setText("@大副");
        Steps.click(post.findViewById(R.id.conservation));
        Steps.confirm();
        // The typed text says "@大副", but "att" must carry the list's "nicename" value.
        assertEquals("Mate Wang", StandIn.lastRequest("Api/DoPublish/publishImgtext_0726").fields.get("att"));
    }

    /** '+' › 图文: a friend checked below the tenth row is @-mentioned as well. */
    @Test
    public void mentionsAFriendBelowTheTenthRow() {
        // Builds 11 friends F0..F10 with frid 30+i, so row 10 has frid 40.
        StringBuilder friends = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            friends.append(i == 0 ? "" : ", ").append("{\"frid\": \"").append(30 + i).append("\", \"user_nicename\": \"F")
                    .append(i).append("\", \"nicename\": \"F").append(i).append("\", \"avatar\": \"\"}");
        }
        // Replaces the friends list response for this test only.
        StandIn.put("{\"Api/MyInformation/frdsList\": {\"code\": 200, \"data\": [" + friends + "]}}");
        Hh21002_Img_Articles_Activity post = Robolectric.buildActivity(Hh21002_Img_Articles_Activity.class, new Intent()).setup().get();
        Steps.click(post.findViewById(R.id.warning_linear));
        RecyclerView list = (RecyclerView) post.findViewById(R.id.recyclerView_hotnews_information);
        // Row 10 is the eleventh row, beyond the first ten.
        Steps.click(Steps.row(list, 10).findViewById(R.id.fans_checkbox));
        ((EditText) post.findViewById(R.id.class_discuss_content_edit)).setText("靠港");
        Steps.click(post.findViewById(R.id.conservation));
        Steps.confirm();
        // The checked row's frid, 30+10, is sent as "at".
        assertEquals("40", StandIn.lastRequest("Api/DoPublish/publishImgtext_0726").fields.get("at"));
    }

    /** '+' › 视频 › 本地: a video from the album, a title, uploaded as a work. */
    @Test
    public void publishesALocalVideo() throws Exception {
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "deck.mp4");
        FileOutputStream out = new FileOutputStream(clip);
        // Four bytes are enough for the file to exist; its content is not checked.
        out.write(new byte[]{0, 0, 0, 24});
        out.close();
        Hh21011_Local_Video_Activity upload = Robolectric.buildActivity(Hh21011_Local_Video_Activity.class, new Intent()).setup().get();
        // Opening the screen starts the album picker at once, limited to video types.
        Intent album = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals("video/*", album.getType());
        // The picker returns the clip as a file Uri.
        shadowOf(upload).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        ((EditText) upload.findViewById(R.id.upload_title)).setText("甲板巡检");
        Steps.click(upload.findViewById(R.id.conservation));
        ApiStandIn.Request sent = StandIn.lastRequest("Api/Work/userUploadWorks_0719");
        assertEquals("甲板巡检", sent.fields.get("description"));
        // The clip is sent under "smeta[]" by its file name.
        assertEquals("deck.mp4", sent.files.get("smeta[]"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
    }

    /** Another user's posts (from a profile): follow, like one (once), and a post opens. */
    @Test
    public void showsAnotherUsersPosts() {
        // The profile extras: user 22, not yet followed ("0"), with name, avatar and signature.
        Intent intent = new Intent().putExtra("id", "22").putExtra("attention_status", "0")
                .putExtra("nickname", "陈轮机长").putExtra("avatar", "").putExtra("sign", "轮机长");
        Hh21006_ExcellentArticlesOtherActivity other = Robolectric.buildActivity(Hh21006_ExcellentArticlesOtherActivity.class, intent).setup().get();
        StandIn.awaitRequests();
        RecyclerView posts = (RecyclerView) other.findViewById(R.id.recyclerView_excellent_articles);
        assertEquals(2, posts.getAdapter().getItemCount());
        // Before following, only btn_follow1 shows; after addAttention for uid 22 the two buttons
        // swap.
        assertEquals(View.GONE, Steps.row(posts, 0).findViewById(R.id.btn_follow2).getVisibility());
        Steps.click(Steps.row(posts, 0).findViewById(R.id.btn_follow1));
        assertEquals("22", StandIn.lastRequest("Api/SchoolmateAss/addAttention").fields.get("uid"));
        assertEquals(View.VISIBLE, Steps.row(posts, 0).findViewById(R.id.btn_follow2).getVisibility());
        assertEquals(View.GONE, Steps.row(posts, 0).findViewById(R.id.btn_follow1).getVisibility());

        // As in the user's own list: the first like sends cancelLike for 502 and shows 6, and a
        // second tap leaves 6.
        Steps.click(Steps.row(posts, 1).findViewById(R.id.like_linear));
        assertEquals("502", StandIn.lastRequest("Api/WonderfulArticle/cancelLike").fields.get("waid"));
        assertEquals("6", ((TextView) Steps.row(posts, 1).findViewById(R.id.praise_num)).getText().toString());
        Steps.click(Steps.row(posts, 1).findViewById(R.id.like_linear));
        assertEquals("6", ((TextView) Steps.row(posts, 1).findViewById(R.id.praise_num)).getText().toString());

        Steps.click(Steps.row(posts, 1).findViewById(R.id.comment_linear));
        Intent detail = shadowOf(other).getNextStartedActivity();
        // Another user's post opens the "Other" detail, with the post id as "id".
        assertEquals(Hh21007_ExcellentArticlesDetailOtherActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("502", detail.getStringExtra("id"));
        // Building the detail makes it fetch that post and its reviews by id.
        Robolectric.buildActivity(Hh21007_ExcellentArticlesDetailOtherActivity.class, detail).setup();
        StandIn.awaitRequests();
        assertEquals("502", StandIn.lastRequest("Api/WonderfulArticle/getOneArticleAndReview_0808").fields.get("id"));
    }

    /** Another user's post: shared to QQ, the share content is asked for that post as an article. */
    @Test
    public void sharesAnotherUsersPost() {
        // The detail is opened for post 502, not yet favourited ("0").
        Intent intent = new Intent().putExtra("id", "502").putExtra("coll_status", "0");
        Hh21007_ExcellentArticlesDetailOtherActivity detail = Robolectric.buildActivity(Hh21007_ExcellentArticlesDetailOtherActivity.class, intent).setup().get();
        StandIn.awaitRequests();
        Steps.click(detail.findViewById(R.id.share));
        // The QQ item in the share popup asks getShareInfo for this post, flagged "article".
        Steps.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.image_live_share_qq));
        ApiStandIn.Request sent = StandIn.lastRequest("Api/Work/getShareInfo");
        assertEquals("502", sent.fields.get("id"));
        assertEquals("article", sent.fields.get("flag"));
    }

    /** A small photo in the app's cache, as the album picker returns it. */
    private static File photo() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "harbour.png");
        FileOutputStream out = new FileOutputStream(photo);
        // PNG is lossless, so the quality argument 100 has no effect.
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return photo;
    }
}
