/*
 * Runs the search hub. The user types a keyword and taps search, and the screen asks the server
 * for a hit count in each content category. It then shows a row with the count for each category
 * whose count is not the string "0", and hides the other rows together with their dividers.
 * Tapping a row opens that category's list activity, passing the keyword box's current text under
 * the bundle key "key". search() sends a request only when both a stored token and a stored userId
 * are non-empty. The view fields must be bound before any handler or callback touches them.
 */
package com.dranoto.search.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dranoto.Hh000_ReloginActivity;
import com.dranoto.R;
import com.dranoto.base.BaseEditActivity;
import com.dranoto.intf.OnRequestDataListener;
import com.dranoto.utils.Api;
import com.dranoto.utils.SharePrefsUtils;
import com.dranoto.utils.StringUtils;

public class Hh51012_SearchSquareActivity extends BaseEditActivity {

    /**
     * The single source of the keyword: search() reads it once per tap, and each row handler reads
     * it again at the moment the row is tapped.
     */
    @Bind(R.id.edit_input_keyword)
    EditText keywordInput;
    //新闻资讯
    private String hotnewsCount;
    //招聘信息
    private String recruitCount;
    //求职信息
    private String jobCount;
    //船时信息
    private String shipCount;
    //船时问答
    private String shipQaCount;
    //朋友圈
    private String articleCount;
    //直播
    private String channelCount;
    /**
     * Video hit count copied from the response's videos_count, kept as the raw string so it can be
     * shown as-is and compared against "0".
     */
    private String videosCount;
    //用户
    private String userCount;
    /**
     * The friends-cycle row; search() shows or hides it based on article_count.
     */
    @Bind(R.id.friends_cycle_linear)
    LinearLayout friendsCycleLinear;
    /**
     * Closes the screen with no further action.
     */
    @OnClick(R.id.image_back)
    public void back(View v){
        finish();
    }
    //新闻资讯
    @OnClick(R.id.news_information_linear)
    public void news_information_linear(View v){
        // Each tap builds a fresh bundle, so no extras carry over from an earlier tap.
        Bundle bundle=new Bundle();
        // This reads the box at tap time, not searchKeyword, so text edited after a search is what
        // the list screen receives; an empty box passes an empty string.
        bundle.putString("key",keywordInput.getText().toString());
        // Hands the bundle and the list activity class to openActivity; this screen stays open
        // beneath the new one.
        openActivity(Hh51002_NewsListActivity.class,bundle);
    }
    //新闻媒体
    @OnClick(R.id.news_media_linear)
    public void news_media_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        openActivity(Hh51002_NewsMediaListActivity.class,bundle);
    }
    //行业新闻
    @OnClick(R.id.news_industry_linear)
    public void news_industry_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        // The industry-news row opens its own list class, although it is counted from
        // newsspecial_count.
        openActivity(Hh51002_NewsSpeListActivity.class,bundle);
    }
    //招聘资讯
    @OnClick(R.id.recruit_information_linear)
    public void recruit_information_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        openActivity(Hh51003_RecruitListActivity.class,bundle);
    }
    //求职信息
    @OnClick(R.id.job_information_linear)
     public void job_information_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        openActivity(Hh51004_GetJobListActivity.class,bundle);
    }
    //船时信息
    @OnClick(R.id.ship_time_information_linear)
    public void ship_time_information_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        openActivity(Hh51005_ShipTimeListActivity.class,bundle);
    }
    //船时问答
    @OnClick(R.id.question_answer_linear)
    public void question_answer_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        openActivity(Hh51006_QuestionAndAnswerListActivity.class,bundle);
    }
    //朋友圈
    @OnClick(R.id.friends_cycle_linear)
    public void friends_cycle_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        // The friends-cycle row opens the friends-cycle list with the same "key" extra as the
        // other rows.
        openActivity(Hh51007_FriendsCycleListActivity.class,bundle);
    }
    //视频
    @OnClick(R.id.video_linear)
    public void video_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        openActivity(Hh51008_VideoListActivity.class,bundle);
    }
    //直播
    @OnClick(R.id.living_linear)
    public void living_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        openActivity(Hh51009_LivingListActivity.class,bundle);
    }
    //用户
    @OnClick(R.id.users_linear)
    public void users_linear(View v){
        Bundle bundle=new Bundle();
        bundle.putString("key",keywordInput.getText().toString());
        // The users row is the last category handler; all of them differ only in the activity
        // class they open.
        openActivity(Hh51010_UserListActivity.class,bundle);
    }



    /**
     * Supplies the layout this activity inflates; every id bound below must exist in it.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.hh51001_activity_search_square;
    }
    /**
     * Set on each search tap and sent as the request's "key"; the row handlers do not read it.
     */
    private String  searchKeyword;
    /**
     * The eleven divider views always follow their row's visibility, so a hidden row leaves no
     * extra separator line.
     */
    @Bind(R.id.a)
    View newsInformationDivider;
    @Bind(R.id.b)
    View newsMediaDivider;
    @Bind(R.id.c)
    View newsIndustryDivider;
    @Bind(R.id.d)
    View recruitInformationDivider;
    @Bind(R.id.e)
    View jobInformationDivider;
    @Bind(R.id.f)
    View shipTimeInformationDivider;
    @Bind(R.id.g)
    View questionAnswerDivider;
    @Bind(R.id.h)
    View friendsCycleDivider;
    @Bind(R.id.i)
    View livingDivider;
    @Bind(R.id.j)
    View videoDivider;
    @Bind(R.id.k)
    View usersDivider;
    /**
     * Rows sit inside this container, which is made visible only once a search has succeeded.
     */
    @Bind(R.id.search_items)
    LinearLayout searchItems;
    /**
     * Checks the keyword, then checks the stored credentials, then sends one search request. The
     * callbacks fill the counts and show or hide the rows.
     */
    @OnClick(R.id.btn_search)
    public void search(View v){
        searchKeyword=keywordInput.getText().toString();
        // Empty input sends no request: the user gets a toast message and the soft keyboard is
        // hidden.
        if(StringUtils.isEmpty(searchKeyword)){
            toast("\u8bf7\u8f93\u5165\u8981\u641c\u7d22\u7684\u5185\u5bb9");
            // The input method service is fetched from the application context and only used to
            // close the keyboard for the input box's window.
            InputMethodManager imm =
                    (InputMethodManager) getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
        }else{
            // A missing preference yields the default "", which the check below treats as not
            // logged in.
            String token = (String) SharePrefsUtils.get(this, "user", "token", "");
            String userId = (String) SharePrefsUtils.get(this, "user", "userId", "");
            // If either value is empty, nothing happens at all: no request, no toast and no
            // keyboard change.
            if (!StringUtils.isEmpty(token) && !StringUtils.isEmpty(userId)) {
                // The request body carries only the token and the keyword; userId gates the call
                // but is not sent.
                JSONObject object = new JSONObject();
                object.put("token", token);
                object.put("key", searchKeyword);
                Api.search(this, object, new OnRequestDataListener() {
                    @Override
                    public void requestSuccess(int code, JSONObject response) {
                        // Every count below is read from this "data" object; a response without it
                        // makes the following getString calls throw.
                        JSONObject data=response.getJSONObject("data");
                        //新闻资讯
                        hotnewsCount=data.getString("hotnews_count");
                        //招聘信息
                        recruitCount=data.getString("recruit_count");
                        //求职信息
                        jobCount=data.getString("job_count");
                        //船时信息
                        shipCount=data.getString("ship_count");
                        //船时问答
                        shipQaCount=data.getString("shipqa_count");
                        //朋友圈
                        articleCount=data.getString("article_count");
                        //直播频道
                        channelCount=data.getString("channel_count");
                        //视频
                        videosCount=data.getString("videos_count");
                        //用户
                        userCount=data.getString("user_count");
                        // Shows the rows container; each row's own visibility is then set from its
                        // count.
                        searchItems.setVisibility(View.VISIBLE);

                            // Both news sub-counts are written without being stored in fields, and
                            // each is read again from data for its visibility.
                            newsIndustryText.setText(data.getString("newsspecial_count"));
                            newsMediaText.setText(data.getString("newsmedia_count"));
                            // Only the exact string "0" hides a row. For example, "0" gives GONE
                            // and "12" gives VISIBLE, while "00" or a missing key (null) also
                            // gives VISIBLE.
                            newsInformationLinear.setVisibility("0".equals(hotnewsCount)?View.GONE:View.VISIBLE);
                            newsInformationDivider.setVisibility("0".equals(hotnewsCount)?View.GONE:View.VISIBLE);
                            newsMediaLinear.setVisibility("0".equals(data.getString("newsmedia_count"))?View.GONE:View.VISIBLE);
                            newsMediaDivider.setVisibility("0".equals(data.getString("newsmedia_count"))?View.GONE:View.VISIBLE);
                            newsIndustryLinear.setVisibility("0".equals(data.getString("newsspecial_count"))?View.GONE:View.VISIBLE);
                            newsIndustryDivider.setVisibility("0".equals(data.getString("newsspecial_count"))?View.GONE:View.VISIBLE);

                        //招聘信息
                        if("0".equals(recruitCount)){
                            // The recruitment row and its divider are hidden together, so a
                            // zero-count row never leaves a stray divider behind.
                            recruitInformationLinear.setVisibility(View.GONE);
                            recruitInformationDivider.setVisibility(View.GONE);
                        }else{
                            recruitInformationLinear.setVisibility(View.VISIBLE);
                            recruitInformationDivider.setVisibility(View.VISIBLE);
                        }
                        //求职信息
                        if("0".equals(jobCount)){
                            jobInformationLinear.setVisibility(View.GONE);
                            jobInformationDivider.setVisibility(View.GONE);
                        }else{
                            jobInformationLinear.setVisibility(View.VISIBLE);
                            jobInformationDivider.setVisibility(View.VISIBLE);
                        }
                        //船时信息
                        if("0".equals(shipCount)){
                            shipTimeInformationLinear.setVisibility(View.GONE);
                            shipTimeInformationDivider.setVisibility(View.GONE);
                        }else{
                            shipTimeInformationLinear.setVisibility(View.VISIBLE);
                            shipTimeInformationDivider.setVisibility(View.VISIBLE);
                        }
                        //船时问答
                        if("0".equals(shipQaCount)){
                            questionAnswerLinear.setVisibility(View.GONE);
                            questionAnswerDivider.setVisibility(View.GONE);
                        }else{
                            questionAnswerLinear.setVisibility(View.VISIBLE);
                            questionAnswerDivider.setVisibility(View.VISIBLE);
                        }
                        //朋友圈
                            friendsCycleLinear.setVisibility("0".equals(articleCount)?View.GONE:View.VISIBLE);
                            // The divider repeats the row's test so the two always end up in the
                            // same state.
                            friendsCycleDivider.setVisibility("0".equals(articleCount)?View.GONE:View.VISIBLE);
                        //直播频道
                            livingLinear.setVisibility("0".equals(channelCount)?View.GONE:View.VISIBLE);
                            // The live-channel row is controlled by channel_count with the same
                            // exact-"0" test.
                            livingDivider.setVisibility("0".equals(channelCount)?View.GONE:View.VISIBLE);
                        //视频
                            videoLinear.setVisibility("0".equals(videosCount)?View.GONE:View.VISIBLE);
                            // The video row and divider are hidden together when videos_count is
                            // exactly "0".
                            videoDivider.setVisibility("0".equals(videosCount)?View.GONE:View.VISIBLE);
                        //用户
                        if("0".equals(userCount)){
                            // The users row uses the same rule, written as an if/else instead of
                            // the conditional form.
                            usersLinear.setVisibility(View.GONE);
                            usersDivider.setVisibility(View.GONE);
                        }else{
                            usersLinear.setVisibility(View.VISIBLE);
                            usersDivider.setVisibility(View.VISIBLE);
                        }
                        //新闻资讯
                        newsInformationText.setText(hotnewsCount);
                        //招聘信息
                        recruitInformationText.setText(recruitCount);
                        //求职信息
                        jobInformationText.setText(jobCount);
                        //船时信息
                        shipTimeInformationText.setText(shipCount);
                        //船时问答
                        questionAnswerText.setText(shipQaCount);
                        //朋友圈
                        friendsCycleText.setText(articleCount);
                        //直播频道
                        livingText.setText(channelCount);
                        //视频
                        videoText.setText(videosCount);
                        //用户
                        usersText.setText(userCount);
                        // The keyboard is closed only after all rows are updated, so the results
                        // appear without the keyboard covering them.
                        InputMethodManager imm =
                                (InputMethodManager) getApplicationContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
                    }
                    // Runs when the request fails; msg is shown to the user as it is.
                    @Override
                    public void requestFailure(int code, String msg) {
                        toast(msg);
                        // Code 504 opens Hh000_ReloginActivity and closes this screen. Any other
                        // code leaves the user here with just the toast.
                        if (504 == code) {
                            openActivity(Hh000_ReloginActivity.class);
                            finish();
                        }
                        // This still runs after the 504 branch has called finish, so the keyboard
                        // is closed even while the screen is closing.
                        InputMethodManager imm =
                                (InputMethodManager) getApplicationContext().getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(keywordInput.getWindowToken(), 0);
                    }
                });
            }
        }

    }

    /**
     * Industry-news count text, set directly from newsspecial_count.
     */
    @Bind(R.id.news_industry)
    TextView newsIndustryText;
    @Bind(R.id.news_industry_linear)
    LinearLayout newsIndustryLinear;
    /**
     * Media-news count text, set directly from newsmedia_count.
     */
    @Bind(R.id.news_media)
    TextView newsMediaText;
    @Bind(R.id.news_media_linear)
    LinearLayout newsMediaLinear;
    @Bind(R.id.news_information)
    TextView newsInformationText;
    @Bind(R.id.news_information_linear)
    LinearLayout newsInformationLinear;
    @Bind(R.id.recruit_information)
    TextView recruitInformationText;
    @Bind(R.id.recruit_information_linear)
    LinearLayout recruitInformationLinear;
    @Bind(R.id.job_information)
    TextView jobInformationText;
    @Bind(R.id.job_information_linear)
    LinearLayout jobInformationLinear;
    @Bind(R.id.ship_time_information)
    TextView shipTimeInformationText;
    @Bind(R.id.ship_time_information_linear)
    LinearLayout shipTimeInformationLinear;
    @Bind(R.id.question_answer)
    TextView questionAnswerText;
    @Bind(R.id.question_answer_linear)
    LinearLayout questionAnswerLinear;
    @Bind(R.id.friends_cycle)
    TextView friendsCycleText;

    @Bind(R.id.living)
    TextView livingText;
    @Bind(R.id.living_linear)
    LinearLayout livingLinear;
    @Bind(R.id.video)
    TextView videoText;
    @Bind(R.id.video_linear)
    LinearLayout videoLinear;
    @Bind(R.id.users)
    TextView usersText;
    /**
     * The users row layout; its click opens the user list.
     */
    @Bind(R.id.users_linear)
    LinearLayout usersLinear;
    /**
     * Adds nothing beyond the base class; the views are in place only after the layout given by
     * getLayoutResource has been set and bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


}
