/*
 * Shows document rows in a list, keeps a set of rows the user has ticked, and lets a long press
 * edit a row's amounts. getView reads each row map by keys such as no, date, pay and auditStatus,
 * and marks the row ticked when its no appears in RuKuChangeList. A tap on the row checks audit
 * status and ztid before adding or removing it, then hands the whole selection to onCallBack; a
 * tap on the detail text hands the single row to onCallBackItem. Both listeners must be registered
 * before the first tap, because the handlers call them without a null check.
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

public class RUKUBLLAdapter extends BaseAdapter {
    /**
     * Row data owned by the caller; getView indexes it by position, and the long-press dialog
     * writes edited amounts back into these same maps.
     */
    private List<Map<String, String>> List;
    private Context ctx;
    private int clickPosition = -1;
    private onCallBack oncallBack;
    private onCallBackItem onCallBackItem;
    private final BasicActivity basicActivity;
    /**
     * Ticked rows, matched to List entries by their no value rather than by identity; starts empty
     * and is replaced wholesale by SelectAll.
     */
    private List<Map<String, String>> RuKuChangeList = new ArrayList<>();

    public RUKUBLLAdapter(BasicActivity basicActivity, List<Map<String, String>> list) {
        this.List = list;
        this.basicActivity = basicActivity;
    }

    /**
     * Swaps in a new row list and redraws; the selection is kept, so rows in the new list whose no
     * is ticked show as ticked.
     */
    public void refersh(List<Map<String, String>> list) {
        this.List = list;
        this.notifyDataSetChanged();
    }

    /**
     * Stores the given list itself as the selection, so later taps add to and remove from the
     * caller's list.
     */
    public void SelectAll(List<Map<String, String>> list) {
        this.RuKuChangeList = list;
        this.notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(basicActivity).inflate(R.layout.item_ruku, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        // Scans the whole selection without stopping early; e.g. with selected numbers A and B, a
        // row numbered B ends up ticked.
        boolean isHave = false;
        for (Map<String, String> selected : RuKuChangeList) {
            if (List.get(i).get("no").equals(selected.get("no"))) {
                isHave = true;
            }
        }
        holder.djbh.setText(StringUtils.toString(List.get(i).get("no")));
        holder.danjuDate.setText(StringUtils.toString(List.get(i).get("date")));
        holder.gys.setText(StringUtils.toString(List.get(i).get("apply")));
        holder.tvYfje.setText(StringUtils.toString(List.get(i).get("pay")));
        holder.tvSfje.setText(StringUtils.toString(List.get(i).get("actualPay")));
        holder.tvYhje.setText(StringUtils.toString(List.get(i).get("leftPay")));
        holder.shzt.setText(StringUtils.toString(List.get(i).get("auditStatus")));
        holder.jszq.setText(StringUtils.toString(List.get(i).get("period")));
        holder.jzzt.setText(StringUtils.toString(List.get(i).get("status")));
        // select_2 marks a ticked row and select_1 an unticked one; the tap handler uses the same
        // pair reversed because it flips the state.
        holder.ivSelect.setImageResource(isHave ? R.drawable.select_2 : R.drawable.select_1);
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row whose auditStatus equals the fixed unaudited value can be neither ticked
                // nor unticked; a toast is shown and nothing changes.
                if (List.get(i).get("auditStatus").equals("未审核")) {
                    T.ss("未审核单据，不允许勾选！");
                    return;
                }
                // When Infos.ZTID holds a value, the tapped row must carry that same ztid.
                if (Infos.ZTID != "") {
                    if (!List.get(i).get("ztid").equals(Infos.ZTID)) {
                        T.ss("与已添加单据账套不一致，请重新选择！");
                        return;
                    }
                } else {
                    // Otherwise the row must match every ticked row: with ticked ztids X and X a
                    // row of X passes while a row of Y is refused, and an empty selection always
                    // passes.
                    boolean isHaveZTID = false;
                    for (Map<String, String> map : RuKuChangeList) {
                        if (!map.get("ztid").equals(List.get(i).get("ztid"))) {
                            isHaveZTID = true;
                        }
                    }

                    if (isHaveZTID) {
                        T.ss("账套不一致，请重新选择！");
                        return;
                    }
                }
                boolean isHave = false;
                for (Map<String, String> selected : RuKuChangeList) {
                    if (List.get(i).get("no").equals(selected.get("no"))) {
                        isHave = true;
                    }
                }

                // The icon is flipped from the state found before the change: a row that was
                // ticked turns to select_1.
                holder.ivSelect.setImageResource(isHave ? R.drawable.select_1 : R.drawable.select_2);
                if (!isHave) {
                    // Adds the row map object itself, so later edits to this row through the
                    // long-press dialog show in the selection too.
                    RuKuChangeList.add(List.get(i));
                } else {
                    // Removes every selected entry with this no, not only the first, so a
                    // duplicate cannot leave the row ticked.
                    Iterator<Map<String, String>> it = RuKuChangeList.iterator();
                    while (it.hasNext()) {
                        Map<String, String> selected = it.next();
                        if (List.get(i).get("no").equals(selected.get("no"))) {
                            it.remove();
                        }
                    }
                }
                // Passes the live selection list, not a copy, after every accepted tap.
                oncallBack.setonCallBack(RuKuChangeList);
            }
        });
        holder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the row map itself to the detail listener.
                onCallBackItem.setonCallBack(List.get(i));
            }
        });
        holder.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The dialog gets this row's map; its listener below updates both the map and the
                // visible amount texts.
                final ChangeMoneyDialog changeMoneyDialog = new ChangeMoneyDialog(basicActivity, List.get(i));
                changeMoneyDialog.setOnMerchantDialogListener(new ChangeMoneyDialog.OnDialogListener() {
                    @Override
                    public void onSelected(String yf, String sf) {
                        try {
                            // Both values are parsed before the row is changed, so non-numeric
                            // input leaves pay, actualPay and leftPay as they were.
                            BigDecimal bigDecimal1 = new BigDecimal(yf);
                            BigDecimal bigDecimal2 = new BigDecimal(sf);
                            List.get(i).put("pay", yf);
                            List.get(i).put("actualPay", sf);
                            // leftPay is pay minus actualPay in exact decimal, e.g. yf 100.50 and
                            // sf 80 give 20.50.
                            BigDecimal subtract = bigDecimal1.subtract(bigDecimal2);
                            List.get(i).put("leftPay", subtract.toString());
                            holder.tvYfje.setText(StringUtils.toString(List.get(i).get("pay")));
                            holder.tvSfje.setText(StringUtils.toString(List.get(i).get("actualPay")));
                            // Only these three texts are refreshed in place, through the holder
                            // captured when this row was bound.
                            holder.tvYhje.setText(StringUtils.toString(subtract));
                            // replace the stored entry with the edited one
                            for (Map<String, String> selected : Infos.RuKuChangeList) {
                                if (List.get(i).get("no").equals(selected.get("no"))) {
                                    // Infos.RuKuChangeList is a separate shared list: the entry
                                    // with this no is swapped for the edited map, and the break
                                    // right after is needed because continuing a for-each over a
                                    // list just changed would throw
                                    // ConcurrentModificationException.
                                    Infos.RuKuChangeList.remove(selected);
                                    Infos.RuKuChangeList.add(List.get(i));
                                    break;
                                }

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            T.ss("请输入正确的金额！");
                            return;
                        } catch (Exception e) {
                            // Any other failure is only logged, and the dialog is still dismissed.
                            e.printStackTrace();
                        }
                        // Not reached when the amounts cannot be parsed: that returns above with the dialog open.
                        changeMoneyDialog.dismiss();
                    }
                });
                changeMoneyDialog.show();
                // Returning true consumes the long press, so the row's click handler does not also
                // run and toggle the tick.
                return true;
            }
        });
        return view;
    }

    /**
     * Built once per inflated row and kept as the view's tag, so getView can reuse it without
     * looking up the views again.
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
        @Bind(R.id.jszq)
        TextView jszq;
        @Bind(R.id.jzzt)
        TextView jzzt;
        @Bind(R.id.shzt)
        TextView shzt;
        @Bind(R.id.ggg)
        TextView ggg;
        @Bind(R.id.gys)
        TextView gys;
        @Bind(R.id.tv_detail)
        TextView tvDetail;
        @Bind(R.id.iv_select)
        ImageView ivSelect;
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier selection listener; only one is held.
     */
    public void onCallBack(onCallBack oncallBack) {
        this.oncallBack = oncallBack;
    }

    /**
     * Replaces any earlier detail listener; only one is held.
     */
    public void onCallBackItem(onCallBackItem oncallBack) {
        this.onCallBackItem = oncallBack;
    }

    public interface onCallBackItem {
        void setonCallBack(Map<String, String> map);
    }

    /**
     * Receives the selection list itself, so changes the receiver makes to it alter what the
     * adapter shows as ticked.
     */
    public interface onCallBack {
        void setonCallBack(List<Map<String, String>> list);
    }
}
