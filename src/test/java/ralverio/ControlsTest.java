/*
 * Drives the library's address dialog, money keyboard, tip, mutual and bottom dialogs, toasts,
 * loading dialog and search layout under Robolectric, clicking their views the way a caller would.
 * Each test's callbacks append strings to the shared reported list, and one assertion on the whole
 * list checks which callbacks fired and in what order. JUnit makes a new instance for each test,
 * so each test starts with its own activity and an empty list. The helpers find, shown and tapItem
 * walk view trees to reach widgets that the dialogs build internally.
 */
package ralverio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sellalix.tools.toastUtil.R;
import cn.sellalix.tools.toastUtil.ShowBottomDialog;
import cn.sellalix.tools.toastUtil.ShowLoading;
import cn.sellalix.tools.toastUtil.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ralverio.bean.City;
import ralverio.bean.County;
import ralverio.bean.Province;
import ralverio.enums.PsProduct;
import ralverio.enums.TitleImageEnum;
import ralverio.listener.ISearcher;
import ralverio.listener.OnAddressSelectedListener;
import ralverio.view.PsAddressDialog;
import ralverio.view.PsAddressManager;
import ralverio.view.PsAddressSelector;
import ralverio.view.PsKeyBoardView;
import ralverio.view.PsMutualDialog;
import ralverio.view.PsSearchLayout;
import ralverio.view.PsTipDialog;

