/*
 * Robolectric tests of the three code screens opened from the home grid: authenticity check, agent
 * activation and factory shipment. Each test logs in with a seeded phone and opens the grid entry
 * at a fixed position. It then submits a code, typed or returned from the QR screen, and waits for
 * the toast or dialog class the answer leads to. Finally it checks the server's store and the
 * intents fired by the dialog buttons. Product codes are CODE plus one digit, so each test picks a
 * seeded product by that final digit.
 */
package cn.ralvefen.feishengshouhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import cn.ralvefen.feishengshouhou.main.activity.AuthenticityActivity;
import cn.ralvefen.feishengshouhou.main.activity.ProductActivationActivity;
import cn.ralvefen.feishengshouhou.main.activity.ProductShipmentActivity;
import cn.ralvefen.feishengshouhou.main.activity.QrActivity;
import cn.ralvefen.feishengshouhou.widget.ActivationFailedDialog;
import cn.ralvefen.feishengshouhou.widget.DeliveryErrorDialog;
import cn.ralvefen.feishengshouhou.widget.MultipleQueriesDialog;
import cn.ralvefen.feishengshouhou.widget.NotDataBankDialog;
import cn.ralvefen.feishengshouhou.widget.QualityGoodsDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J10 authenticity check, J11 product activation (agent), J12 factory shipment. */
public class ProductCodeTest extends ServerTestBase {

    /**
     * Twenty-nine characters; one appended digit makes a full thirty-character code.
     */
    private static final String CODE = "FS2018DRY6ATS0000000000000000";
    /**
     * Thirty characters, and expected to match no stored product, which leads to the
     * NotDataBankDialog.
     */
    private static final String UNKNOWN = "FS2018XXXXXXX00000000000000009";

    @Test
    public void authenticityGenuineThenQueriedBefore() {
        // Phone 1's grid has the authenticity entry at position 3.
        Activity screen = open("13800000001", 3, AuthenticityActivity.class);
        // The first query of the code ending in 2 opens QualityGoodsDialog. The same code again
        // opens MultipleQueriesDialog, whose message contains the count 2.
        Dialog genuine = submit(screen, CODE + "2", R.id.btn_activate, QualityGoodsDialog.class);
        assertEquals("正品，首次查询", text(genuine, R.id.tv_content));
        genuine.findViewById(R.id.tv_got_it).performClick();
        assertFalse(genuine.isShowing());

        Dialog again = submit(screen, CODE + "2", R.id.btn_activate, MultipleQueriesDialog.class);
        assertTrue(text(again, R.id.message).contains("2"));
        again.findViewById(R.id.call_phone_tv).performClick();
        assertIntent(screen, Intent.ACTION_DIAL, "tel:" + server.store().kf_phone_domestic);
        // A different seeded code is expected to open MultipleQueriesDialog on its first query
        // from this test.
        submit(screen, "FS2018AIR9BTS00000000000000004", R.id.btn_activate, MultipleQueriesDialog.class);
    }

    @Test
    public void authenticityUnknownOffersCallAndWebsiteAndEmptyCode() {
        Activity screen = open("13800000001", 3, AuthenticityActivity.class);
        // The code field is still empty, so the tap only toasts a prompt; waitFor covers the toast
        // being posted later.
        click(screen, R.id.btn_activate);
        waitFor(() -> "请输入产品编号".equals(toast()));
        Dialog dialog = submit(screen, UNKNOWN, R.id.btn_activate, NotDataBankDialog.class);
        assertNotInDatabankIntents(screen, dialog);
    }

    @Test
    public void activationOnceThenFailsAndUnknownCode() {
        // Phone 2's activation entry is the fifth grid item, at position 4.
        Activity screen = open("13800000002", 4, ProductActivationActivity.class);
        for (String code : new String[]{CODE + "3", CODE + "2"}) {
            // Both activations show the same text, so a rising toast count is what marks each new
            // toast.
            int shown = ShadowToast.shownToastCount();
            type(screen, R.id.et_activate_code, code);
            click(screen, R.id.btn_activate);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(screen.getString(R.string.jihuochenggong), toast());
            assertTrue(server.store().product(code).activated);
        }
        // The store records the activating account's id, 10002 for phone 2.
        assertEquals("10002", server.store().product(CODE + "3").activate_user_id);

        // Activating the code ending in 3 a second time fails, and the dialog must quote the
        // stored activation time.
        Dialog failed = submit(screen, CODE + "3", R.id.btn_activate, ActivationFailedDialog.class);
        assertTrue(text(failed, R.id.tv_content).contains(server.store().product(CODE + "3").activate_time));
        Dialog unknown = submit(screen, UNKNOWN, R.id.btn_activate, NotDataBankDialog.class);
        assertNotInDatabankIntents(screen, unknown);
    }

    @Test
    public void shipmentRecordedWrongCodeAndBadLength() {
        // Granted up front, so the scan button goes straight to the QR screen with no permission
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity screen = open("13800000003", 4, ProductShipmentActivity.class);
        Store.Product p = server.store().product(CODE + "3");
        assertFalse(p.shipped);
        scan(screen, CODE + "3");
        waitFor(() -> screen.getString(R.string.chuhuochenggong).equals(toast()));
        assertTrue(p.shipped);

        // The code ending in 1 leads to DeliveryErrorDialog instead of the success toast.
        scan(screen, CODE + "1");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DeliveryErrorDialog);
        assertEquals("该产品已出货，请勿重复出货", text(ShadowDialog.getLatestDialog(), R.id.tv_content));

        // The six-character scan is rejected before any request, so the toast is checked at once
        // without waiting.
        scan(screen, "FS2018");
        assertEquals(screen.getString(R.string.cuowudejishenma), toast());
    }

    /** Logs in and taps the home grid entry at position. */
    private static <T extends Activity> T open(String phone, int position, Class<T> cls) {
        Activity main = login(phone);
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        grid.scrollToPosition(position);
        idle();
        // An off-screen entry has no holder until the scroll's layout runs during idle.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return next(main, cls);
    }

    /** Types the code, taps the button and waits for the dialog of the given class. */
    private static Dialog submit(Activity screen, String code, int button, Class<? extends Dialog> cls) {
        // Keeping the earlier dialog stops an old one of the same class from ending the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        type(screen, R.id.et_activate_code, code);
        click(screen, button);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && cls.isInstance(ShadowDialog.getLatestDialog()));
        return ShadowDialog.getLatestDialog();
    }

    /** Scans through the shipment button and hands the QR screen's result back. */
    private static void scan(Activity screen, String code) {
        // On the shipment screen the scan starts from btn_activate; peek leaves the intent for
        // next to take.
        click(screen, R.id.btn_activate);
        Intent ask = shadowOf(screen).peekNextStartedActivity();
        QrActivity qr = next(screen, QrActivity.class);
        qr.onScanQRCodeSuccess(code);
        shadowOf(screen).receiveResult(ask, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
    }

    private void assertNotInDatabankIntents(Activity screen, Dialog dialog) {
        dialog.findViewById(R.id.tv_official_Website).performClick();
        // The website button must view http plus the company host, and the help button must dial
        // the domestic service phone.
        assertIntent(screen, Intent.ACTION_VIEW, "http://" + server.store().company_host);
        dialog.findViewById(R.id.tv_help_tel).performClick();
        assertIntent(screen, Intent.ACTION_DIAL, "tel:" + server.store().kf_phone_domestic);
    }

    private static void assertIntent(Activity screen, String action, String data) {
        // getNextStartedActivity consumes the intent, so successive calls check intents in the
        // order they were started.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(data, intent.getDataString());
    }
}
