package com.example.android_oa.HorizontalScrollView;

import android.content.Context;

/**
 * Twin of ContentAdapter: the same rows, with its own scroll listener type.
 */
public class ContentAdapterNew extends ContentAdapter {

    public interface OnContentScrollListener {
        void onScroll(int offestX);
    }

    public ContentAdapterNew(Context context) {
        super(context);
    }
}
