/*
 * Connects ChargeMoneyActivity's views once its layout is inflated. Seven lookups by id fill the
 * recharge container, consume label, gold count, pay-way container, game count, game label and
 * game balance row, and the back image is wired to target.back. Every lookup is required, so a
 * layout missing any of these ids fails the bind and names the field description passed with it.
 */
package com.dranoto.own.money;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranoto.R;

public class ChargeMoneyActivity$$ViewBinder<T extends ChargeMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls finds the view, then casts it to the field's declared type, LinearLayout
    // or TextView.
    view = finder.findRequiredView(source, R.id.charge_container, "field 'mChargeContainer'");
    target.chargeContainer = finder.castView(view, R.id.charge_container, "field 'mChargeContainer'");
    view = finder.findRequiredView(source, R.id.consume, "field 'mConsume'");
    target.consumeText = finder.castView(view, R.id.consume, "field 'mConsume'");
    view = finder.findRequiredView(source, R.id.text_my_gold_num, "field 'mTextMyGoldNum'");
    target.goldNumText = finder.castView(view, R.id.text_my_gold_num, "field 'mTextMyGoldNum'");
    view = finder.findRequiredView(source, R.id.pay_way_container, "field 'mPayWayContainer'");
    target.payWayContainer = finder.castView(view, R.id.pay_way_container, "field 'mPayWayContainer'");
    view = finder.findRequiredView(source, R.id.text_my_game_num, "field 'mTextMyGameNum'");
    target.gameNumText = finder.castView(view, R.id.text_my_game_num, "field 'mTextMyGameNum'");
    view = finder.findRequiredView(source, R.id.game, "field 'mGame'");
    target.gameText = finder.castView(view, R.id.game, "field 'mGame'");
    view = finder.findRequiredView(source, R.id.game_balance_container, "field 'mGameContainer'");
    target.gameBalanceContainer = finder.castView(view, R.id.game_balance_container, "field 'mGameContainer'");
    view = finder.findRequiredView(source, R.id.image_top_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  /**
   * Clears the seven view fields so the activity no longer holds its views. The back listener set
   * in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.chargeContainer = null;
    target.consumeText = null;
    target.goldNumText = null;
    target.payWayContainer = null;
    target.gameNumText = null;
    target.gameText = null;
    target.gameBalanceContainer = null;
  }
}
