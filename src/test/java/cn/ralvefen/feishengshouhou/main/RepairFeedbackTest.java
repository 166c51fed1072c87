package cn.ralvefen.feishengshouhou.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import cn.ralvefen.feishengshouhou.ImageCompress;
import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.ServerTestBase;
import cn.ralvefen.feishengshouhou.main.activity.FeedbackActivity;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.main.activity.QrActivity;
import cn.ralvefen.feishengshouhou.main.activity.RepairsActivity;
import cn.ralvefen.feishengshouhou.until.ImageUtil;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** J7 repair request, J8 feedback, and the rules they rest on; helpers shared with J9's test. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RepairFeedbackTest extends ServerTestBase {

    static final String CODE = "FS2018DRY6ATS00000000000000001";

    @Test
    public void repairRequestWithPhotos() throws Exception {
        // Two pictures, one landscape and one portrait, give the picker two files to offer; both
        // uploads are later checked as decodable.
        picture("a.jpg", 64, 48);
        picture("b.jpg", 48, 64);
        RepairsActivity repairs = openHome(login("13800000001"), 0, RepairsActivity.class);
        EditText code = repairs.findViewById(R.id.et_scan_qr);
        code.setText(CODE);
        // Pressing done on the keyboard starts the product lookup; the reply arrives
        // asynchronously, so waitFor watches the model field fill in.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> text(repairs, R.id.tv_product_model).equals("DRY6ATS"));
        assertEquals("2018-03-01", text(repairs, R.id.tv_production_data));
        assertEquals("2018-05-20", text(repairs, R.id.tv_activate_data));
        assertEquals("18个月", text(repairs, R.id.tv_warranty_period));

        Dialog dialog = openTypes(repairs, R.id.ll_fault_type);
        // Ticks child 1 under the first parent type, switches to parent row 1 and ticks its child
        // 0; the confirmed text lists both, so ticks survive a parent switch, and the order's type
        // joins both ids with ", ".
        row(dialog, R.id.rv_child_type, 1).performClick();
        row(dialog, R.id.rv_type, 1).performClick();
        row(dialog, R.id.rv_child_type, 0).performClick();
        click(dialog, R.id.tv_confirm);
        assertEquals("屏幕故障\n无法开机", text(repairs, R.id.tv_fault_type));
        pick(repairs, R.id.rv_wentifankui, 2);
        type(repairs, R.id.et_wentimiaoshu, "屏幕不亮");
        // Counting orders before submitting lets the wait and get(before) single out the new
        // order, whatever the store already held.
        int before = server.store().orders.size();
        click(repairs, R.id.btn_submit);
        waitFor(() -> server.store().orders.size() > before);

        Store.Order order = server.store().orders.get(before);
        assertEquals(CODE, order.product_code);
        assertEquals("12, 21", order.type);
        assertEquals("屏幕不亮", order.describe);
        // The contact fields were never typed, so these values show that the screen pre-fills them
        // from the logged-in account.
        assertEquals("张三", order.linkman);
        assertEquals("13800000001", order.contact_way);
        assertEquals("广州市天河区一号路1号", order.contact_address);
        assertEquals(2, order.imgs.size());
        for (String img : order.imgs) {
            // Stored paths carry an "img/" prefix that the store's image map does not use;
            // decoding the stored bytes shows each upload is a real picture.
            byte[] data = server.store().images.get(img.substring("img/".length()));
            assertNotNull(BitmapFactory.decodeByteArray(data, 0, data.length));
        }
        // A successful submit closes the screen.
        waitFor(repairs::isFinishing);
    }

    @Test
    public void feedbackScannedWithoutPhotos() {
        FeedbackActivity feedback = openHome(login("13800000001"), 1, FeedbackActivity.class);
        // A label with a separator at index 15, which the screen drops.
        scan(feedback, "FS2018DRY6ATS00-000000000000002");
        waitFor(() -> text(feedback, R.id.tv_product_model).equals("DRY6ATS"));
        assertEquals("FS2018DRY6ATS00000000000000002", text(feedback, R.id.et_scan_qr));
        // The activation field stays empty for this product.
        assertEquals("", text(feedback, R.id.tv_activate_data));

        type(feedback, R.id.et_wentimiaoshu, "希望增加定时功能");
        click(feedback, R.id.btn_submit);
        // With a description but no feedback type, submit stops at this toast.
        assertEquals(feedback.getString(R.string.qingxuanzefankuileixing), toast());
        Dialog dialog = openTypes(feedback, R.id.ll_feedback_type);
        row(dialog, R.id.rv_child_type, 0).performClick();
        click(dialog, R.id.tv_confirm);
        assertEquals("功能建议", text(feedback, R.id.tv_feedback_type));
        int before = server.store().feedbacks.size();
        click(feedback, R.id.btn_submit);
        waitFor(() -> server.store().feedbacks.size() > before);

        Store.Feedback f = server.store().feedbacks.get(before);
        assertEquals("FS2018DRY6ATS00000000000000002", f.product_code);
        // Only one child type was ticked, so the type is a single id with no separator.
        assertEquals("41", f.type);
        assertEquals("希望增加定时功能", f.content);
        assertEquals("张三", f.linkman);
        // With no photos picked, the feedback is sent with an empty image list.
        assertTrue(f.imgs.isEmpty());
    }

    /** Confirm keeps the ticks; cancel, back and an empty confirm behave as the screen promises. */
    @Test
    public void typeDialogKeepsOnlyConfirmedTicks() {
        RepairsActivity repairs = openHome(login("13800000001"), 0, RepairsActivity.class);
        // The field shows this hint whenever nothing is confirmed, both at first and after the
        // last tick is removed and confirmed at the end.
        String hint = repairs.getString(R.string.xuanzeguzhangleixing);
        assertEquals(hint, text(repairs, R.id.tv_fault_type));
        Dialog dialog = openTypes(repairs, R.id.ll_fault_type);
        row(dialog, R.id.rv_child_type, 0).performClick();
        click(dialog, R.id.tv_confirm);
        assertFalse(dialog.isShowing());
        assertEquals("外壳破损", text(repairs, R.id.tv_fault_type));

        dialog = openTypes(repairs, R.id.ll_fault_type);
        row(dialog, R.id.rv_child_type, 0).performClick();
        row(dialog, R.id.rv_child_type, 1).performClick();
        // tv_cancel discards the untick of row 0 and the tick of row 1, so reopening shows the
        // last confirmed state.
        click(dialog, R.id.tv_cancel);
        dialog = openTypes(repairs, R.id.ll_fault_type);
        assertEquals(Arrays.asList(true, false), ticks(dialog));
        row(dialog, R.id.rv_child_type, 1).performClick();
        // cancel() is what a back press does to a dialog; idle lets its listeners run before the
        // dialog is reopened.
        dialog.cancel();
        idle();
        dialog = openTypes(repairs, R.id.ll_fault_type);
        assertEquals(Arrays.asList(true, false), ticks(dialog));
        assertEquals("外壳破损", text(repairs, R.id.tv_fault_type));

        // Unticking the only confirmed row and confirming leaves nothing chosen, so the field
        // falls back to the hint.
        row(dialog, R.id.rv_child_type, 0).performClick();
        click(dialog, R.id.tv_confirm);
        assertEquals(hint, text(repairs, R.id.tv_fault_type));
    }

    /** Each missing field shows its own message and nothing is sent. */
    @Test
    public void repairChecksBeforeSending() {
        RepairsActivity repairs = openHome(login("13800000001"), 0, RepairsActivity.class);
        int orders = server.store().orders.size();
        // Checks run in a fixed order: product code, fault type, then the four text fields in the
        // order of steps; each submit must stop at the first field that is missing.
        click(repairs, R.id.btn_submit);
        assertEquals(repairs.getString(R.string.saomiaojishengma), toast());
        type(repairs, R.id.et_scan_qr, CODE);
        click(repairs, R.id.btn_submit);
        assertEquals(repairs.getString(R.string.qingxuanzeguzhangleixing), toast());
        Dialog dialog = openTypes(repairs, R.id.ll_fault_type);
        row(dialog, R.id.rv_child_type, 0).performClick();
        click(dialog, R.id.tv_confirm);
        // Each pair holds a field id and the message its blank value brings; the contact fields
        // start filled from the account, so blanking one at a time isolates its check.
        int[][] steps = {{R.id.et_wentimiaoshu, R.string.shuruwentimiaoshu}, {R.id.et_lainxiren_name, R.string.shurulianxiren},
                {R.id.et_lianxiren_fangshi, R.string.qingshuruzhengquedelianxifangshi}, {R.id.et_lianxiren_site, R.string.shurulianxidizhi}};
        for (int[] step : steps) {
            type(repairs, step[0], "");
            click(repairs, R.id.btn_submit);
            assertEquals(repairs.getString(step[1]), toast());
            // Refilling with "x" lets the next submit get past this field; after the last step no
            // submit runs with every field filled, so no order is expected.
            type(repairs, step[0], "x");
        }
        idle();
        // An asynchronous send could only reach the store after idle, so comparing here shows that
        // none was made.
        assertEquals(orders, server.store().orders.size());
    }

    /** Three slots: a pick uses them up, the add cell goes at three, a delete frees one. */
    @Test
    public void photoSlots() throws Exception {
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) picture(name, 32, 32);
        RepairsActivity repairs = openHome(login("13800000001"), 0, RepairsActivity.class);
        // pick returns the limit it read before choosing: three free slots at first, then one
        // after two photos.
        assertEquals(3, pick(repairs, R.id.rv_wentifankui, 2));
        assertEquals(1, pick(repairs, R.id.rv_wentifankui, 1));
        RecyclerView rv = repairs.findViewById(R.id.rv_wentifankui);
        // Three photos fill every slot, so there is no add cell: the count is 3 and row 2 shows a
        // delete button.
        assertEquals(3, rv.getAdapter().getItemCount());
        View close = row(rv, 2).findViewById(R.id.item_pic_select_close_iv);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        // Deleting a photo brings the add cell back as the last row: the count is still 3, but row
        // 2 has no delete button.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, row(rv, 2).findViewById(R.id.item_pic_select_close_iv).getVisibility());
        assertEquals(1, pick(repairs, R.id.rv_wentifankui, 1));
    }

    /** A picked photo that can no longer be read ends either submit with its message; nothing is sent. */
    @Test
    public void unreadablePhotoEndsSubmit() throws Exception {
        MainActivity main = login("13800000001");
        // Orders and feedbacks are summed once, so the final check covers both screens.
        int sent = server.store().orders.size() + server.store().feedbacks.size();
        int[] typeRows = {R.id.ll_fault_type, R.id.ll_feedback_type};
        Class<?>[] screens = {RepairsActivity.class, FeedbackActivity.class};
        // i is both the home-grid position (0 for repairs, 1 for feedback) and the index into
        // typeRows and screens.
        for (int i = 0; i < 2; i++) {
            // Made again on each pass, because the previous pass deleted it.
            File photo = picture("gone.jpg", 32, 32);
            Activity screen = openHome(main, i, screens[i].asSubclass(Activity.class));
            type(screen, R.id.et_scan_qr, CODE);
            Dialog types = openTypes(screen, typeRows[i]);
            row(types, R.id.rv_child_type, 0).performClick();
            click(types, R.id.tv_confirm);
            type(screen, R.id.et_wentimiaoshu, "x");
            pick(screen, R.id.rv_wentifankui, 1);
            // Deleting after the pick leaves the screen holding a path that can no longer be read.
            assertTrue(photo.delete());
            click(screen, R.id.btn_submit);
            // The latest dialog after submit is the screen's waiting dialog; once it closes the
            // submit has ended, and the toast names the file.
            Dialog waiting = ShadowDialog.getLatestDialog();
            waitFor(() -> !waiting.isShowing());
            assertTrue(toast().contains("gone.jpg"));
        }
        assertEquals(sent, server.store().orders.size() + server.store().feedbacks.size());
    }

    /** ImageCompress and ImageUtil shrink real pictures, and hand back the originals when they can't. */
    @Test
    public void compressesRealPictures() throws Exception {
        // 2600 pixels wide, which is above the 1280 limit that the checks below hold the output
        // to.
        File big = picture("big.jpg", 2600, 1200);
        File notImage = new File(big.getParentFile(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(notImage)) {
            out.write("not a picture".getBytes());
        }
        // With the big picture and the non-image and a second argument of 1, one file comes back:
        // a new file for the big picture, at most 1280 wide. With the non-image alone, that same
        // File comes back.
        List<File> files = ImageCompress.get().compressImg(Arrays.asList(item(big), item(notImage)), 1);
        assertEquals(1, files.size());
        assertNotEquals(big, files.get(0));
        assertTrue(bounds(files.get(0).getPath()).outWidth <= 1280);
        assertEquals(notImage, ImageCompress.get().compressImg(Arrays.asList(item(notImage)), 1).get(0));

        // ImageUtil works on paths: a picture gives the path of a smaller file, and a non-image
        // gives the input path back unchanged.
        String small = ImageUtil.compressImg(big.getPath());
        assertTrue(new File(small).length() < big.length());
        assertTrue(bounds(small).outWidth <= 1280);
        assertEquals(notImage.getPath(), ImageUtil.compressImg(notImage.getPath()));
    }

    // ---- helpers (also used by MaintainInquireTest) ----

    static <T extends Activity> T openHome(MainActivity main, int position, Class<T> cls) {
        // position is the tile index in the home grid; next returns the activity of class cls that
        // the tap started.
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        row(grid, position).performClick();
        return next(main, cls);
    }

    /**
     * Taps scan, grants the camera as the system would, and lets the scanner report the label
     * through its delegate (the camera is a device).
     */
    static void scan(Activity activity, String label) {
        click(activity, R.id.btn_scan);
        // Tapping scan first requests permissions, which Robolectric records as a started activity
        // with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // The permission result is delivered by hand with request code 1 and both grants; the
        // screen then starts the scanner, which is read below as the next started activity.
        activity.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent intent = shadowOf(activity).getNextStartedActivity();
        QrActivity qr = start(QrActivity.class, intent);
        // Calling the success callback directly takes the place of a decoded frame; the scanner's
        // result code and intent are then delivered to the screen as its activity result.
        qr.onScanQRCodeSuccess(label);
        shadowOf(activity).receiveResult(intent, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
        idle();
    }

    static View row(Dialog dialog, int rvId, int position) {
        // Finds the row by adapter position inside the dialog's list with id rvId.
        return row((RecyclerView) dialog.findViewById(rvId), position);
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // idle lets the work the click posted finish before the caller checks state.
        idle();
    }

    private static Dialog openTypes(Activity activity, int id) {
        click(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The parent-type list loads asynchronously; until rv_type has rows, the dialog's rows
        // cannot be tapped.
        waitFor(() -> ((RecyclerView) dialog.findViewById(R.id.rv_type)).getAdapter().getItemCount() > 0);
        return dialog;
    }

    private static List<Boolean> ticks(Dialog dialog) {
        // Tick state of the first two child rows, read from the selected flag of iv_selected.
        return Arrays.asList(row(dialog, R.id.rv_child_type, 0).findViewById(R.id.iv_selected).isSelected(),
                row(dialog, R.id.rv_child_type, 1).findViewById(R.id.iv_selected).isSelected());
    }

    /**
     * Taps the add cell of the photo grid, picks count pictures in the picker stand-in, hands its
     * result back and returns the picker's limit at the time.
     */
    static int pick(Activity activity, int rvId, int count) {
        RecyclerView rv = activity.findViewById(rvId);
        // The add cell is the last row, so tapping its image opens the picker.
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.item_pic_select_img_iv).performClick();
        // Read before any choice is made, so the result is the number of slots that were free when
        // the picker opened.
        int limit = ImagePicker.getInstance().getSelectLimit();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        ImageGridActivity picker = start(ImageGridActivity.class, intent);
        View root = picker.getWindow().getDecorView();
        // When the camera tile is shown it takes position 0, so every pick is shifted by one.
        int first = ImagePicker.getInstance().isShowCamera() ? 1 : 0;
        for (int i = 0; i < count; i++) {
            find(root, GridView.class).performItemClick(null, first + i, first + i);
        }
        // If a pick already closed the picker there is nothing to confirm; otherwise the first
        // Button in its view tree confirms the choice.
        if (!picker.isFinishing()) {
            find(root, Button.class).performClick();
        }
        // The picker's result code and intent reach the screen as the result for the same intent
        // that started it.
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return limit;
    }

    @SuppressWarnings("unchecked")
    private static <V> V find(View view, Class<V> cls) {
        // Depth-first in preorder: the view itself, then each child in order; a view that is not a
        // group skips the loop, and null means no match.
        if (cls.isInstance(view)) return (V) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = find(((ViewGroup) view).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    private static ImageItem item(File file) {
        // Only path is set; every other field keeps ImageItem's default.
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        return item;
    }

    private static BitmapFactory.Options bounds(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills in only the size, without building a bitmap, which is enough
        // for the width checks.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
