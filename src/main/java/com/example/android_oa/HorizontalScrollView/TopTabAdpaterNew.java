package com.example.android_oa.HorizontalScrollView;

import android.content.Context;

/**
 * Twin of TopTabAdpater: the same header cells.
 */
public class TopTabAdpaterNew extends TopTabAdpater {

    public TopTabAdpaterNew(Context context) {
        super(context);
    }
}
