package com.example.android_oa.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.android_oa.Adapter.SearchPopupWindowsAdapter;
import com.example.android_oa.Bean.Search;

import java.util.List;

/**
 * Multi-select list shown at once under the given view, as wide as it. Each row's check box flips
 * the checked flag of its Search item in the given list itself; a touch outside closes the popup,
 * and the OnDismissListener reads the flags back. gravity aligns the popup to the view as in
 * PopupWindow.showAsDropDown.
 */
public class MultiSelectPopupWindows extends PopupWindow {

    public MultiSelectPopupWindows(Context context, View parent, int gravity, final List<Search> data) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new SearchPopupWindowsAdapter(context) {
            {
                itemList = data;
            }
        });
        setContentView(listView);
        setWidth(parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showAsDropDown(parent, 0, 0, gravity);
    }
}
