/*
 * Stand-in for com.hss01248.dialog.interfaces.MyDialogListener (DialogUtil, which no registry
 * serves). Own code, written from its callers (HomeTypeFragment, HomeDistanceFragment,
 * Hh00010_HomeFragment, Hh00010_LivingActivity, Hh51009_LivingListActivity): what the first and the
 * second button of a StyledDialog alert do.
 */
package com.hss01248.dialog.interfaces;

public interface MyDialogListener {

    void onFirst();

    void onSecond();
}
