/*
 * Shows search keywords, each with a checkbox, and lets a tap toggle that keyword's checked flag
 * in the item list held by CommonBaseAdapter.
 */
package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.android_oa.Bean.Search;
import com.example.android_oa.R;

public class SearchPopupWindowsAdapter extends CommonBaseAdapter<Search> {

    public SearchPopupWindowsAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and any recycled view is ignored, so each row starts
        // from its item's current state.
        View convertView = inflater.inflate(R.layout.item_list_selector, viewGroup, false);
        if (convertView != null) {
            TextView textView = (TextView) convertView.findViewById(R.id.textView_listView_selector);
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.image_search_check);
            checkBox.setChecked(itemList.get(i)
                    .isChecked());
            textView.setText(itemList.get(i)
                    .getKeyWord());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the model flag is flipped here; the CheckBox has already toggled itself
                    // on the click, and the next getView reads the state back from the item.
                    itemList.get(i)
                            .setChecked(!itemList.get(i)
                                    .isChecked());
                }
            });
        }
        return convertView;
    }

}
