/*
 * Sets up the personal live stream on top of the PublishForTeaActivity push screen.
 * createMainPresenter gets the launch extras, shows the title and writes the cover bytes into two
 * cache files. It then builds a MainPublishPresenterImpl from the title, record, column, pay and
 * price settings and both files. The bound views add this layout's beauty, sound-effect, music,
 * share and topic controls. keyboard collapses the text input back to the bottom buttons.
 */
package com.dranoto.living;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import com.dranoto.R;
import com.dranoto.living.presenter.MainPublishPresenterImpl;
import com.dranoto.living.presenter.interfaces.IMainPreseter;
import com.dranoto.utils.SoftKeyboardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import me.wcy.lrcview.LrcView;

/**
 * 个人直播（"+" › 直播 › Hh21013_Living_Before_Activity）：与老师上课直播是同一个推流页面，
 * 开播参数取自开播前页面：标题、录制方式、专栏、是否付费及价格、封面图片
 */
public class PublishActivity extends PublishForTeaActivity {
    @Bind(R.id.revenue)
    TextView mRevenue;
    @Bind(R.id.sb_valume)
    SeekBar mSbValume;
    @Bind(R.id.yinxiao_container)
    FrameLayout mYinxiaoContainer;
    @Bind(R.id.sb_hongrun)
    SeekBar mSbHongrun;
    @Bind(R.id.sb_meibai)
    SeekBar mSbMeibai;
    @Bind(R.id.sb_mopi)
    SeekBar mSbMopi;
    @Bind(R.id.meiyan_container)
    FrameLayout mMeiyanContainer;
    @Bind(R.id.add_living_location)
    TextView addLivingLocation;
    @Bind(R.id.live_meiyan)
    ImageButton mLiveMeiyan;
    @Bind(R.id.input_live_title)
    TextView mInputLiveTitle;
    @Bind(R.id.radio_share_wechat_moment)
    CheckBox mRadioShareWechatMoment;
    @Bind(R.id.radio_share_wechat)
    CheckBox mRadioShareWechat;
    @Bind(R.id.radio_share_sina)
    CheckBox mRadioShareSina;
    @Bind(R.id.radio_share_qq)
    CheckBox mRadioShareqq;
    @Bind(R.id.radio_share_zone)
    CheckBox mRadioShareZone;
    @Bind(R.id.music_stop)
    TextView mMusicStop;
    @Bind(R.id.music_value)
    TextView mMusicValue;
    @Bind(R.id.live_music)
    ImageView mLiveMusic;
    @Bind(R.id.add_living)
    LinearLayout mAddLiving;
    @Bind(R.id.publish_more)
    LinearLayout mPublishMore;
    @Bind(R.id.text_topic)
    TextView mTextTopic;
    @Bind(R.id.lrc_small)
    LrcView mLrcSmall;
    @Bind(R.id.game_recycle)
    RecyclerView mGameRecycle;
    @Bind(R.id.add_living_type)
    TextView mAddLivingType;

    @Override
    protected IMainPreseter createMainPresenter(Bundle extras) {
        // This runs when the superclass asks for its presenter, so mInputLiveTitle must already be
        // bound by then.
        mInputLiveTitle.setText(extras.getString("edit_living_title"));
        // The cover must arrive as a byte array under "bytes". The write and the decode below use
        // it without a check.
        byte[] bytes = extras.getByteArray("bytes");
        // 高清图原样保存，背景图压缩后随开播上传
        File highImageFile = new File(getCacheDir(), "publish_cover_high.png");
        // Fixed file names in the cache directory mean each launch overwrites the previous cover
        // files.
        File backImageFile = new File(getCacheDir(), "publish_cover.jpg");
        try {
            FileOutputStream highOut = new FileOutputStream(highImageFile);
            highOut.write(bytes);
            highOut.close();
            FileOutputStream backOut = new FileOutputStream(backImageFile);
            // The bytes are decoded to a bitmap and re-encoded as JPEG at quality 60, so
            // backImageFile holds a recompressed copy, while highImageFile keeps the bytes
            // unchanged.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length).compress(Bitmap.CompressFormat.JPEG, 60, backOut);
            backOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Argument order matters here: the constants "1" and "" sit in fixed slots, backImageFile
        // comes before highImageFile, and the activity is passed both first and last.
        return new MainPublishPresenterImpl(this, "1", extras.getString("edit_living_title"), "",
                extras.getString("record_id"), backImageFile, highImageFile, extras.getString("column_id"),
                extras.getString("is_pay"), extras.getString("price"), this);
    }

    /**
     * 点直播画面收起输入框和软键盘
     */
    public void keyboard() {
        // Acts only while the send bar is visible. It makes the bar INVISIBLE (keeping its space),
        // shows the bottom buttons and closes the soft keyboard for liveEditInput.
        if (liveBottomSend.getVisibility() == View.VISIBLE) {
            liveBottomSend.setVisibility(View.INVISIBLE);
            liveBottomBtn.setVisibility(View.VISIBLE);
            SoftKeyboardUtils.closeSoftInputMethod(liveEditInput);
        }
    }
}
