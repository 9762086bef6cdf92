/*
 * Keeps the whole choice in three lists, three positions (-1 for a level not picked) and the index
 * of the shown tab; every tab label, row and highlight is redrawn from that state. Only the
 * province list is given up front; a city or county list arrives later through retrieveCitiesWith
 * or retrieveCountiesWith, and until then that tab shows an empty list. Build the selector with
 * its Context, Dialog and provinces, put getView() into the dialog, and set the listeners before
 * the user starts tapping, since each tap reads them at that moment.
 */
package ralverio.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ralverio.bean.City;
import ralverio.bean.County;
import ralverio.bean.Province;
import ralverio.listener.OnAddressSelectedListener;

/**
 * Content of PsAddressDialog: a title with a close button, three tabs (province, city, county) and
 * the list of the current tab. Picking a province reports it to the onAddressItemClickListener,
 * which answers with that province's cities through retrieveCitiesWith; a city likewise gets its
 * counties through retrieveCountiesWith. Picking a county, or getting an empty list of cities or
 * counties, completes the choice: OnAddressSelectedListener receives it (city/county may be null)
 * and onSelectorAreaPositionListener the positions. Its views are built in code.
 */
public class PsAddressSelector {

    /**
     * Positions in the tabs and indicators arrays, and the only values tabIndex takes.
     */
    private static final int INDEX_TAB_PROVINCE = 0;
    private static final int INDEX_TAB_CITY = 1;
    private static final int INDEX_TAB_COUNTY = 2;

    /**
     * 关闭dialog时调用
     */
    public interface OnDialogCloseListener {
        void dialogClose();
    }

    /**
     * 点击item时调用：item为选中的Province/City/County，tabIndex为0省、1市、2县
     */
    public interface onAddressItemClickListener {
        void itemClick(PsAddressSelector addressSelector, Object item, int tabIndex, int selectedPosition);
    }

