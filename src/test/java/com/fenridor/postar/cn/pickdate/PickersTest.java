/*
 * Builds each picker through its Builder on a bare Activity, shows it, drives it as a user would,
 * and checks what the listener receives and that the dialog closes. The date callbacks hand back
 * six-string arrays: zero-padded month and day, with "-1" in the places a picker does not fill.
 */
package com.fenridor.postar.cn.pickdate;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sellalix.tools.toastUtil.R;

import com.fenridor.postar.cn.pickitem.PickItemBean;
import com.fenridor.postar.cn.pickitem.PickItemDialog;
import com.fenridor.postar.cn.pickitem.PickItemEnum;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The date pickers and the item picker, opened as a caller opens them. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Built per test instance, so each test gets its own resumed activity to host the dialog.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Day: a tap on the row below the day moves the wheel one day on; confirm reports it. */
    @Test
    public void pickDateDialogReportsTheTappedDay() {
        final TextView tvDate = new TextView(activity);
        PickDateDialog dialog = new PickDateDialog.Builder(activity)
                .setTitle("选择日期")
                .setDate(new GregorianCalendar(2024, 0, 1), new GregorianCalendar(2024, 11, 31))
                .setDefaultDate(new GregorianCalendar(2024, 4, 10))
                .setCheckDateListener(new PickDateDialog.OnCheckDateListener() {
                    @Override
                    public void onCheckDate(String[] time) {
                        tvDate.setText(time[0] + "-" + time[1] + "-" + time[2]);
                    }
                })
                .create();
        dialog.show();
        // Idling lets the dialog lay out, so the day wheel has a measured height before it is
        // touched.
        shadowOf(Looper.getMainLooper()).idle();

        TimeWheelView timeWv = (TimeWheelView) dialog.findViewById(R.id.timeWv);
        // Child 2 of TimeWheelView is taken as the day column, after year and month. Its first
        // child is the view that takes the touches.
        View dayWheel = ((ViewGroup) timeWv.getChildAt(2)).getChildAt(0);
        // For example, a 300 px wheel gives y = 250, inside the lowest sixth.
        float y = dayWheel.getMeasuredHeight() * 5f / 6; // the row under the selection band
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point 50 ms apart make a tap rather than a drag.
        dayWheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        dayWheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        // One second of looper time lets the wheel's scroll settle before confirm reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.tvConfirm).performClick();

        // GregorianCalendar months are 0-based, so month 4 is May. The default of May 10, moved
        // one row, gives 2024-05-11.
        assertEquals("2024-05-11", tvDate.getText().toString());
        assertFalse(dialog.isShowing());
    }

    /** Range: a start on the last day of a month and an end on the next day are accepted. */
    @Test
    public void pickDate2DialogReportsStartAndEnd() {
        final List<String[]> picked = new ArrayList<>();
        // January 31 to February 1 crosses a month end; month arguments 0 and 1 are January and
        // February.
        PickDate2Dialog dialog = new PickDate2Dialog.Builder(activity)
                .setDate1(new GregorianCalendar(2024, 0, 1), new GregorianCalendar(2024, 11, 31))
                .setDate2(new GregorianCalendar(2024, 0, 1), new GregorianCalendar(2024, 11, 31))
                .setDefDate1(new GregorianCalendar(2024, 0, 31))
                .setDefDate2(new GregorianCalendar(2024, 1, 1))
                .setCheckDateListener(new PickDate2Dialog.OnCheckDateListener() {
                    @Override
                    public void onCheckDate(String[] start, String[] end) {
                        picked.add(start);
                        picked.add(end);
                    }
                })
                .create();
        dialog.show();
        // No wheel is touched, so the two defaults are what the listener receives.
        dialog.findViewById(R.id.tvConfirm).performClick();

        assertEquals(2, picked.size());
        assertArrayEquals(new String[]{"2024", "01", "31", "-1", "-1", "-1"}, picked.get(0));
        assertArrayEquals(new String[]{"2024", "02", "01", "-1", "-1", "-1"}, picked.get(1));
        assertFalse(dialog.isShowing());
    }

    /** Month: the dialog opens on its month wheel and confirm reports the month. */
    @Test
    public void pickDate3DialogReportsTheMonth() {
        final List<String[]> months = new ArrayList<>();
        // The range spans 2023-01 to 2024-12. Default month 2 is March and is reported as "03".
        PickDate3Dialog dialog = new PickDate3Dialog.Builder(activity)
                .setMonthDate(new GregorianCalendar(2023, 0, 1), new GregorianCalendar(2024, 11, 31))
                .setDefMonthDate(new GregorianCalendar(2024, 2, 1))
                .setCheckDateListener(new PickDate3Dialog.OnCheckDateListener() {
                    // This callback is left empty; only onCheckMonth is recorded.
                    @Override
                    public void onCheckDate(String[] startTime, String[] endTime) {
                    }

                    @Override
                    public void onCheckMonth(String[] time) {
                        months.add(time);
                    }
                })
                .create();
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.twvMonth).getVisibility());
        dialog.findViewById(R.id.tvConfirm).performClick();

        assertEquals(1, months.size());
        assertArrayEquals(new String[]{"2024", "03", "-1", "-1", "-1", "-1"}, months.get(0));
    }

    /** A tap on a row reports that row and closes the sheet. */
    @Test
    public void pickItemDialogReportsTheTappedItem() {
        // Only the first item is built with true. The tap goes to index 1.
        List<PickItemBean> items = Arrays.asList(
                new PickItemBean("西城店", "北京西城", true),
                new PickItemBean("东城店", "北京东城", false),
                new PickItemBean("朝阳店", "北京朝阳", false));
        final List<PickItemBean> checked = new ArrayList<>();
        PickItemDialog dialog = new PickItemDialog.Builder(activity)
                .setTitle("选择门店")
                .setType(PickItemEnum.TYPE3)
                .setData(items)
                .setListener(new PickItemDialog.OnCheckItemListener() {
                    @Override
                    public void onCheck(PickItemBean bean) {
                        checked.add(bean);
                    }
                })
                .create();
        dialog.show();
        // Rows are direct children of llContainer in data order, so child 1 is 东城店.
        LinearLayout rows = (LinearLayout) dialog.findViewById(R.id.llContainer);
        assertEquals("东城店", ((TextView) rows.getChildAt(1).findViewById(R.id.tvTitle)).getText().toString());
        rows.getChildAt(1).performClick();

        assertEquals(1, checked.size());
        // assertSame checks that the listener gets the very object passed to setData.
        assertSame(items.get(1), checked.get(0));
        assertFalse(dialog.isShowing());
    }
}
