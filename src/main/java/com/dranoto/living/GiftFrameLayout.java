/*
 * Shows one gift combo row: a sender panel and gift icon slide in from the left, a light effect
 * starts, a counter steps up from "x 1", and the whole row then fades out. setModel fills the
 * sender texts and avatar and sets repeatCount from the gift count. startAnimation then builds the
 * five animators, wires their listeners and hands them to GiftAnimationUtil.startAnimation.
 * starNum and showing are shared by those listeners. The set's end listener resets them, so the
 * same layout can be reused for the next combo.
 */
package com.dranoto.living;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranoto.R;
import com.dranoto.customviews.StrokeTextView;
import com.dranoto.utils.GlideCircleTransform;

/**
 * 礼物连击
 */
public class GiftFrameLayout extends FrameLayout {
    RelativeLayout personLayout;
    ImageView giftImage;
    ImageView lightImage;
    ImageView userHeaderImage;
    TextView userNicknameText;
    TextView userSignText;
    StrokeTextView giftNumText;
    GiftSendModel sendModel;

    /**
     * Kept after startAnimation so setRepeatCount can change the repeat count of the animator that
     * is already built.
     */
    ObjectAnimator numAnimator;

    int starNum = 1;//送出礼物的数量显示
    int repeatCount = 0;// extra repeats of the number animation: giftCount - 1, 0 plays it once
    private LayoutInflater inflater;

    /**
     * True from the fly-in start until the whole set ends, so callers can tell a busy row from a
     * free one.
     */
    private boolean showing = false;

    public GiftFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initView();
    }

    public GiftFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflated with attachToRoot false and then added by hand, so the child views are looked up on
     * root before it joins this layout.
     */
    private void initView() {
        View root = inflater.inflate(R.layout.gift_item_animation, this, false);
        personLayout = (RelativeLayout) root.findViewById(R.id.animation_person_rl);
        giftImage = (ImageView) root.findViewById(R.id.animation_gift);
        lightImage = (ImageView) root.findViewById(R.id.animation_light);
        giftNumText = (StrokeTextView) root.findViewById(R.id.animation_num);
        userHeaderImage = (ImageView) root.findViewById(R.id.gift_userheader_iv);
        userNicknameText = (TextView) root.findViewById(R.id.gift_usernickname_tv);
        userSignText = (TextView) root.findViewById(R.id.gift_usersign_tv);
        addView(root);
    }

    /**
     * Run at the start of each animation, so the gift, light and counter stay hidden until their
     * own animators reveal them.
     */
    public void hideView() {
        giftImage.setVisibility(View.INVISIBLE);
        lightImage.setVisibility(View.INVISIBLE);
        giftNumText.setVisibility(View.INVISIBLE);
    }

    public void setModel(GiftSendModel sendModel) {
        this.sendModel = sendModel;
        int giftCount = sendModel.getGiftCount();
        // A gift count of 0 leaves repeatCount at whatever it held before, instead of setting it
        // to -1.
        if (giftCount != 0) {
            repeatCount = giftCount - 1;
        }
        if (!TextUtils.isEmpty(sendModel.getNickname())) {
            userNicknameText.setText(sendModel.getNickname());
        }
        if (!TextUtils.isEmpty(sendModel.getSig())) {
            userSignText.setText(sendModel.getSig());
        }
        Glide.with(getContext())
                .load(sendModel.getUserAvatarRes())
                .transform(new GlideCircleTransform(getContext()))
                .into(userHeaderImage);
    }

    public GiftSendModel getSendModel() {
        return sendModel;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Builds a new set on every call and returns it to the caller.
     */
    public AnimatorSet startAnimation() {
        hideView();
        // Starts one layout width off to the left. Before layout, getWidth() is 0, so the panel
        // has no distance to slide.
        ObjectAnimator flyin = GiftAnimationUtil.
                createFlyFromLtoR(personLayout, -getWidth(), 0f, 400, new OvershootInterpolator());
        flyin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Undoes the INVISIBLE state left by flyOut's end listener and any alpha from the
                // earlier fade, so a reused row appears again.
                setVisibility(View.VISIBLE);
                setAlpha(1f);
                showing = true;
                giftNumText.setText("x " + (starNum));
                Log.i("TAG", "flyFromLtoR A start");

            }
        });
        // The gift image is loaded only when this slide starts, so getSendModel() must already be
        // set by setModel.
        ObjectAnimator giftFlyin = GiftAnimationUtil.
                createFlyFromLtoR(giftImage, -getWidth(), 0f, 400, new DecelerateInterpolator());
        giftFlyin.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                giftImage.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(getSendModel().getGiftRes())
                        .transform(new GlideCircleTransform(getContext()))
                        .into(giftImage);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The light and the counter appear only after the gift has landed.
                GiftAnimationUtil.startAnimationDrawable(lightImage);
                giftNumText.setVisibility(View.VISIBLE);
            }
        });

        // Uses the repeatCount current at build time; later changes reach it only through
        // setRepeatCount.
        numAnimator = GiftAnimationUtil.scaleGiftNum(giftNumText, repeatCount);
        numAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                // Pre-increment, so each repeat shows the next number. For example, after "x 1",
                // two repeats show "x 2" and then "x 3".
                giftNumText.setText("x " + (++starNum));
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        ObjectAnimator flyOut =
                GiftAnimationUtil.createFadeAnimator(this, 0f, -100f, 100, 0);
        flyOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hides the whole layout once it has moved away, so it stays hidden until the next
                // fly-in makes it visible.
                setVisibility(View.INVISIBLE);
            }
        });

        ObjectAnimator fadeOut = GiftAnimationUtil.createFadeAnimator(this, 100f, 0f, 10, 0);
        AnimatorSet set = GiftAnimationUtil.startAnimation(flyin, giftFlyin, numAnimator, flyOut, fadeOut);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets the counter and the busy flag only when the whole set ends, so the next
                // combo starts again at "x 1".
                starNum = 1;
                showing = false;

            }
        });
        return set;
    }

    /**
     * Stores the count for the next startAnimation and also pushes it into the animator already
     * built, so a running combo can be lengthened.
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        if (numAnimator != null) {
            numAnimator.setRepeatCount(repeatCount);
        }
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    /**
     * Lets the caller start the counter at a value other than 1; the set's end listener sets it
     * back to 1.
     */
    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }
}