    /**
     * 选择完成时，省、市、县在各自集合中的位置（未选为-1）
     */
    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition);
    }

    private final Context context;
    private final Dialog dialog;
    private LinearLayout view;
    private TextView tvTitle;
    /**
     * One label and one underline per level, indexed by the INDEX_TAB_ constants and filled in
     * initView.
     */
    private TextView[] tabs = new TextView[3];
    private View[] indicators = new View[3];
    private ListView listView;
    private AddressAdapter adapter;

    /**
     * provinces is never null after construction; cities and counties stay null until the item
     * click listener supplies them, and are set back to null whenever a level above is picked
     * again.
     */
    private List<Province> provinces;
    private List<City> cities;
    private List<County> counties;
    /**
     * A lower position is only >= 0 while every higher one is, because each pick resets all
     * positions below it; refreshTabs and callbackSelected rely on this to read names without
     * touching a null list.
     */
    private int provinceIndex = -1;
    private int cityIndex = -1;
    private int countyIndex = -1;
    private int tabIndex = INDEX_TAB_PROVINCE;

    /**
     * Row and tab text colours; the indicators take selectedColor once in initView and change
     * afterwards only through setIndicatorBackgroundColor.
     */
    private int selectedColor = Color.parseColor("#3F8EF5");
    private int unSelectedColor = Color.parseColor("#333333");
    private float textSizeDp = 14;

    private OnAddressSelectedListener listener;
    private OnDialogCloseListener dialogCloseListener;
    private onAddressItemClickListener addressItemClickListener;
    private onSelectorAreaPositionListener selectorAreaPositionListener;

    /**
     * A null province list becomes an empty one, so the first tab shows no rows. initView must run
     * before showTab, which fills the labels and the list.
     */
    public PsAddressSelector(Context context, Dialog dialog, List<Province> provinces) {
        this.context = context;
        this.dialog = dialog;
        this.provinces = provinces == null ? new ArrayList<Province>() : provinces;
        initView();
        showTab(INDEX_TAB_PROVINCE);
    }

    /**
     * Converts dp to pixels with the device density and truncates; at density 1.5, dp(16) is 24
     * and dp(44) is 66.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Builds, from top to bottom, a 48dp title row, the tab row, a one-pixel divider and the list;
     * the list gets all the remaining height from a weight of 1 and a height of 0.
     */
    private void initView() {
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout titleRow = new RelativeLayout(context);
        tvTitle = new TextView(context);
        tvTitle.setText("请选择地址");
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleRow.addView(tvTitle, titleParams);
        TextView tvClose = new TextView(context);
        tvClose.setText("关闭");
        tvClose.setGravity(Gravity.CENTER);
        tvClose.setTextColor(Color.parseColor("#888888"));
        tvClose.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvClose.setPadding(dp(16), 0, dp(16), 0);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either may be absent; the dialog is dismissed first, and the close listener is
                // told afterwards.
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (dialogCloseListener != null) {
                    dialogCloseListener.dialogClose();
                }
            }
        });
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleRow.addView(tvClose, closeParams);
        view.addView(titleRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout tabRow = new LinearLayout(context);
        tabRow.setOrientation(LinearLayout.HORIZONTAL);
        tabRow.setPadding(dp(8), 0, dp(8), 0);
        // Each tab is a vertical pair: a 38dp label over a 2dp indicator as wide as the tab.
        // Tapping it only switches the shown list, and showTab ignores city or county taps until
        // the level above is picked.
        for (int i = 0; i < 3; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(context);
            tab.setOrientation(LinearLayout.VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            tab.setPadding(dp(8), 0, dp(8), 0);
            tabs[i] = new TextView(context);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setSingleLine(true);
            tab.addView(tabs[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp(38)));
            indicators[i] = new View(context);
            indicators[i].setBackgroundColor(selectedColor);
            tab.addView(indicators[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            tabRow.addView(tab);
        }
        view.addView(tabRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#E5E5E5"));
        view.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        listView = new ListView(context);
        adapter = new AddressAdapter();
        listView.setAdapter(adapter);
        // Every row tap goes through onItemSelected, which reads tabIndex to know which level the
        // row belongs to.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                onItemSelected(position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Records a pick at the current level and clears every level below it. It then asks the item
     * click listener for the next level or, when there is no such listener, ends the choice at
     * this level.
     */
    private void onItemSelected(int position) {
        switch (tabIndex) {
            case INDEX_TAB_PROVINCE:
                // The lower positions must be reset before showTab: refreshTabs calls
                // cities.get(cityIndex) whenever cityIndex is not -1, and cities is now null.
                provinceIndex = position;
                cityIndex = -1;
                countyIndex = -1;
                cities = null;
                counties = null;
                if (addressItemClickListener == null) {
                    // 无人提供城市，选择到省为止
                    showTab(INDEX_TAB_PROVINCE);
                    callbackSelected();
                } else {
                    // The city tab opens empty before the listener runs, so the listener may call
                    // retrieveCitiesWith during itemClick or later. That call then fills the tab
                    // or, given no cities, ends the choice at the province.
                    showTab(INDEX_TAB_CITY);
                    addressItemClickListener.itemClick(this, provinces.get(position), INDEX_TAB_PROVINCE, position);
                }
                break;
            case INDEX_TAB_CITY:
                cityIndex = position;
                countyIndex = -1;
                counties = null;
                if (addressItemClickListener == null) {
                    showTab(INDEX_TAB_CITY);
                    callbackSelected();
                } else {
                    showTab(INDEX_TAB_COUNTY);
                    addressItemClickListener.itemClick(this, cities.get(position), INDEX_TAB_CITY, position);
                }
                break;
            // A county always ends the choice; the item listener, if any, hears of the county
            // before the result listeners do.
            default:
                countyIndex = position;
                showTab(INDEX_TAB_COUNTY);
                if (addressItemClickListener != null) {
                    addressItemClickListener.itemClick(this, counties.get(position), INDEX_TAB_COUNTY, position);
                }
                callbackSelected();
                break;
        }
    }

    /**
     * Turns positions into items, with null for each -1. Example: with the province at position 3
     * and an empty city list, listener gets (province 3, null, null) and the position listener
     * gets 3, -1, -1.
     */
    private void callbackSelected() {
        Province province = provinceIndex < 0 ? null : provinces.get(provinceIndex);
        City city = cityIndex < 0 ? null : cities.get(cityIndex);
        County county = countyIndex < 0 ? null : counties.get(countyIndex);
        if (listener != null) {
            listener.onAddressSelected(province, city, county);
        }
        if (selectorAreaPositionListener != null) {
            selectorAreaPositionListener.selectorAreaPosition(provinceIndex, cityIndex, countyIndex);
        }
    }

    /**
     * Shows the list of a tab; a tab whose list is not loaded yet shows nothing.
     */
    private void showTab(int index) {
        // && binds tighter than ||, so this reads as (city tab with no province) or (county tab
        // with no city); such a request leaves the shown tab unchanged.
        if (index == INDEX_TAB_CITY && provinceIndex < 0 || index == INDEX_TAB_COUNTY && cityIndex < 0) {
            return;
        }
        tabIndex = index;
        refreshTabs();
        adapter.notifyDataSetChanged();
        // Scrolls the picked row into view, or to the top when this level has no pick (-1 becomes
        // 0).
        listView.setSelection(Math.max(selectedIndex(), 0));
    }

    /**
     * A label shows the picked name or 请选择; the city label is hidden until a province is picked
     * and the county label until a city is, while the province label never hides.
     */
    private void refreshTabs() {
        tabs[INDEX_TAB_PROVINCE].setText(provinceIndex < 0 ? "请选择" : provinces.get(provinceIndex).getName());
        tabs[INDEX_TAB_CITY].setText(cityIndex < 0 ? "请选择" : cities.get(cityIndex).getName());
        tabs[INDEX_TAB_COUNTY].setText(countyIndex < 0 ? "请选择" : counties.get(countyIndex).getName());
        tabs[INDEX_TAB_CITY].setVisibility(provinceIndex < 0 ? View.GONE : View.VISIBLE);
        tabs[INDEX_TAB_COUNTY].setVisibility(cityIndex < 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < 3; i++) {
            tabs[i].setTextColor(i == tabIndex ? selectedColor : unSelectedColor);
            tabs[i].setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
            // Only the shown tab's underline is visible, and INVISIBLE keeps its 2dp space so the
            // labels do not shift. Each tab container then copies its label's visibility, so a
            // hidden level also drops its padding and underline.
            indicators[i].setVisibility(i == tabIndex ? View.VISIBLE : View.INVISIBLE);
            ((View) tabs[i].getParent()).setVisibility(tabs[i].getVisibility());
        }
    }

    /**
     * The list behind the shown tab; for city or county it is null while the listener has not
     * answered.
     */
    private List<?> currentList() {
        switch (tabIndex) {
            case INDEX_TAB_PROVINCE:
                return provinces;
            case INDEX_TAB_CITY:
                return cities;
            default:
                return counties;
        }
    }

    /**
     * Picked position at the shown level, or -1; used for the row highlight and for the scroll
     * position.
     */
    private int selectedIndex() {
        switch (tabIndex) {
            case INDEX_TAB_PROVINCE:
                return provinceIndex;
            case INDEX_TAB_CITY:
                return cityIndex;
            default:
                return countyIndex;
        }
    }

    /**
     * The adapter hands items over as Object; anything other than the three address types shows as
     * an empty string.
     */
    private String nameOf(Object item) {
        if (item instanceof Province) {
            return ((Province) item).getName();
        } else if (item instanceof City) {
            return ((City) item).getName();
        } else if (item instanceof County) {
            return ((County) item).getName();
        }
        return "";
    }

    /**
     * Reads the shown tab's list on every call, so after tabIndex or a list changes,
     * notifyDataSetChanged is enough to redraw.
     */
    private class AddressAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            List<?> list = currentList();
            // A null list counts as empty, so getItem is never asked for a row of it.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            return currentList().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are plain TextViews, and recycled ones are reused; size and colour are set on
            // every bind because a recycled row may still carry another position's highlight.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                textView.setGravity(Gravity.CENTER_VERTICAL);
                textView.setPadding(dp(16), 0, dp(16), 0);
                textView.setMinHeight(dp(44));
            }
            textView.setText(nameOf(getItem(position)));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDp);
            textView.setTextColor(position == selectedIndex() ? selectedColor : unSelectedColor);
            return textView;
        }
    }

    /**
     * The root view to place in the dialog; initView creates it once and it is kept for the
     * selector's life.
     */
    public View getView() {
        return view;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        this.dialogCloseListener = listener;
    }

    public void setOnAddressItemClickListener(onAddressItemClickListener listener) {
        this.addressItemClickListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        this.selectorAreaPositionListener = listener;
    }

    /**
     * Recolours tab labels and rows at once; the indicators keep their colour.
     */
    public void setTextSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        refreshTabs();
        adapter.notifyDataSetChanged();
    }

    public void setTextUnSelectedColor(int unSelectedColor) {
        this.unSelectedColor = unSelectedColor;
        refreshTabs();
        adapter.notifyDataSetChanged();
    }

    /**
     * 控件中字的大小（dp）
     */
    public void setTextSize(float dp) {
        this.textSizeDp = dp;
        // Applies to tab labels and rows only; the title and the close button keep their own sp
        // sizes.
        refreshTabs();
        adapter.notifyDataSetChanged();
    }

    public void setBackgroundColor(int color) {
        view.setBackgroundColor(color);
    }

    public void setIndicatorBackgroundColor(int color) {
        for (View indicator : indicators) {
            indicator.setBackgroundColor(color);
        }
    }

    /**
     * Parsed with Color.parseColor, which throws IllegalArgumentException for a string it cannot
     * read.
     */
    public void setIndicatorBackgroundColor(String color) {
        setIndicatorBackgroundColor(Color.parseColor(color));
    }

    /**
     * 正在选择的省内的城市集合；为空时选择到省为止
     */
    public void retrieveCitiesWith(List<City> data) {
        // A list sent while no province is picked is ignored.
        if (provinceIndex < 0) {
            return;
        }
        cities = data;
        // An empty list is stored as null so the city tab stays unloaded; the choice then ends at
        // the province, with city and county null.
        if (data == null || data.isEmpty()) {
            cities = null;
            showTab(INDEX_TAB_PROVINCE);
            callbackSelected();
            return;
        }
        // A non-empty list opens the city tab with no city highlighted, since the province pick
        // reset cityIndex.
        showTab(INDEX_TAB_CITY);
    }

    /**
     * 正在选择的城市的县的集合；为空时选择到市为止
     */
    public void retrieveCountiesWith(List<County> data) {
        // Same flow one level down: ignored when no city is picked; a null or empty list ends the
        // choice at the city and stays on the city tab, and a non-empty one opens the county tab.
        if (cityIndex < 0) {
            return;
        }
        counties = data;
        if (data == null || data.isEmpty()) {
            counties = null;
            showTab(INDEX_TAB_CITY);
            callbackSelected();
            return;
        }
        showTab(INDEX_TAB_COUNTY);
    }
}
