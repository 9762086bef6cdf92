package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters that hold their rows in itemList (empty until the owner fills it).
 * A subclass only writes getView, inflating its row with inflater and reading itemList.
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected List<T> itemList = new ArrayList<>();

    public CommonBaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public T getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
