/*
 * Declares one view callback, which receives a ZanBean to add.
 */
package com.dranoto.living.view;

import com.dranoto.customviews.ZanBean;
import com.dranoto.living.view.base.ILivingView;

public interface IZanView extends ILivingView {
    void onAddZan(ZanBean zanBean);
}
