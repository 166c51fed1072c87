/*
 * Covers the maintenance inquiry screen opened from home, its result list, the order detail
 * timeline and the evaluation form, plus two date-picker dialogs. Inputs go through the real
 * widgets: pickDate and roll tap wheel halves with synthetic touch events until a wheel shows its
 * target. lastDay taps to the end of the day wheel to read how many days the month has. Results
 * are read from RecyclerView rows by orderNumbers and states and compared with orders in the
 * server's Store. CODE, openHome, pick and scan are shared from RepairFeedbackTest.
 */
package cn.ralvefen.feishengshouhou.main;

import static cn.ralvefen.feishengshouhou.main.RepairFeedbackTest.CODE;
import static cn.ralvefen.feishengshouhou.main.RepairFeedbackTest.openHome;
import static cn.ralvefen.feishengshouhou.main.RepairFeedbackTest.pick;
import static cn.ralvefen.feishengshouhou.main.RepairFeedbackTest.scan;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.ServerTestBase;
import cn.ralvefen.feishengshouhou.main.activity.EvaluateActivity;
import cn.ralvefen.feishengshouhou.main.activity.MaintainInquireActivity;
import cn.ralvefen.feishengshouhou.main.activity.SearchResultActivity;
import cn.ralvefen.feishengshouhou.main.activity.SearchResultDetailActivity;
import cn.ralvefen.feishengshouhou.widget.SelectorDateDialog;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** J9: maintenance inquiry, progress timeline and evaluation, and the rules they rest on. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MaintainInquireTest extends ServerTestBase {

    @Test
    public void inquireFollowAndEvaluate() throws Exception {
        // Two pictures with swapped width and height are set up before the evaluation form picks
        // photos.
        picture("a.jpg", 40, 30);
        picture("b.jpg", 30, 40);
        // Home entry 2 opens the inquiry screen for the logged-in user.
        MaintainInquireActivity inquire = openHome(login("13800000001"), 2, MaintainInquireActivity.class);
        type(inquire, R.id.et_scan_qr, CODE);
        // The scanned code plus a repair range of 2018-09-01 to 2018-09-05 leaves orders 0001,
        // 0002 and 0005, in that order.
        pickDate(inquire, R.id.ll_repairs_odd, 2018, 9, 1);
        pickDate(inquire, R.id.ll_repairs_over, 2018, 9, 5);
        assertEquals("2018-09-05", text(inquire, R.id.tv_repairs_over));
        click(inquire, R.id.btn_query);
        SearchResultActivity result = next(inquire, SearchResultActivity.class);
        assertEquals(Arrays.asList("WX201809010001", "WX201809020002", "WX201809050005"), orderNumbers(result));

        // Row index 2 is WX201809050005, order 5, which is awaiting evaluation.
        row((RecyclerView) result.findViewById(R.id.rv_result), 2).performClick();
        SearchResultDetailActivity detail = next(result, SearchResultDetailActivity.class);
        // The detail loads asynchronously, so the test waits for the order number to appear.
        waitFor(() -> text(detail, R.id.tv_dindanliushuihao).equals("WX201809050005"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btm_lijipingjia).getVisibility());
        click(detail, R.id.btm_lijipingjia);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        EvaluateActivity evaluate = start(EvaluateActivity.class, intent);
        // The three ratings are stored as the strings quality, speed and attitude, here "3", "5"
        // and "1".
        star(evaluate, R.id.ratingbar_quality, 3);
        star(evaluate, R.id.ratingbar_speed, 5);
        star(evaluate, R.id.ratingbar_attitude, 1);
        type(evaluate, R.id.edit_context, "师傅很专业");
        // One photo picked twice gives the two images counted in imgs_content.
        pick(evaluate, R.id.recycler_view, 1);
        pick(evaluate, R.id.recycler_view, 1);
        click(evaluate, R.id.tv_evaluate);
        waitFor(evaluate::isFinishing);

        Store.Order order = server.store().order(5);
        // Submitting moves the order from 13 (awaiting evaluation) to 14.
        assertEquals(14, order.status);
        assertEquals(Arrays.asList("3", "5", "1"), Arrays.asList(order.quality, order.speed, order.attitude));
        assertEquals("师傅很专业", order.evaluation_content);
        assertEquals(2, order.imgs_content.size());
        // The result is handed to the detail screen explicitly; it then hides the button and
        // reloads the timeline with the new states.
        shadowOf(detail).receiveResult(intent, shadowOf(evaluate).getResultCode(), shadowOf(evaluate).getResultIntent());
        waitFor(() -> detail.findViewById(R.id.btm_lijipingjia).getVisibility() == View.GONE);
        waitFor(() -> states(detail).size() == 4);
        assertEquals(Arrays.asList("已完成", "已评价", "待评价", "已申请"), states(detail));
    }

    /**
     * Filters go only when set: none, an order number, a purchase end alone; a scanned code that
     * matches nothing shows its toast, a short code its message.
     */
    @Test
    public void filtersAndNoMatch() {
        MaintainInquireActivity inquire = openHome(login("13800000001"), 2, MaintainInquireActivity.class);
        click(inquire, R.id.btn_query);
        // With no filter set, all six of this user's orders come back.
        assertEquals(6, orderNumbers(next(inquire, SearchResultActivity.class)).size());

        type(inquire, R.id.et_maintain_odd, "WX201809020002");
        click(inquire, R.id.btn_query);
        assertEquals(Arrays.asList("WX201809020002"), orderNumbers(next(inquire, SearchResultActivity.class)));

        // Clearing the order number and setting only a purchase end of 2018-03-01 leaves orders
        // 0003 and 0004.
        type(inquire, R.id.et_maintain_odd, "");
        pickDate(inquire, R.id.ll_purchase_over, 2018, 3, 1);
        click(inquire, R.id.btn_query);
        assertEquals(Arrays.asList("WX201809030003", "WX201809040004"), orderNumbers(next(inquire, SearchResultActivity.class)));

        scan(inquire, "FS2018DRY6ATS00-000000000000001");
        // The field holds CODE after scanning, not the full scanned text.
        assertEquals(CODE, text(inquire, R.id.et_scan_qr));
        // The purchase end from before is still set. CODE alone gave orders 0001, 0002 and 0005,
        // and the purchase end alone gave 0003 and 0004, so together they match nothing.
        click(inquire, R.id.btn_query);
        waitFor(() -> inquire.getString(R.string.meiyouchaxunjieguo).equals(toast()));
        assertNull(shadowOf(inquire).getNextStartedActivity());
        // A code too short is rejected locally, so the toast is checked without waiting.
        type(inquire, R.id.et_scan_qr, "FS2018");
        click(inquire, R.id.btn_query);
        assertEquals(inquire.getString(R.string.qingshuruzhengquedejishenma), toast());
    }

    /**
     * A start alone is searched; a range whose end precedes its start shows its message and
     * nothing is searched.
     */
    @Test
    public void dateRangeRules() {
        MaintainInquireActivity inquire = openHome(login("13800000001"), 2, MaintainInquireActivity.class);
        // A repair start of 2018-09-04 with no end gives orders 0004 and 0005.
        pickDate(inquire, R.id.ll_repairs_odd, 2018, 9, 4);
        click(inquire, R.id.btn_query);
        assertEquals(Arrays.asList("WX201809040004", "WX201809050005"), orderNumbers(next(inquire, SearchResultActivity.class)));

        pickDate(inquire, R.id.ll_purchase_odd, 2018, 6, 1);
        pickDate(inquire, R.id.ll_purchase_over, 2018, 5, 31);
        click(inquire, R.id.btn_query);
        assertEquals(inquire.getString(R.string.goumairiqishijianduanbudui), toast());
        // An end equal to its start passes the purchase check. The repair range 09-02 to 09-01
        // then fails on its own message.
        pickDate(inquire, R.id.ll_purchase_over, 2018, 6, 1);
        pickDate(inquire, R.id.ll_repairs_odd, 2018, 9, 2);
        pickDate(inquire, R.id.ll_repairs_over, 2018, 9, 1);
        click(inquire, R.id.btn_query);
        assertEquals(inquire.getString(R.string.baoxiuriqishijianduanbudui), toast());
        // Idling first ensures no late search result starts an activity.
        idle();
        assertNull(shadowOf(inquire).getNextStartedActivity());
    }

    /** The day wheel follows the month and leap years; the submitted date is the one shown. */
    @Test
    public void dayWheelFollowsMonthAndLeapYear() {
        MaintainInquireActivity inquire = openHome(login("13800000001"), 2, MaintainInquireActivity.class);
        click(inquire, R.id.ll_repairs_odd);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelYearPicker year = dialog.findViewById(R.id.wheel_date_picker_year);
        WheelMonthPicker month = dialog.findViewById(R.id.wheel_date_picker_month);
        WheelPicker day = dialog.findViewById(R.id.wheel_date_picker_day);
        // February is set first so each year change shows its effect on the day list. 2024 and
        // 2000 are leap years; 2023 and 1900 (divisible by 100 but not 400) are not.
        roll(month, 2);
        roll(year, 2024);
        assertEquals(29, lastDay(day));
        roll(year, 2023);
        assertEquals(28, lastDay(day));
        roll(year, 2000);
        assertEquals(29, lastDay(day));
        roll(year, 1900);
        assertEquals(28, lastDay(day));
        roll(month, 4);
        assertEquals(30, lastDay(day));
        roll(month, 5);
        assertEquals(31, lastDay(day));
        // lastDay left the day wheel on its end, so the submitted date is May 31.
        dialog.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals("1900-05-31", text(inquire, R.id.tv_repairs_odd));
    }

    /** The other date dialog's day wheel follows its month and year too: no 31 February. */
    @Test
    public void selectorDateDialogGivesDayOfMonth() {
        int[] date = new int[3];
        SelectorDateDialog dialog = new SelectorDateDialog(start(MaintainInquireActivity.class));
        dialog.setOnClickFinishListener((y, m, d) -> {
            date[0] = y;
            date[1] = m;
            date[2] = d;
        });
        dialog.show();
        // January gives 31 days. With the day wheel then left on 31, February 2023 confirms as day
        // 28, so the day is clamped to the month's last.
        roll(dialog.findViewById(R.id.wheel_date_picker_month), 1);
        assertEquals(31, lastDay(dialog.findViewById(R.id.wheel_date_picker_day)));
        roll(dialog.findViewById(R.id.wheel_date_picker_month), 2);
        roll(dialog.findViewById(R.id.wheel_date_picker_year), 2023);
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(Arrays.asList(2023, 2, 28), Arrays.asList(date[0], date[1], date[2]));
    }

    /** Newest first; only an order awaiting evaluation (status 13) offers the evaluate button. */
    @Test
    public void timelineNewestFirst() {
        login("13800000001");
        // newIntent with id "6" opens the detail of an already evaluated order directly.
        SearchResultDetailActivity detail = start(SearchResultDetailActivity.class,
                SearchResultDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "6"));
        waitFor(() -> states(detail).size() == 4);
        assertEquals(Arrays.asList("已完成", "已评价", "待评价", "已申请"), states(detail));
        assertEquals(View.GONE, detail.findViewById(R.id.btm_lijipingjia).getVisibility());
        SearchResultDetailActivity pending = start(SearchResultDetailActivity.class,
                SearchResultDetailActivity.newIntent(detail, "5"));
        waitFor(() -> states(pending).size() == 2);
        assertEquals(Arrays.asList("待评价", "已申请"), states(pending));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.btm_lijipingjia).getVisibility());
    }

    /** Text and photos are required; the picker's limit counts what is already picked. */
    @Test
    public void evaluationChecks() throws Exception {
        picture("a.jpg", 40, 30);
        picture("b.jpg", 30, 40);
        login("13800000001");
        EvaluateActivity evaluate = start(EvaluateActivity.class,
                EvaluateActivity.newIntent(RuntimeEnvironment.getApplication(), "5"));
        // Text is checked before photos.
        click(evaluate, R.id.tv_evaluate);
        assertEquals(evaluate.getString(R.string.qingshurupinglunneirong), toast());
        type(evaluate, R.id.edit_context, "好");
        click(evaluate, R.id.tv_evaluate);
        assertEquals(evaluate.getString(R.string.qingxuanzetipian), toast());
        assertEquals(3, pick(evaluate, R.id.recycler_view, 2));
        assertEquals(1, pick(evaluate, R.id.recycler_view, 1));
        RecyclerView rv = evaluate.findViewById(R.id.recycler_view);
        row(rv, 0).findViewById(R.id.item_pic_select_close_iv).performClick();
        row(rv, 0).findViewById(R.id.item_pic_select_close_iv).performClick();
        assertEquals(2, pick(evaluate, R.id.recycler_view, 1));
        click(evaluate, R.id.tv_evaluate);
        waitFor(evaluate::isFinishing);
        assertEquals(2, server.store().order(5).imgs_content.size());
        // No stars were set, so each rating is sent as "0".
        assertEquals(Arrays.asList("0", "0", "0"), Arrays.asList(server.store().order(5).quality,
                server.store().order(5).speed, server.store().order(5).attitude));
    }

    // ---- helpers ----

    /** Opens the date dialog behind a field, rolls its wheels to the date and submits it. */
    private static void pickDate(Activity activity, int id, int y, int m, int d) {
        // Year and month are rolled before the day, because the day list depends on them.
        click(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        roll(dialog.findViewById(R.id.wheel_date_picker_year), y);
        roll(dialog.findViewById(R.id.wheel_date_picker_month), m);
        WheelPicker day = dialog.findViewById(R.id.wheel_date_picker_day);
        // Day positions start at 0, so position d - 1 is day d.
        while (day.getCurrentItemPosition() + 1 != d) {
            tap(day, day.getCurrentItemPosition() + 1 > d);
        }
        dialog.findViewById(R.id.tv_submit).performClick();
        idle();
    }

    /** Taps a year or month wheel until it shows the value. */
    private static void roll(WheelPicker wheel, int value) {
        // Each tap moves one item toward the value: up when the wheel is past it, down otherwise.
        while (current(wheel) != value) {
            tap(wheel, current(wheel) > value);
        }
    }

    private static int current(WheelPicker wheel) {
        // Only year and month wheels are accepted; any other WheelPicker fails the cast.
        return wheel instanceof WheelYearPicker ? ((WheelYearPicker) wheel).getCurrentYear()
                : ((WheelMonthPicker) wheel).getCurrentMonth();
    }

    /** A tap in the wheel's upper half (previous item) or lower half (next item). */
    private static void tap(View wheel, boolean up) {
        // An ACTION_UP at y -1 lands above the wheel's top half and y 100000 far below it. The
        // obtained event is recycled after dispatch.
        MotionEvent up2 = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, up ? -1 : 100000, 0);
        wheel.dispatchTouchEvent(up2);
        up2.recycle();
    }

    /** Taps the day wheel to its end; the last day of the list. */
    private static int lastDay(WheelPicker day) {
        // 31 downward taps reach the end of any month's list, and the wheel is left on that last
        // day.
        for (int i = 0; i < 31; i++) tap(day, false);
        return day.getCurrentItemPosition() + 1;
    }

    private static List<String> orderNumbers(SearchResultActivity result) {
        RecyclerView rv = result.findViewById(R.id.rv_result);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            String s = ((TextView) row(rv, i).findViewById(R.id.tv_serial_number)).getText().toString();
            // Keeps the text after the full-width colon. If there is no colon, indexOf gives -1
            // and the whole string is kept.
            out.add(s.substring(s.indexOf('：') + 1));
        }
        return out;
    }

    private static List<String> states(SearchResultDetailActivity detail) {
        RecyclerView rv = detail.findViewById(R.id.rv_time_line);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Rows are read top to bottom, so the list shows the timeline's order on screen.
            out.add(((TextView) row(rv, i).findViewById(R.id.tv_state)).getText().toString());
        }
        return out;
    }
}
