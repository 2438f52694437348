/*
 * Click-callback type that only re-declares View.OnClickListener's single onClick method.
 */
package com.dranoto.school.intf;

import android.view.View;

public interface MarqueeTextViewClickListener extends View.OnClickListener{
    public void onClick(View v);
}
