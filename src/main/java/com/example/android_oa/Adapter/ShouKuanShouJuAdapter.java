/*
 * Shows rows of string maps in a list and lets the user tick rows and edit their amounts. getView
 * fills a recycled row holder and marks the row ticked when its "no" value appears in the
 * selection list. It also installs two listeners. A tap toggles the row in that selection list and
 * passes the list to the registered callback. A long press opens ChangeMoneyDialog, writes the two
 * entered amounts and their difference back into the row map, and replaces the row's entry in the
 * shared Infos.ShouKuanChangeList. The callback must be registered through onCallBack before any
 * tap.
 */
package com.example.android_oa.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Activity.BasicActivity;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.StringUtils;
import com.example.android_oa.Utils.T;
import com.example.android_oa.dialog.ChangeMoneyDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShouKuanShouJuAdapter extends BaseAdapter {
    private final BasicActivity basicActivity;
    /**
     * Rows on display. Each map must hold a non-null "no", because selection matching dereferences
     * it.
     */
    private List<Map<String, String>> List;
    private Context ctx;
    private int clickPosition = -1;
    private ShouKuanShouJuAdapter.onCallBack oncallBack;
    /**
     * Selected rows, matched to displayed rows by their "no" value, not by position or identity.
     */
    private List<Map<String, String>> ShouKuanChangeList = new ArrayList<>();

    public ShouKuanShouJuAdapter(BasicActivity basicActivity, List<Map<String, String>> list) {
        this.List = list;
        this.basicActivity = basicActivity;
    }

    /**
     * Uses the given list as is and redraws. The selection is left unchanged, so ticks follow "no"
     * values across the swap.
     */
    public void refersh(List<Map<String, String>> list) {
        this.List = list;
        notifyDataSetChanged();
    }

    /**
     * Makes the given list the selection itself instead of copying it, so later taps add to and
     * remove from the caller's list.
     */
    public void SelectAll(List<Map<String, String>> changeUnPayList) {
        this.ShouKuanChangeList = changeUnPayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return List.size();
    }

    @Override
    public Object getItem(int position) {
        return List.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID names a slot, not a particular row.
        return position;
    }

    @Override
    public View getView(final int i, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries the holder stored in its tag when it was first inflated.
        if (contentView != null) {
            holder = (ViewHolder) contentView.getTag();

        } else {
            // New row: inflate the item layout and keep its holder in the tag for later reuse.
            contentView = LayoutInflater.from(basicActivity).inflate(R.layout.item_shoujushoukuan, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        }

        // Worked case: if this row's "no" is "A1" and any selected map has "no" "A1", the row
        // shows select_2; otherwise it shows select_1.
        boolean isHave = false;
        for (Map<String, String> map : ShouKuanChangeList) {
            if (List.get(i).get("no").equals(map.get("no"))) {
                isHave = true;
            }
        }

        holder.djbh.setText(StringUtils.toString(List.get(i).get("no")));
        holder.danjuDate.setText(StringUtils.toString(List.get(i).get("date")));
        holder.jkdw.setText(StringUtils.toString(List.get(i).get("company")));

        holder.tvYfje.setText(StringUtils.toString(List
                .get(i).get("pay")));
        holder.tvSfje.setText(StringUtils.toString(List
                .get(i).get("actualPay")));
        holder.tvYhje.setText(StringUtils.toString(List
                .get(i).get("diffPay")));
        holder.sjlx.setText(StringUtils.toString(List
                .get(i).get("type")));
        holder.sksy.setText(StringUtils.toString(List
                .get(i).get("reason")));
        holder.ivSelect.setImageResource(isHave ? R.drawable.select_2
                : R.drawable.select_1);
        // Both listeners are set again on every call, so a recycled row always acts on its current
        // position i and holder.
        final ViewHolder finalHolder = holder;
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick state is read again at tap time because the selection may have changed
                // since the row was drawn. The icon then shows the state after the toggle.
                boolean isHave = false;
                for (Map<String, String> map : ShouKuanChangeList) {
                    if (List.get(i).get("no").equals(map.get("no"))) {
                        isHave = true;
                    }
                }
                finalHolder.ivSelect.setImageResource(isHave ? R.drawable.select_1
                        : R.drawable.select_2);
                if (!isHave) {
                    // The row map itself is added, so later edits to it show through in the
                    // selection.
                    ShouKuanChangeList.add(List.get(i));

                } else {
                    // Removes every entry with this "no", so a duplicate cannot keep the row
                    // ticked.
                    Iterator<Map<String, String>> it = ShouKuanChangeList.iterator();
                    while (it.hasNext()) {
                        Map<String, String> x = it.next();
                        if (List.get(i).get("no").equals(x.get("no"))) {
                            it.remove();
                        }
                    }
                }

                // Passes the selection list itself after each toggle; oncallBack must already be
                // set.
                oncallBack.setonCallBack(ShouKuanChangeList);
            }
        });

        holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true below consumes the long press, so the tap listener does not also
                // toggle the row.
                ChangeMoneyDialog changeMoneyDialog = new ChangeMoneyDialog(basicActivity, List.get(i));
                changeMoneyDialog.setOnMerchantDialogListener(new ChangeMoneyDialog.OnDialogListener() {

                    @Override
                    public void onSelected(String yingfu, String shifu) {
                        try {
                            // For example, "100.50" minus "80" gives "20.50". Non-numeric input
                            // throws here before the row is changed, and the dialog stays open.
                            BigDecimal yhje = new BigDecimal(yingfu).subtract(new BigDecimal(shifu));
                            // The row map is changed in place, so a selection list that holds this
                            // same map sees the new amounts.
                            List.get(i).put("pay", yingfu);
                            List.get(i).put("actualPay", shifu);
                            List.get(i).put("diffPay", yhje.toString());
                            finalHolder.tvYfje.setText(StringUtils.toString(List
                                    .get(i).get("pay")));
                            finalHolder.tvSfje.setText(StringUtils.toString(List
                                    .get(i).get("actualPay")));
                            finalHolder.tvYhje.setText(StringUtils.toString(yhje));
                            // replace the first entry with the same "no" in the shared change list
                            Iterator<Map<String, String>> it = Infos.ShouKuanChangeList.iterator();
                            while (it.hasNext()) {
                                Map<String, String> x = it.next();
                                if (List.get(i).get("no").equals(x.get("no"))) {
                                    it.remove();
                                    // The add is followed at once by break, so the iterator is not
                                    // used again. The updated row moves to the end of the list,
                                    // and nothing is added when no entry shares its "no".
                                    Infos.ShouKuanChangeList.add(List.get(i));
                                    break;
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            // Shows a message asking for a valid amount. Returning here skips the
                            // dismiss below.
                            T.ss("请输入正确的金额！");
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        changeMoneyDialog.dismiss();
                    }

                });
                changeMoneyDialog.show();
                return true;
            }


        });

        return contentView;
    }

    /**
     * Holds one row's views. The constructor fills the fields through ButterKnife and the
     * generated binder.
     */
    static class ViewHolder {
        @Bind(R.id.djbh)
        TextView djbh;
        @Bind(R.id.danju_date)
        TextView danjuDate;
        @Bind(R.id.tv_yfje)
        TextView tvYfje;
        @Bind(R.id.tv_sfje)
        TextView tvSfje;
        @Bind(R.id.tv_yhje)
        TextView tvYhje;
        @Bind(R.id.ggg)
        TextView ggg;
        @Bind(R.id.jkdw)
        TextView jkdw;
        @Bind(R.id.aaa)
        TextView aaa;
        @Bind(R.id.sjlx)
        TextView sjlx;
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.sksy)
        TextView sksy;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 选中项变化时回传选中列表
     */
    public interface onCallBack {
        /**
         * Receives the adapter's selection list after every tap toggle.
         */
        public void setonCallBack(List<Map<String, String>> changeList);
    }

    /**
     * Registers the listener that the tap handler calls; set it before the list can be tapped.
     */
    public void onCallBack(ShouKuanShouJuAdapter.onCallBack oncallBack) {
        this.oncallBack = oncallBack;
    }

}
