/*
 * Stand-in for cn.leancloud.chatkit.view.LCIMDividerItemDecoration (the chat kit, which no
 * registry serves). Own code, written from its caller (lean.ContactFragment): a line between the
 * rows of a vertical list, handed on to the support library's DividerItemDecoration.
 */
package cn.leancloud.chatkit.view;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

public class LCIMDividerItemDecoration extends DividerItemDecoration {

    public LCIMDividerItemDecoration(Context context) {
        super(context, VERTICAL);
    }
}
