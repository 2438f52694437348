/*
 * Binds the views of the publishing screen to fields of a PublishForTeaActivity and wires their
 * taps to its methods, after the base activity's binder has bound the inherited views. For each
 * id, bind finds the view under source, casts it to the field's declared type and stores it on the
 * target. Many of these views also get a DebouncingOnClickListener that forwards the tap to a
 * target method. Some ids only get a listener and no field, and several ids share one handler.
 * unbind undoes the field half of bind by clearing every field that bind set.
 */
package com.dranoto.living;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

import me.wcy.lrcview.LrcView;

/**
 * The type bound T lets one binder serve the activity and any subclass of it. Extending the base
 * binder puts the inherited bindings in the same bind and unbind chain.
 */
public class PublishForTeaActivity$$ViewBinder<T extends PublishForTeaActivity>
        extends BaseLivingActivity$$ViewBinder<T> {
    /**
     * Runs once per binding, with source as the root that finder searches. If any required id is
     * absent from the layout, findRequiredView throws and names the field or method from the
     * description string, so the layout and the activity must change together.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so the inherited views are bound before any view here;
        // without this call they would stay null.
        super.bind(finder, target, source);

    // One local is reused for every lookup. Each listener captures target rather than view, so
    // reassigning view after setOnClickListener does not affect listeners already set.
    View view;
        view = finder.findRequiredView(source, R.id.revenue, "field 'mRevenue'");
        // castView throws if the found view is not of the field's type, so swapping the widget
        // class in the layout fails here at bind time rather than at first use.
        target.revenueText = finder.castView(view, R.id.revenue, "field 'mRevenue'");
        view = finder.findRequiredView(source, R.id.sb_valume, "field 'mSbValume'");
        target.volumeSeekBar = finder.castView(view, R.id.sb_valume, "field 'mSbValume'");
        view = finder.findRequiredView(source, R.id.yinxiao_container, "field 'mYinxiaoContainer'");
        target.soundEffectContainer =
                finder.castView(view, R.id.yinxiao_container, "field 'mYinxiaoContainer'");
        view = finder.findRequiredView(source, R.id.sb_hongrun, "field 'mSbHongrun'");
        target.ruddySeekBar = finder.castView(view, R.id.sb_hongrun, "field 'mSbHongrun'");
        view = finder.findRequiredView(source, R.id.sb_meibai, "field 'mSbMeibai'");
        target.whitenSeekBar = finder.castView(view, R.id.sb_meibai, "field 'mSbMeibai'");
        view = finder.findRequiredView(source, R.id.sb_mopi, "field 'mSbMopi'");
        target.grindSeekBar = finder.castView(view, R.id.sb_mopi, "field 'mSbMopi'");
        view = finder.findRequiredView(source, R.id.meiyan_container, "field 'mMeiyanContainer'");
        target.beautyContainer =
                finder.castView(view, R.id.meiyan_container, "field 'mMeiyanContainer'");
        // One lookup feeds both the field and the click listener, so this view is stored and made
        // clickable at once.
        view = finder.findRequiredView(source, R.id.add_living_location, "field 'addLivingLocation' and method 'openLocation'");
        target.locationText = finder.castView(view, R.id.add_living_location, "field 'addLivingLocation'");
        // DebouncingOnClickListener ignores further taps until it re-enables clicks on a later
        // main-thread post, so a fast double tap runs openLocation once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.openLocation();
            }
        });
        view = finder.findRequiredView(source, R.id.live_meiyan, "field 'mLiveMeiyan' and method 'meiyan'");
        target.beautyButton = finder.castView(view, R.id.live_meiyan, "field 'mLiveMeiyan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.meiyan(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.input_live_title, "field 'mInputLiveTitle'");
        target.liveTitleView = finder.castView(view, R.id.input_live_title, "field 'mInputLiveTitle'");
        // All five share checkboxes route to shareRadio. It receives the clicked CheckBox, which
        // is the only way it can tell which share target was toggled.
        view = finder.findRequiredView(source, R.id.radio_share_wechat_moment, "field 'mRadioShareWechatMoment' and method 'shareRadio'");
        target.wechatMomentCheck = finder.castView(view, R.id.radio_share_wechat_moment, "field 'mRadioShareWechatMoment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // castParam casts the clicked View to CheckBox; the two zeros are the argument
                // positions in doClick and in shareRadio. A view that is not a CheckBox would
                // throw, and the message names both methods.
                target.shareRadio(
				finder.<CheckBox>castParam(p0, "doClick", 0, "shareRadio", 0)
                );
            }
        });
        view = finder.findRequiredView(source, R.id.radio_share_wechat, "field 'mRadioShareWechat' and method 'shareRadio'");
        target.wechatCheck = finder.castView(view, R.id.radio_share_wechat, "field 'mRadioShareWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.shareRadio(
				finder.<CheckBox>castParam(p0, "doClick", 0, "shareRadio", 0)
                );
            }
        });
        view = finder.findRequiredView(source, R.id.radio_share_sina, "field 'mRadioShareSina' and method 'shareRadio'");
        target.sinaCheck = finder.castView(view, R.id.radio_share_sina, "field 'mRadioShareSina'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.shareRadio(
				finder.<CheckBox>castParam(p0, "doClick", 0, "shareRadio", 0)
                );
            }
        });
        view = finder.findRequiredView(source, R.id.radio_share_qq, "field 'mRadioShareqq' and method 'shareRadio'");
        target.qqCheck = finder.castView(view, R.id.radio_share_qq, "field 'mRadioShareqq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.shareRadio(
				finder.<CheckBox>castParam(p0, "doClick", 0, "shareRadio", 0)
                );
            }
        });
        view = finder.findRequiredView(source, R.id.radio_share_zone, "field 'mRadioShareZone' and method 'shareRadio'");
        target.qzoneCheck = finder.castView(view, R.id.radio_share_zone, "field 'mRadioShareZone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.shareRadio(
				finder.<CheckBox>castParam(p0, "doClick", 0, "shareRadio", 0)
                );
            }
        });
        // musicStop and musicValue take no argument, so they cannot tell which view was tapped.
        view = finder.findRequiredView(source, R.id.music_stop, "field 'mMusicStop' and method 'musicStop'");
        target.musicStopView = finder.castView(view, R.id.music_stop, "field 'mMusicStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.musicStop();
            }
        });
        view = finder.findRequiredView(source, R.id.music_value, "field 'mMusicValue' and method 'musicValue'");
        target.musicValueView = finder.castView(view, R.id.music_value, "field 'mMusicValue'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.musicValue();
            }
        });
        // livMusic gets the tapped view as p0, as meiyan, textTopic, lianmaiStop, shop and close
        // do.
        view = finder.findRequiredView(source, R.id.live_music, "field 'mLiveMusic' and method 'livMusic'");
        target.musicImage = finder.castView(view, R.id.live_music, "field 'mLiveMusic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.livMusic(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.add_living, "field 'mAddLiving'");
        target.addLivingLayout = finder.castView(view, R.id.add_living, "field 'mAddLiving'");
        view = finder.findRequiredView(source, R.id.publish_more, "field 'mPublishMore'");
        target.publishMoreLayout = finder.castView(view, R.id.publish_more, "field 'mPublishMore'");
        view = finder.findRequiredView(source, R.id.text_topic, "field 'mTextTopic' and method 'textTopic'");
        target.topicText = finder.castView(view, R.id.text_topic, "field 'mTextTopic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.textTopic(p0);
            }
        });
        // The lyric view and the recycler below have no listener and are bound only so the
        // activity can reach them through its fields.
        view = finder.findRequiredView(source, R.id.lrc_small, "field 'mLrcSmall'");
        target.lrcView = finder.castView(view, R.id.lrc_small, "field 'mLrcSmall'");
        view = finder.findRequiredView(source, R.id.game_recycle, "field 'mGameRecycle'");
        target.gameRecycler = finder.castView(view, R.id.game_recycle, "field 'mGameRecycle'");
        view = finder.findRequiredView(source, R.id.add_living_type, "field 'mAddLivingType' and method 'addLivingType'");
        target.livingTypeText = finder.castView(view, R.id.add_living_type, "field 'mAddLivingType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.addLivingType();
            }
        });
        // From here on, ids are bound for clicks only. With no field to set, unbind has nothing to
        // clear for them, but a missing id still throws at bind time.
        view = finder.findRequiredView(source, R.id.zhiboxieyi, "method 'openXieyi'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.openXieyi();
            }
        });
        view = finder.findRequiredView(source, R.id.live_game, "method 'live_game'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.live_game();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_start_living, "method 'btnStartLiveing'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnStartLiveing();
            }
        });
        view = finder.findRequiredView(source, R.id.lianmai_stop, "method 'lianmaiStop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.lianmaiStop(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.publish_shop_icon, "method 'shop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.shop(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.music_value_close, "method 'musicValueClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.musicValueClose();
            }
        });
        view = finder.findRequiredView(source, R.id.meiyan_value_close, "method 'meiyanValueClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.meiyanValueClose();
            }
        });

        view = finder.findRequiredView(source, R.id.live_more, "method 'liveMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.liveMore();
            }
        });

        view = finder.findRequiredView(source, R.id.my_share, "method 'mgShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.mgShare();
            }
        });

        view = finder.findRequiredView(source, R.id.live_sidou, "method 'showUserContribution'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.showUserContribution();
            }
        });

		// meiyan is also wired to live_meiyan above, so its argument can be either of the two
		// views.
		view = finder.findRequiredView(source, R.id.dl_image_meiyan, "method 'meiyan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.meiyan(p0);
            }
        });
		// live_close and dl_image_close both call close, each passing its own view.
		view = finder.findRequiredView(source, R.id.live_close, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.close(p0);
            }
        });
		view = finder.findRequiredView(source, R.id.dl_image_close, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.close(p0);
            }
        });
		// camera_reverse and dl_image_camera both call cameraReverse with no argument, so the two
		// buttons act the same.
		view = finder.findRequiredView(source, R.id.camera_reverse, "method 'cameraReverse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cameraReverse();
            }
        });
		view = finder.findRequiredView(source, R.id.dl_image_camera, "method 'cameraReverse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cameraReverse();
            }
        });
		view = finder.findRequiredView(source, R.id.camera_onoff, "method 'cameraOnOff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.cameraOnOff();
            }
        });
	}

    /**
     * Calls the base unbind first, then nulls each field that bind assigned, in the same order.
     * The click listeners stay on the views and still reference target.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.revenueText = null;
        target.volumeSeekBar = null;
        target.soundEffectContainer = null;
        target.ruddySeekBar = null;
        target.whitenSeekBar = null;
        target.grindSeekBar = null;
        target.beautyContainer = null;
        target.locationText = null;
        target.beautyButton = null;
        target.liveTitleView = null;
        target.wechatMomentCheck = null;
        target.wechatCheck = null;
        target.sinaCheck = null;
        target.qqCheck = null;
        target.qzoneCheck = null;
        target.musicStopView = null;
        target.musicValueView = null;
        target.musicImage = null;
        target.addLivingLayout = null;
        target.publishMoreLayout = null;
        target.topicText = null;
        target.lrcView = null;
        target.gameRecycler = null;
        target.livingTypeText = null;
    }
}
