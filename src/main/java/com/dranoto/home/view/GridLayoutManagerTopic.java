/*
 * Behaves exactly as GridLayoutManager with the given span count and its default vertical
 * orientation.
 */
package com.dranoto.home.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Grid layout manager of the topic lists.
 */
public class GridLayoutManagerTopic extends GridLayoutManager {

    public GridLayoutManagerTopic(Context context, int spanCount) {
        super(context, spanCount);
    }
}
