/*
 * Wires the publish screen's views and click handlers. After the base binder runs, each id is
 * looked up once and may be stored in a field, given a debounced click listener that calls an
 * activity method, or both. Several ids share one handler: the five share checkboxes all call
 * shareRadio, live_meiyan and dl_image_meiyan call meiyan, live_close and dl_image_close call
 * close, and camera_reverse and dl_image_camera call cameraReverse. unbind calls the base unbind
 * and then nulls each field that bind set. A missing or mistyped view makes bind throw at that
 * point, and later bindings don't happen.
 */
package com.dranoto.living;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

/**
 * Binds the publish screen's fields and click handlers on top of what PublishForTeaActivity binds.
 */
public class PublishActivity$$ViewBinder<T extends PublishActivity> extends PublishForTeaActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base bindings run first, so the fields and handlers PublishForTeaActivity declares are
    // set before this class adds its own. If the base throws, nothing below runs.
    super.bind(finder, target, source);
    // One local is reused for every lookup. After castView it serves only to attach a listener.
    View view;
    // The quoted text appears only in the exception thrown when the id is absent or its view
    // doesn't match the field's declared type.
    view = finder.findRequiredView(source, R.id.revenue, "field 'mRevenue'");
    target.mRevenue = finder.castView(view, R.id.revenue, "field 'mRevenue'");
    // These fields, through mMeiyanContainer, get no click listener from this binder.
    view = finder.findRequiredView(source, R.id.sb_valume, "field 'mSbValume'");
    target.mSbValume = finder.castView(view, R.id.sb_valume, "field 'mSbValume'");
    view = finder.findRequiredView(source, R.id.yinxiao_container, "field 'mYinxiaoContainer'");
    target.mYinxiaoContainer = finder.castView(view, R.id.yinxiao_container, "field 'mYinxiaoContainer'");
    view = finder.findRequiredView(source, R.id.sb_hongrun, "field 'mSbHongrun'");
    target.mSbHongrun = finder.castView(view, R.id.sb_hongrun, "field 'mSbHongrun'");
    view = finder.findRequiredView(source, R.id.sb_meibai, "field 'mSbMeibai'");
    target.mSbMeibai = finder.castView(view, R.id.sb_meibai, "field 'mSbMeibai'");
    view = finder.findRequiredView(source, R.id.sb_mopi, "field 'mSbMopi'");
    target.mSbMopi = finder.castView(view, R.id.sb_mopi, "field 'mSbMopi'");
    view = finder.findRequiredView(source, R.id.meiyan_container, "field 'mMeiyanContainer'");
    target.mMeiyanContainer = finder.castView(view, R.id.meiyan_container, "field 'mMeiyanContainer'");
    // One lookup serves both the field and the handler, so the description names both, and a
    // failure reports both.
    view = finder.findRequiredView(source, R.id.add_living_location, "field 'addLivingLocation' and method 'openLocation'");
    target.addLivingLocation = finder.castView(view, R.id.add_living_location, "field 'addLivingLocation'");
    // The DebouncingOnClickListener passes a click to doClick only when no earlier click from the
    // same burst is still pending, so a fast double tap runs openLocation once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openLocation();
      }
    });
    view = finder.findRequiredView(source, R.id.live_meiyan, "field 'mLiveMeiyan' and method 'meiyan'");
    target.mLiveMeiyan = finder.castView(view, R.id.live_meiyan, "field 'mLiveMeiyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // meiyan receives the clicked view. dl_image_meiyan further down calls the same method
        // with its own view.
        target.meiyan(v);
      }
    });
    // This is a field only, with no handler attached.
    view = finder.findRequiredView(source, R.id.input_live_title, "field 'mInputLiveTitle'");
    target.mInputLiveTitle = finder.castView(view, R.id.input_live_title, "field 'mInputLiveTitle'");
    // This is the first of five share checkboxes (moment, wechat, sina, qq, zone). Each is wired
    // the same way and all call shareRadio.
    view = finder.findRequiredView(source, R.id.radio_share_wechat_moment, "field 'mRadioShareWechatMoment' and method 'shareRadio'");
    target.mRadioShareWechatMoment = finder.castView(view, R.id.radio_share_wechat_moment, "field 'mRadioShareWechatMoment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // castParam casts the clicked view to CheckBox for shareRadio's parameter. The 0 and 0
        // name the listener argument and the method parameter in the error if the view is not a
        // CheckBox.
        target.shareRadio(finder.<CheckBox>castParam(v, "doClick", 0, "shareRadio", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.radio_share_wechat, "field 'mRadioShareWechat' and method 'shareRadio'");
    target.mRadioShareWechat = finder.castView(view, R.id.radio_share_wechat, "field 'mRadioShareWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareRadio(finder.<CheckBox>castParam(v, "doClick", 0, "shareRadio", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.radio_share_sina, "field 'mRadioShareSina' and method 'shareRadio'");
    target.mRadioShareSina = finder.castView(view, R.id.radio_share_sina, "field 'mRadioShareSina'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareRadio(finder.<CheckBox>castParam(v, "doClick", 0, "shareRadio", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.radio_share_qq, "field 'mRadioShareqq' and method 'shareRadio'");
    target.mRadioShareqq = finder.castView(view, R.id.radio_share_qq, "field 'mRadioShareqq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareRadio(finder.<CheckBox>castParam(v, "doClick", 0, "shareRadio", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.radio_share_zone, "field 'mRadioShareZone' and method 'shareRadio'");
    target.mRadioShareZone = finder.castView(view, R.id.radio_share_zone, "field 'mRadioShareZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shareRadio(finder.<CheckBox>castParam(v, "doClick", 0, "shareRadio", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.music_stop, "field 'mMusicStop' and method 'musicStop'");
    target.mMusicStop = finder.castView(view, R.id.music_stop, "field 'mMusicStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // musicStop and musicValue take no arguments, so the clicked view is dropped.
        target.musicStop();
      }
    });
    view = finder.findRequiredView(source, R.id.music_value, "field 'mMusicValue' and method 'musicValue'");
    target.mMusicValue = finder.castView(view, R.id.music_value, "field 'mMusicValue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.musicValue();
      }
    });
    view = finder.findRequiredView(source, R.id.live_music, "field 'mLiveMusic' and method 'livMusic'");
    target.mLiveMusic = finder.castView(view, R.id.live_music, "field 'mLiveMusic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // livMusic gets the clicked view, unlike the two music handlers above.
        target.livMusic(v);
      }
    });
    // mAddLiving and mPublishMore are stored as fields only.
    view = finder.findRequiredView(source, R.id.add_living, "field 'mAddLiving'");
    target.mAddLiving = finder.castView(view, R.id.add_living, "field 'mAddLiving'");
    view = finder.findRequiredView(source, R.id.publish_more, "field 'mPublishMore'");
    target.mPublishMore = finder.castView(view, R.id.publish_more, "field 'mPublishMore'");
    view = finder.findRequiredView(source, R.id.text_topic, "field 'mTextTopic' and method 'textTopic'");
    target.mTextTopic = finder.castView(view, R.id.text_topic, "field 'mTextTopic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.textTopic(v);
      }
    });
    // mLrcSmall and mGameRecycle are fields only. mAddLivingType after them also gets a
    // no-argument handler.
    view = finder.findRequiredView(source, R.id.lrc_small, "field 'mLrcSmall'");
    target.mLrcSmall = finder.castView(view, R.id.lrc_small, "field 'mLrcSmall'");
    view = finder.findRequiredView(source, R.id.game_recycle, "field 'mGameRecycle'");
    target.mGameRecycle = finder.castView(view, R.id.game_recycle, "field 'mGameRecycle'");
    view = finder.findRequiredView(source, R.id.add_living_type, "field 'mAddLivingType' and method 'addLivingType'");
    target.mAddLivingType = finder.castView(view, R.id.add_living_type, "field 'mAddLivingType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.addLivingType();
      }
    });
    // From here to the end, ids are looked up only to attach handlers. No field keeps them, so
    // unbind has nothing to clear for them, but each must still exist or bind throws.
    view = finder.findRequiredView(source, R.id.zhiboxieyi, "method 'openXieyi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.openXieyi();
      }
    });
    // A tap on living_linear is routed to keyboard().
    view = finder.findRequiredView(source, R.id.living_linear, "method 'keyboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.keyboard();
      }
    });
    view = finder.findRequiredView(source, R.id.live_game, "method 'live_game'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.live_game();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_start_living, "method 'btnStartLiveing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btnStartLiveing();
      }
    });
    view = finder.findRequiredView(source, R.id.lianmai_stop, "method 'lianmaiStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // lianmaiStop and shop, below, both receive the clicked view.
        target.lianmaiStop(v);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_shop_icon, "method 'shop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.shop(v);
      }
    });
    view = finder.findRequiredView(source, R.id.music_value_close, "method 'musicValueClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.musicValueClose();
      }
    });
    view = finder.findRequiredView(source, R.id.meiyan_value_close, "method 'meiyanValueClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.meiyanValueClose();
      }
    });
    view = finder.findRequiredView(source, R.id.live_more, "method 'liveMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.liveMore();
      }
    });
    view = finder.findRequiredView(source, R.id.my_share, "method 'mgShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.mgShare();
      }
    });
    view = finder.findRequiredView(source, R.id.live_sidou, "method 'showUserContribution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.showUserContribution();
      }
    });
    // This is a second trigger for meiyan, so it runs from either live_meiyan or dl_image_meiyan.
    view = finder.findRequiredView(source, R.id.dl_image_meiyan, "method 'meiyan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.meiyan(v);
      }
    });
    // live_close and dl_image_close both call close(v). The passed view is the only thing that
    // differs between the two.
    view = finder.findRequiredView(source, R.id.live_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.close(v);
      }
    });
    view = finder.findRequiredView(source, R.id.dl_image_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.close(v);
      }
    });
    // cameraReverse is reachable from camera_reverse and from dl_image_camera, with no argument to
    // tell which was tapped.
    view = finder.findRequiredView(source, R.id.camera_reverse, "method 'cameraReverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cameraReverse();
      }
    });
    view = finder.findRequiredView(source, R.id.dl_image_camera, "method 'cameraReverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cameraReverse();
      }
    });
    // cameraOnOff is bound last, so bind has to get through every earlier lookup before this
    // handler is attached.
    view = finder.findRequiredView(source, R.id.camera_onoff, "method 'cameraOnOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.cameraOnOff();
      }
    });
  }

  @Override public void unbind(T target) {
    // Base fields are cleared first, mirroring the order in bind.
    super.unbind(target);
    // Each of the 24 fields assigned in bind is nulled here. The click listeners attached in bind
    // are not removed by this method.
    target.mRevenue = null;
    target.mSbValume = null;
    target.mYinxiaoContainer = null;
    target.mSbHongrun = null;
    target.mSbMeibai = null;
    target.mSbMopi = null;
    target.mMeiyanContainer = null;
    target.addLivingLocation = null;
    target.mLiveMeiyan = null;
    target.mInputLiveTitle = null;
    target.mRadioShareWechatMoment = null;
    target.mRadioShareWechat = null;
    target.mRadioShareSina = null;
    target.mRadioShareqq = null;
    target.mRadioShareZone = null;
    target.mMusicStop = null;
    target.mMusicValue = null;
    target.mLiveMusic = null;
    target.mAddLiving = null;
    target.mPublishMore = null;
    target.mTextTopic = null;
    target.mLrcSmall = null;
    target.mGameRecycle = null;
    target.mAddLivingType = null;
  }
}