/** The controls and dialogs of the library, used as a caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class ControlsTest {

    /**
     * setup() takes the activity through create, start and resume, so it can act as the context
     * for every control and host the search layout's content view.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Comparing this whole list makes an extra callback, a missing one or a wrong order fail the
     * test.
     */
    private final List<String> reported = new ArrayList<>();

    /**
     * Each button in a dialog gets its own label, so the list shows exactly which of several
     * options fired.
     */
    private View.OnClickListener report(final String option) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reported.add(option);
            }
        };
    }

    /** Province, then its cities, then their counties; the choice comes back in one call. */
    @Test
    public void addressDialogReportsProvinceCityAndCounty() {
        // The last argument of each City and County repeats its parent's code. City 1101 has two
        // counties and city 3101 has one, so the filter by city code can be checked.
        final PsAddressManager manager = new PsAddressManager(
                Arrays.asList(new Province("11", "北京市"), new Province("31", "上海市")),
                Arrays.asList(new City("1101", "北京市辖区", "11"), new City("3101", "上海市辖区", "31")),
                Arrays.asList(new County("110102", "西城区", "1101"), new County("110105", "朝阳区", "1101"),
                        new County("310101", "黄浦区", "3101")));
        // The dialog starts with provinces only. The item-click listener below feeds each next
        // level.
        final PsAddressDialog dialog = new PsAddressDialog(activity, manager.getSortProvinceList());
        dialog.setAddressItemClick(new PsAddressSelector.onAddressItemClickListener() {
            @Override
            public void itemClick(PsAddressSelector selector, Object item, int tabIndex, int position) {
                // The cast to Province marks tab 0 as the province tab and tab 1 as the city tab.
                // A county tap on a later tab adds nothing here, so only the selected-listener
                // reports the choice.
                if (tabIndex == 0) {
                    dialog.setCityList(manager.getSortCityList(((Province) item).getCode()));
                } else if (tabIndex == 1) {
                    dialog.setCountyList(manager.getSortCountyList(((City) item).getCode()));
                }
            }
        });
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county) {
                // Joining 北京市, 北京市辖区 and 朝阳区 gives 北京市北京市辖区朝阳区, the value checked below.
                reported.add(province.getName() + city.getName() + county.getName());
                // The test asserts the dialog is closed afterwards, so the listener must dismiss
                // it.
                dialog.dismiss();
            }
        });
        dialog.show();

        // The first ListView in the decor view is reused for every level, because tapItem reads
        // whichever items it currently holds.
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        tapItem(list, "北京市");
        tapItem(list, "北京市辖区");
        // Two rows means only the counties of 1101 are listed, not 310101.
        assertEquals(2, list.getAdapter().getCount());
        tapItem(list, "朝阳区");

        assertEquals(Arrays.asList("北京市北京市辖区朝阳区"), reported);
        assertFalse(dialog.isShowing());
    }

    /** Digits and the change key go into the caller's field, delete takes one off, sure closes. */
    @Test
    public void keyBoardTypesDeletesAndConfirms() {
        final EditText field = new EditText(activity);
        final PsKeyBoardView keyBoard = new PsKeyBoardView(activity, PsProduct.XYF, PsKeyBoardView.TYPE_MONEY);
        keyBoard.setOnKbClick(new PsKeyBoardView.onKbClick() {
            @Override
            public void onKbClick(String value) {
                field.append(value);
            }

            @Override
            public void onDeleteClick() {
                // On an empty field, Math.max keeps the start at 0, so the call deletes nothing
                // instead of getting a start of -1.
                field.getText().delete(Math.max(field.length() - 1, 0), field.length());
            }

            @Override
            public void onSureClick() {
                reported.add(field.getText().toString());
                keyBoard.dismiss();
            }
        });
        keyBoard.show();
        // Traced: 1 and 2 give "12", the change key must add "." in TYPE_MONEY to give "12.", 5
        // gives "12.5", delete leaves "12.", and 0 gives "12.0".
        for (int id : new int[]{R.id.custom_keyboard_btn1, R.id.custom_keyboard_btn2, R.id.custom_keyboard_btn_change,
                R.id.custom_keyboard_btn5, R.id.custom_keyboard_btn_delete, R.id.custom_keyboard_btn0,
                R.id.custom_keyboard_btn_sure}) {
            keyBoard.findViewById(id).performClick();
        }

        assertEquals(Arrays.asList("12.0"), reported);
        assertFalse(keyBoard.isShowing());
    }

    /** The tip dialog shows its icon and text, the option tapped in a dialog is the one reported. */
    @Test
    public void dialogsShowTheirTextAndReportTheChosenOption() {
        // Three options are set but only option two is tapped, so this dialog contributes only
        // "暂不删除".
        PsTipDialog tip = new PsTipDialog.Builder().build(activity)
                .setTitleImage(TitleImageEnum.WARNING)
                .setContent("确定删除该账户？")
                .setOptionOne(Color.RED, "删除", report("删除"))
                .setOptionTwo(Color.GRAY, "暂不删除", report("暂不删除"))
                .setOptionThree(Color.GRAY, "取消", report("取消"))
                .create();
        tip.show();
        ImageView icon = (ImageView) tip.findViewById(R.id.iv_type);
        // The shadow's getCreatedFromResId gives the resource the drawable was loaded from, which
        // ties WARNING to ps_tip_warning.
        assertEquals(R.mipmap.ps_tip_warning, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // No title is set, so the title view is expected to be gone.
        assertEquals(View.GONE, tip.findViewById(R.id.tv_title).getVisibility());
        assertEquals("确定删除该账户？", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        tip.findViewById(R.id.tv_option_two).performClick();

        PsMutualDialog mutual = new PsMutualDialog.Builder().build(activity)
                .setTitle("提示")
                .setContent("是否提交？")
                .setNegative("取消", report("取消"))
                .setPositive(Color.BLUE, "提交", report("提交"))
                .create();
        mutual.show();
        // With both a negative and a positive button set, the second divider is expected to be
        // visible.
        assertEquals(View.VISIBLE, mutual.findViewById(R.id.view_line2).getVisibility());
        mutual.findViewById(R.id.tv_positive).performClick();

        ShowBottomDialog bottom = new ShowBottomDialog(activity);
        bottom.showBtn1("拍照", Color.BLACK, report("拍照"));
        bottom.show();
        assertTrue(bottom.isShowing());
        TextView btn1 = (TextView) bottom.findViewById(R.id.btn1);
        assertEquals("拍照", btn1.getText().toString());
        btn1.performClick();

        // There is one entry per dialog, in tap order. The untapped 删除 and both 取消 options do not
        // appear.
        assertEquals(Arrays.asList("暂不删除", "提交", "拍照"), reported);
    }

    /** Text and image toasts show their text and icon; the loading dialog shows and goes. */
    @Test
    public void toastsAndLoading() {
        ToastUtils.showToast(activity, "已复制", ToastUtils.BOTTOM);
        // getLatestToast returns the last toast shown. Its custom view holds toast_text and
        // toast_img.
        View text = ShadowToast.getLatestToast().getView();
        assertEquals("已复制", ((TextView) text.findViewById(R.id.toast_text)).getText().toString());
        // A plain text toast hides the image view.
        assertEquals(View.GONE, text.findViewById(R.id.toast_img).getVisibility());

        ToastUtils.showImgToast(activity, "保存成功", ToastUtils.SUCCESS, Toast.LENGTH_LONG, ToastUtils.CENTER);
        Toast toast = ShadowToast.getLatestToast();
        View image = toast.getView();
        assertEquals("保存成功", ((TextView) image.findViewById(R.id.toast_text)).getText().toString());
        // The icon is set as the image view's background rather than its image, so the check uses
        // getBackground.
        assertEquals(R.drawable.success, shadowOf(image.findViewById(R.id.toast_img).getBackground()).getCreatedFromResId());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());

        ToastUtils.showLoading(activity, "加载中...", false);
        // The cast assumes showLoading's dialog is the most recent one Robolectric saw.
        ShowLoading loading = (ShowLoading) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The message has no known id, so shown() gathers every TextView's text and the test
        // checks containment.
        assertTrue(shown(loading.getWindow().getDecorView()).contains("加载中..."));
        ToastUtils.dismissLoading();
        // The static dismissLoading reached the same instance that showLoading created.
        assertFalse(loading.isShowing());
    }

    /**
     * The typed text reaches the ISearcher listeners, the outer right icon hands over the
     * field, and the delete icon clears it.
     */
    @Test
    public void searchLayoutReportsTypedTextAndClears() {
        // The attribute set turns on enabled_mode and supplies the hint checked below.
        PsSearchLayout search = new PsSearchLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.enabled_mode, "true").addAttribute(R.attr.hint_text, "请输入姓名").build());
        // The layout is put into the activity's window before focus is requested.
        activity.setContentView(search);
        search.setOnInPutListener(new ISearcher.onInPutListener() {
            @Override
            public void TextChangedListener(Editable s) {
                reported.add("input:" + s);
            }
        });
        search.setTextViewSearchClickListener(new ISearcher.onTextViewSearchClickListener() {
            @Override
            public void onClick(String text, EditText editText, View v) {
                reported.add("search:" + text);
            }
        });
        search.setInsideRightImgClickListener(new ISearcher.onInsideRightImgClickListener() {
            @Override
            public void onClick(EditText editText, int option) {
                reported.add("clear:" + option);
            }
        });
        search.setOutsideRightImgClickListener(new ISearcher.onOutsideRightImgClickListener() {
            @Override
            public void onClick(EditText editText) {
                reported.add("outside:" + editText.getText());
            }
        });

        EditText input = search.getEditTextView();
        assertEquals("请输入姓名", input.getHint().toString());
        input.requestFocus();
        View tvSearch = search.findViewById(R.id.tv_search);
        // With the field focused, the search text view is expected to be visible.
        assertEquals(View.VISIBLE, tvSearch.getVisibility());
        // This fires the input listener once, giving "input:张三".
        input.setText("张三");
        assertEquals("张三", search.getSearchContent());
        // Per the expected list, tapping iv_inside_right reports through the outside-right
        // listener with the field, giving "outside:张三".
        search.findViewById(R.id.iv_inside_right).performClick();
        tvSearch.performClick();
        // The inside-right listener reports "clear:1" first. Emptying the field then fires the
        // input listener again with "", so "input:" comes last.
        search.findViewById(R.id.iv_delete).performClick();

        assertEquals(Arrays.asList("input:张三", "outside:张三", "search:张三", "clear:1", "input:"), reported);
        assertEquals("", search.getSearchContent());
    }

    /**
     * This is a depth-first, pre-order search in which the root itself counts. It returns the
     * first match, or null if no view matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String shown(View view) {
        // Every TextView, including subclasses such as Button, adds its text plus "|". A "加载中..."
        // label yields "加载中...|".
        StringBuilder text = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "|" : "");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Taps the row of the address list that shows this name. */
    private static void tapItem(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built afresh with a null convertView and cast to TextView, so the
            // adapter's rows must be TextViews.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row).getText().toString())) {
                // The row index is also passed as the item id, in place of the adapter's
                // getItemId.
                list.performItemClick(row, i, i);
                return;
            }
        }
        // A name that is not in the list fails the test instead of letting it go on silently.
        throw new AssertionError(name + " not in the list");
    }
}
