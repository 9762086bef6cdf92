/*
 * Shows document rows, each a string map keyed by no, date, abbr, pay, actualPay, diffPay and
 * type, and tracks which rows the user has selected. The selection lives in yingfuChangeList and
 * is matched by each row's no value. A tap toggles the row's entry and passes the whole selection
 * to the registered onCallBack; SelectAll replaces the selection outright. A long press opens
 * ChangeMoneyDialog for the row. Accepted amounts are written back into the row map, diffPay is
 * recomputed as pay minus actualPay, and a matching entry in Infos.YingFuChangeList is replaced.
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

public class YingFuDanJuAdapter extends BaseAdapter
{
	/**
	 * Rows being shown. The constructor and refersh store the caller's list itself, so the
	 * caller's later changes show after the next notifyDataSetChanged.
	 */
	private List<Map<String, String>> List;
	private final BasicActivity basicActivity;
	private int clickPosition = -1;
	private onCallBack oncallBack;
	private Context ctx;
	/**
	 * Selected rows, identified by their no value. After SelectAll this is the caller's own list,
	 * so later taps add to and remove from that list.
	 */
	private List<Map<String, String>> yingfuChangeList = new ArrayList<>();

	/**
	 * Every row whose no appears in the given list is drawn with the selected icon. A null list
	 * makes getView throw when it loops over it.
	 */
	public void SelectAll(List<Map<String, String>> yingfuList)
	{
		yingfuChangeList = yingfuList;
		notifyDataSetChanged();
	}

	public YingFuDanJuAdapter(BasicActivity basicActivity, List<Map<String, String>> list)
	{
		this.List = list;
		this.basicActivity = basicActivity;
	}

	public void refersh(List<Map<String, String>> list)
	{
		this.List = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{
		return List.size();
	}

	@Override
	public Object getItem(int position)
	{
		return List.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int i, View v, ViewGroup parent)
	{
		final ViewHolder holder;
		// A recycled row already carries its holder in its tag, so views are looked up only once
		// per inflated row.
		if (v != null)
		{
			holder = (ViewHolder) v.getTag();
		}
		else
		{
			v = LayoutInflater.from(basicActivity).inflate(R.layout.item_yingfudanju, null);
			holder = new ViewHolder(v);
			v.setTag(holder);
		}
		// isHave becomes true if any selected map has the same no. equals is called on the row's
		// own no, so a row without a no throws NullPointerException.
		boolean isHave = false;
		for (Map<String, String> selected : yingfuChangeList)
		{
			if (List.get(i).get("no").equals(selected.get("no")))
			{
				isHave = true;
			}
		}
		holder.djbh.setText(StringUtils.toString(List.get(i).get("no")));
		holder.danjuDate.setText(StringUtils.toString(List.get(i).get("date")));
		holder.jy.setText(StringUtils.toString(List.get(i).get("abbr")));
		holder.tvYfje.setText(StringUtils.toString(List.get(i).get("pay")));
		holder.tvSfje.setText(StringUtils.toString(List.get(i).get("actualPay")));
		holder.tvYhje.setText(StringUtils.toString(List.get(i).get("diffPay")));
		holder.sjlx.setText(StringUtils.toString(List.get(i).get("type")));
		// select_1 marks an unselected row and select_2 a selected one, and the click handler
		// below keeps the same pairing.
		holder.ivSelect.setImageResource((isHave == false) ? R.drawable.select_1 : R.drawable.select_2);
		holder.llItem.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Membership is checked again at tap time, because the selection may have changed
				// since this row was drawn.
				boolean isHave = false;
				for (Map<String, String> selected : yingfuChangeList)
				{
					if (List.get(i).get("no").equals(selected.get("no")))
					{
						isHave = true;
					}
				}
				// toggle the selection state shown for this item
				holder.ivSelect.setImageResource((isHave == false) ? R.drawable.select_2 : R.drawable.select_1);
				if (isHave == false)
				{
					// The row's own map is added, so later edits to the row through the long-press
					// dialog also show in the selection.
					yingfuChangeList.add(List.get(i));
				}
				else
				{
					// Removal goes through the iterator, so every entry with this no is dropped
					// while looping without a ConcurrentModificationException.
					for (Iterator<Map<String, String>> it = yingfuChangeList.iterator(); it.hasNext();)
					{
						Map<String, String> map = it.next();
						if (List.get(i).get("no").equals(map.get("no")))
						{
							it.remove();
						}
					}
				}
				// The listener gets the live selection after each toggle. onCallBack must have
				// been called first, or this throws NullPointerException.
				oncallBack.setonCallBack(yingfuChangeList);
			}

		});
		holder.llItem.setOnLongClickListener(new View.OnLongClickListener()
		{

			@Override
			public boolean onLongClick(View v)
			{
				final ChangeMoneyDialog changeMoneyDialog = new ChangeMoneyDialog(basicActivity, List.get(i));
				changeMoneyDialog.setOnMerchantDialogListener(new ChangeMoneyDialog.OnDialogListener()
				{

					@Override
					public void onSelected(String yingfu, String shifu)
					{
						try
						{
							// Both amounts are parsed before the row is changed, so non-numeric
							// input leaves pay, actualPay and diffPay as they were.
							BigDecimal yf = new BigDecimal(yingfu);
							BigDecimal sf = new BigDecimal(shifu);
							List.get(i).put("pay", yingfu);
							List.get(i).put("actualPay", shifu);
							// Example: yingfu "100.50" and shifu "80" give diffPay "20.50". The
							// result keeps the larger of the two scales, here two decimal places.
							BigDecimal yh = yf.subtract(sf);
							List.get(i).put("diffPay", yh.toString());
							holder.tvYfje.setText(StringUtils.toString(List.get(i).get("pay")));
							holder.tvSfje.setText(StringUtils.toString(List.get(i).get("actualPay")));
							holder.tvYhje.setText(StringUtils.toString(yh));
							// only replace an entry that is already in the list
							for (Iterator<Map<String, String>> it = Infos.YingFuChangeList.iterator(); it.hasNext();)
							{
								Map<String, String> map = it.next();
								if (List.get(i).get("no").equals(map.get("no")))
								{
									it.remove();
									Infos.YingFuChangeList.add(List.get(i));
									// break ends the loop right after the list is changed through
									// add rather than through the iterator, so only the first
									// match is replaced.
									break;
								}
							}
						}
						catch (NumberFormatException e)
						{
							e.printStackTrace();
							T.ss("请输入正确的金额！");
							return;
						}
						catch (Exception e)
						{
							// Any other failure is only printed, and the dialog is still dismissed
							// below.
							e.printStackTrace();
						}
						// Not reached when the amounts cannot be parsed: that returns above with the dialog open.
						changeMoneyDialog.dismiss();
					}
				});
				changeMoneyDialog.show();
				// Returning true consumes the long press, so the row's click listener does not
				// also fire.
				return true;
			}
		});

		return v;
	}

	/**
	 * Filled by ButterKnife.bind in the constructor through the matching ViewBinder.
	 */
	static class ViewHolder
	{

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

		@Bind(R.id.jy)
		TextView jy;

		@Bind(R.id.aaa)
		TextView aaa;

		@Bind(R.id.sjlx)
		TextView sjlx;

		@Bind(R.id.iv_select)
		ImageView ivSelect;

		@Bind(R.id.ll_item)
		LinearLayout llItem;

		ViewHolder(View view)
		{
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Stores the single selection listener; a later call replaces it.
	 */
	public void onCallBack(onCallBack onCallBack)
	{
		this.oncallBack = onCallBack;
	}

	/**
	 * setonCallBack receives the adapter's selection list itself, not a copy.
	 */
	public interface onCallBack
	{
		public void setonCallBack(List<Map<String, String>> map);
	}

}
