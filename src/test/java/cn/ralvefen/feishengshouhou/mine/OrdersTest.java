/*
 * Drives the repair-order screens for one logged-in customer against the stub server: the Mine tab
 * opens the status list, a status row opens its orders, and an order opens its detail with the
 * action that status allows. Each test checks the screen and then reads the stored order through
 * server.store(), so an action is proved on both sides. Loading is asynchronous, so every check
 * waits with waitFor. The helper detail opens an order by id directly, and tap and pick act for
 * the user in dialogs and in the image picker.
 */
package cn.ralvefen.feishengshouhou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.ServerTestBase;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.mine.activity.AppraiseActivity;
import cn.ralvefen.feishengshouhou.mine.activity.ImagePreViewActivity;
import cn.ralvefen.feishengshouhou.mine.activity.OrderformActivity;
import cn.ralvefen.feishengshouhou.mine.activity.PendingActivity;
import cn.ralvefen.feishengshouhou.mine.activity.PendingMessageActivity;
import cn.ralvefen.feishengshouhou.mine.view.RatingBar;

import com.lzy.imagepicker.ui.ImageGridActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** J16: my repair orders, from the Mine tab to the order detail and its actions. */
public class OrdersTest extends ServerTestBase {

    @Test
    public void myOrdersFillInLogistics() {
        MainActivity main = login("13800000001");
        click(main, R.id.mine_dingdan_tv);
        OrderformActivity orders = next(main, OrderformActivity.class);
        // The list is ready once its adapter holds ten rows; row 1 carries a status title and its
        // order count, here one order.
        waitFor(() -> count(orders, R.id.recycler_view) == 10);
        assertEquals("已接单（需用户操作）", text(row(orders, R.id.recycler_view, 1), R.id.adapter_or_title_tv));
        assertEquals("1", text(row(orders, R.id.recycler_view, 1), R.id.adapter_or_number_tv));

        // Opening row 1 lists that status's single order, which is opened in turn.
        row(orders, R.id.recycler_view, 1).performClick();
        PendingActivity pending = next(orders, PendingActivity.class);
        waitFor(() -> count(pending, R.id.recycler_view) == 1);
        row(pending, R.id.recycler_view, 0).performClick();
        PendingMessageActivity detail = next(pending, PendingMessageActivity.class);
        // The action button only shows once the detail has loaded, so waiting for it also waits
        // for the rows checked below.
        waitFor(() -> detail.findViewById(R.id.jisong_tv).isShown());
        View first = row(detail, R.id.recycler_view, 0);
        assertEquals("订单号", text(first, R.id.adapter_pms_title_tv));
        assertEquals("WX201809020002", text(first, R.id.adapter_pms_comtext_tv));
        assertEquals("已受理", text(first, R.id.adapter_pms_shouli_tv));
        // Row 4 of the detail holds the product name.
        assertEquals("智能除湿机", text(row(detail, R.id.recycler_view, 4), R.id.adapter_pms_comtext_tv));
        assertEquals(detail.getString(R.string.tianxiejisong), text(detail, R.id.jisong_tv));

        click(detail, R.id.jisong_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Each tap idles the looper, so the option click, the typing and the confirm are each
        // taken as a separate click.
        tap(dialog.findViewById(R.id.wuliu_ll));
        ((EditText) dialog.findViewById(R.id.name_ed)).setText("顺丰速运");
        ((EditText) dialog.findViewById(R.id.number_ed)).setText("SF123");
        tap(dialog.findViewById(R.id.dialog_wancheng_tv));
        // The mailing section appears only after the server accepts the logistics, which moves
        // order 2 from status 2 to 3.
        waitFor(() -> detail.findViewById(R.id.send_baoxiu_mess_ll).isShown());
        Store.Order order = server.store().order(2);
        assertEquals(3, order.status);
        assertEquals("顺丰速运", order.user_logistics);
        assertEquals("SF123", text(detail, R.id.baoxiu_wuliu_number_tv));
        // Once the order is shipped, the action button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.jisong_tv).getVisibility());
    }

    @Test
    public void sectionsShownPerStatus() {
        login("13800000001");
        OrderformActivity orders = start(OrderformActivity.class);
        waitFor(() -> count(orders, R.id.recycler_view) == 10);
        row(orders, R.id.recycler_view, 2).performClick(); // customer shipped: no order yet
        PendingActivity none = next(orders, PendingActivity.class);
        // A status with no orders shows the empty view instead of a list.
        waitFor(() -> none.findViewById(R.id.emptyView).isShown());

        // An order still awaiting acceptance shows none of the five action or result sections
        // checked in the loop.
        PendingMessageActivity d1 = detail(1);
        assertEquals("待受理", text(row(d1, R.id.recycler_view, 0), R.id.adapter_pms_shouli_tv));
        for (int id : new int[]{R.id.jisong_tv, R.id.address_ll, R.id.send_baoxiu_mess_ll, R.id.ll_repair_record, R.id.pingjia_mss_ll})
            assertEquals(View.GONE, d1.findViewById(id).getVisibility());

        // A courier-shipped order shows its logistics, but it has no repair record or return
        // information yet.
        PendingMessageActivity d3 = detail(3);
        assertEquals(View.VISIBLE, d3.findViewById(R.id.ll_wuliu).getVisibility());
        assertEquals(View.GONE, d3.findViewById(R.id.ll_repair_record).getVisibility());
        assertEquals(View.GONE, d3.findViewById(R.id.jihui_message_ll).getVisibility());

        PendingMessageActivity d4 = detail(4); // self delivered, repaired, sent back
        assertEquals(View.VISIBLE, d4.findViewById(R.id.tv_kehuzisong).getVisibility());
        assertEquals(View.GONE, d4.findViewById(R.id.ll_wuliu).getVisibility());
        // The return tracking number, the single repair record and the confirm-receipt action only
        // appear once the order has been repaired and sent back.
        assertEquals("ZT2000000004", text(d4, R.id.jihui_mess_number_tv));
        assertEquals(1, count(d4, R.id.baoxiu_recycler_view));
        assertEquals(d4.getString(R.string.querenshouh), text(d4, R.id.jisong_tv));
        assertEquals(View.GONE, d4.findViewById(R.id.pingjia_mss_ll).getVisibility());

        PendingMessageActivity d6 = detail(6);
        assertEquals(View.VISIBLE, d6.findViewById(R.id.pingjia_mss_ll).getVisibility());
        // The tolerance absorbs float rounding in the progress read back from the stored rating.
        assertEquals(0.8f, ((RatingBar) d6.findViewById(R.id.sudu_star)).getProgress(), 0.001f);
        assertEquals("维修很快，服务很好", text(d6, R.id.pingjia_comtext_tv));
        // An appraised order has no further action, so the button is hidden.
        assertEquals(View.GONE, d6.findViewById(R.id.jisong_tv).getVisibility());
    }

    @Test
    public void logisticsChecksThenSelfDelivery() {
        login("13800000001");
        PendingMessageActivity detail = detail(2);
        click(detail, R.id.jisong_tv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View done = dialog.findViewById(R.id.dialog_wancheng_tv);
        // The checks run in order: delivery method first, then company name, then tracking number,
        // and each failure stops at a toast.
        tap(done);
        assertEquals("请选择寄送方式", toast());
        tap(dialog.findViewById(R.id.wuliu_ll));
        tap(done);
        assertEquals("请输入物流公司名称", toast());
        ((EditText) dialog.findViewById(R.id.name_ed)).setText("顺丰速运");
        tap(done);
        assertEquals("请输入物流单号", toast());
        // None of the rejected confirms reached the server, so order 2 is still at status 2.
        assertEquals(2, server.store().order(2).status);

        // Self delivery needs no company or number; the name typed earlier does not survive, so
        // user_logistics is stored empty and is_type becomes "2".
        tap(dialog.findViewById(R.id.zisong_ll));
        tap(done);
        waitFor(() -> detail.findViewById(R.id.tv_kehuzisong).isShown());
        assertEquals("2", server.store().order(2).is_type);
        assertEquals(3, server.store().order(2).status);
        assertEquals("", server.store().order(2).user_logistics);
    }

    @Test
    public void receiptThenAppraisalWithPhotosAndPreview() throws Exception {
        login("13800000001");
        PendingMessageActivity detail = detail(4);
        click(detail, R.id.jisong_tv);
        // Confirming receipt moves order 4 to status 13 and turns the button into the appraisal
        // action.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_queren_tv).performClick();
        waitFor(() -> text(detail, R.id.jisong_tv).equals(detail.getString(R.string.likepingjia2)));
        assertEquals(13, server.store().order(4).status);

        click(detail, R.id.jisong_tv);
        // Robolectric only records started activities, so the test starts AppraiseActivity with
        // the recorded intent and later uses the same intent to deliver its result.
        Intent appraise = shadowOf(detail).getNextStartedActivity();
        AppraiseActivity ap = start(AppraiseActivity.class, appraise);
        star(ap, R.id.zhiliang_star, 4);
        star(ap, R.id.sudu_star, 3);
        star(ap, R.id.taidu_star, 5);
        type(ap, R.id.context_edit, "修得很好");
        for (int i = 0; i < 2; i++) picture("photo" + i + ".jpg", 16, 16);
        // Cells 1 and 2 are the two pictures just created, because cell 0 is the camera tile.
        pick(ap, 1, 2);
        assertEquals(3, count(ap, R.id.recycler_view)); // two photos and the add tile
        click(ap, R.id.jisong_tv);
        // Submitting finishes the appraisal screen, and the server has the data only after that.
        waitFor(ap::isFinishing);

        Store.Order order = server.store().order(4);
        assertEquals(14, order.status);
        // The three ratings are strings, so concatenation checks quality, speed and attitude in
        // that order at once: "435".
        assertEquals("4" + "3" + "5", order.quality + order.speed + order.attitude);
        assertEquals("修得很好", order.evaluation_content);
        assertEquals(2, order.imgs_content.size());
        // Each stored image path, with its first four characters dropped, must be a key in the
        // server's image map, which proves the uploads arrived.
        for (String img : order.imgs_content) assertNotNull(server.store().images.get(img.substring(4)));

        // The result is handed back by hand so the detail reloads and shows the appraisal with its
        // two photos.
        shadowOf(detail).receiveResult(appraise, shadowOf(ap).getResultCode(), shadowOf(ap).getResultIntent());
        waitFor(() -> detail.findViewById(R.id.pingjia_mss_ll).isShown() && count(detail, R.id.pingjia_recycler_view) == 2);
        row(detail, R.id.pingjia_recycler_view, 1).performClick();
        ImagePreViewActivity preview = next(detail, ImagePreViewActivity.class);
        ViewPager pager = preview.findViewById(R.id.ViewPager);
        // Opening the second photo starts the preview on index 1, labelled "2/2"; paging to 0
        // relabels it "1/2".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/2", text(preview, R.id.size_tv));
        pager.setCurrentItem(0);
        assertEquals("1/2", text(preview, R.id.size_tv));
    }

    @Test
    public void unratedOrderAppraisedWithSeveralPicksAndADelete() throws Exception {
        login("13800000001");
        Store.Order o = server.store().order(5);
        o.quality = o.speed = o.attitude = ""; // not rated yet: the ratings arrive empty
        // The ratings are cleared before the detail loads, so the screen receives them empty.
        PendingMessageActivity detail = detail(5);
        click(detail, R.id.jisong_tv);
        AppraiseActivity ap = start(AppraiseActivity.class, shadowOf(detail).getNextStartedActivity());
        for (int i = 0; i < 3; i++) picture("photo" + i + ".jpg", 16, 16);
        pick(ap, 1, 2);
        pick(ap, 3, 1); // one slot left: the picker takes one photo
        assertEquals(3, count(ap, R.id.recycler_view)); // three photos, no add tile
        // Closing the third photo leaves two, which is what the server stores.
        row(ap, R.id.recycler_view, 2).findViewById(R.id.item_pic_select_close_iv).performClick();
        click(ap, R.id.jisong_tv);
        waitFor(ap::isFinishing);
        assertEquals(2, server.store().order(5).imgs_content.size());
    }

    @Test
    public void loadMoreOnEmptyStatusListPagesOn() {
        login("13800000001");
        OrderformActivity orders = start(OrderformActivity.class);
        waitFor(() -> count(orders, R.id.recycler_view) == 10);
        row(orders, R.id.recycler_view, 2).performClick(); // customer shipped: no order yet
        PendingActivity pending = next(orders, PendingActivity.class);
        ViewGroup layout = pending.findViewById(R.id.refreshLayout);
        // The last child is the header that the refresh layout adds, so its being GONE means the
        // first refresh has finished.
        waitFor(() -> layout.getChildAt(layout.getChildCount() - 1).getVisibility() == View.GONE);
        // Order 2 is moved into this status on the server, so the next page fetch finds it.
        server.store().order(2).status = 3;
        // An upward drag on the empty list makes the refresh layout call load more.
        drag(layout, 400, 100);
        waitFor(() -> count(pending, R.id.recycler_view) == 1);
        // A second load more finds nothing further and reports it with a toast.
        drag(layout, 400, 100);
        waitFor(() -> "没有更多数据了".equals(toast()));
    }

    private static PendingMessageActivity detail(int oid) {
        // The detail screen reads the order id from the "id" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PendingMessageActivity.class).putExtra("id", oid);
        PendingMessageActivity d = start(PendingMessageActivity.class, intent);
        // The first row's content is the order number, so non-empty text means the detail data has
        // arrived.
        waitFor(() -> text(row(d, R.id.recycler_view, 0), R.id.adapter_pms_comtext_tv).length() > 0);
        return d;
    }

    /** ButterKnife ignores a second click until the main looper runs. */
    private static void tap(View v) {
        v.performClick();
        idle();
    }

    /** Opens the picker stand-in from the add tile, taps these cells (Pictures' photos) and hands the photos back. */
    private static void pick(AppraiseActivity ap, int... taps) {
        // The add tile is always the last row, hence count minus one.
        row(ap, R.id.recycler_view, count(ap, R.id.recycler_view) - 1).findViewById(R.id.item_pic_select_img_iv).performClick();
        Intent pick = shadowOf(ap).getNextStartedActivity();
        ImageGridActivity grid = start(ImageGridActivity.class, pick);
        // The picker's first layout child is its root; the root's second child is the photo grid,
        // and its first child is a bar whose second child confirms the selection.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        GridView cells = (GridView) root.getChildAt(1);
        // The picker may finish on its own once no slots remain, and the remaining taps are then
        // skipped.
        for (int c : taps) if (!grid.isFinishing()) cells.performItemClick(null, c, c); // 0 is the camera tile
        // The confirm is pressed only if the picker has not already closed itself.
        if (!grid.isFinishing()) ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // The picker's result goes back to the appraisal screen, and idle lets its list show the
        // new photos.
        shadowOf(ap).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        idle();
    }

    private static int count(Activity a, int id) {
        // This counts every adapter item, including the appraisal screen's add tile.
        return ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount();
    }

    private static View row(Activity a, int id, int position) {
        return row((RecyclerView) a.findViewById(id), position);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
