/*
 * Robolectric tests of the main screen after logging in with seeded phones. They cover the mine
 * tab and its dot, the update dialog and the back key, the home banner and icon grid, and a QR
 * result flowing back into each screen's code field. The grid size depends on the account: the
 * first phone gets four entries, and the other two get five, each with a different fifth screen.
 * Helpers read the tab dot by reflection, wait for the grid adapter to reach an expected count,
 * and scroll an entry into view before taking its holder.
 */
package cn.ralvefen.feishengshouhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.alphatabs.AlphaTabView;
import cn.ralvefen.feishengshouhou.main.activity.AuthenticityActivity;
import cn.ralvefen.feishengshouhou.main.activity.FeedbackActivity;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.main.activity.MaintainInquireActivity;
import cn.ralvefen.feishengshouhou.main.activity.ProductActivationActivity;
import cn.ralvefen.feishengshouhou.main.activity.ProductShipmentActivity;
import cn.ralvefen.feishengshouhou.main.activity.QrActivity;
import cn.ralvefen.feishengshouhou.main.activity.RepairsActivity;
import cn.ralvefen.feishengshouhou.main.fragment.HomeFragment;
import cn.ralvefen.feishengshouhou.mine.fragment.MineFragment;
import cn.ralvefen.feishengshouhou.mine.view.ClearDialog;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J5 main screen, J6 home grid, J13 QR scan hand-back. */
public class MainHomeTest extends ServerTestBase {

    /**
     * Thirty characters; the scan tests expect exactly this text in the code field.
     */
    private static final String CODE3 = "FS2018DRY6ATS00000000000000003";

    @Test
    public void mainScreenTabsDotVersionAndBack() {
        // Waiting first for the ClearDialog and then for the dot lets the version check and the
        // message answers arrive before any tab is touched.
        MainActivity main = login("13800000001");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ClearDialog);
        waitFor(() -> dot(main));

        ViewPager pager = main.findViewById(R.id.viewpager);
        View mineTab = main.findViewById(R.id.atv);
        // Index 1 is the mine page; the click must both move the pager and select the tab.
        mineTab.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(mineTab.isSelected());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.gengxinbanb), text(dialog, R.id.dialog_title_tv));
        // Confirm must open the server's version url with ACTION_VIEW and dismiss the dialog.
        dialog.findViewById(R.id.dialog_queren_tv).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.store().version.url, view.getDataString());
        assertFalse(dialog.isShowing());

        // Only the first press: a second one within 2 s calls System.exit.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Down plus up make one press. The expected toast is the zaianyicituichuchengxu string,
        // and the activity keeps running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(main.getString(R.string.zaianyicituichuchengxu), toast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void dotClearsWhenAllReadAndNoUpdateWhenVersionsEqual() {
        // With versions set to this value, the check should open no ClearDialog. settle waits
        // until every call has ended, so the dialog's absence is checked after the answer rather
        // than before it.
        server.store().version.versions = "1.0.0";
        ActivityController<MainActivity> c = loginController("13800000001");
        waitFor(() -> dot(c.get()));
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof ClearDialog);

        // Setting is_new to 1 on every stored message and then pausing and resuming the screen
        // makes it ask again. The dot and message_tv should then clear.
        for (stubserver.Store.Message m : server.store().messages) m.is_new = 1;
        c.pause().resume();
        waitFor(() -> !dot(c.get()));
        assertEquals(View.GONE, c.get().findViewById(R.id.message_tv).getVisibility());
    }

    @Test
    public void homeBannerAndGridOfUser() throws Exception {
        MainActivity main = login("13800000001");
        ImageView banner = main.findViewById(R.id.home_title_image);
        // grid() also asserts the count, so a fifth entry for this phone fails here.
        RecyclerView grid = grid(main, 4);
        assertIcon(grid, 0, R.mipmap.icon_baoxiu);
        assertIcon(grid, 3, R.mipmap.icon_zhenweichaxun);
        Class<?>[] screens = {RepairsActivity.class, FeedbackActivity.class, MaintainInquireActivity.class, AuthenticityActivity.class};
        // next consumes each started intent, so each pass checks only the screen its own entry
        // opened.
        for (int i = 0; i < screens.length; i++) {
            item(grid, i).performClick();
            next(main, screens[i].asSubclass(Activity.class));
        }
        // Glide's placeholder comes from R.mipmap.img_banner; the server's picture from no resource.
        waitFor(() -> shadowOf(banner.getDrawable()).getCreatedFromResId() == -1);
    }

    /** The banner's and the profile's answers after their pages have gone are dropped, not loaded into no view. */
    @Test
    public void answersAfterPagesHaveGone() {
        login("13800000001");
        synchronized (server.store()) { // the server answers only once the pages have gone
            // A second MainActivity built here sends its own banner and profile requests. Its home
            // and mine fragments are then removed before those answers can arrive.
            FragmentManager fm = Robolectric.buildActivity(MainActivity.class).setup().get().getSupportFragmentManager();
            for (Fragment f : fm.getFragments()) {
                if (f instanceof HomeFragment || f instanceof MineFragment) fm.beginTransaction().remove(f).commitNow();
            }
        }
        // Passes if the late answers run on the main thread without throwing; there is no further
        // assertion.
        settle();
    }

    @Test
    public void gridFifthEntryPerType() {
        // Phones 2 and 3 are the two account types with a fifth entry; names, icons and screens
        // share the index t.
        String[] phones = {"13800000002", "13800000003"};
        int[] names = {R.array.shouyedaili, R.array.shouyecanguan};
        int[] icons = {R.mipmap.icon_chanpingjihuo, R.mipmap.icon_gongchangchuhuo};
        Class<?>[] screens = {ProductActivationActivity.class, ProductShipmentActivity.class};
        for (int t = 0; t < 2; t++) {
            MainActivity main = login(phones[t]);
            RecyclerView grid = grid(main, 5);
            // The label is checked against index 4 of that type's string array, the same position
            // as the grid entry.
            assertEquals(main.getResources().getStringArray(names[t])[4],
                    ((TextView) item(grid, 4).findViewById(R.id.home_adpater_tv)).getText().toString());
            assertIcon(grid, 4, icons[t]);
            item(grid, 4).performClick();
            next(main, screens[t].asSubclass(Activity.class));
        }
    }

    @Test
    public void scanHandsCodeBackAfterPermissionGrant() {
        MainActivity main = login("13800000002");
        item(grid(main, 5), 4).performClick();
        ProductActivationActivity screen = next(main, ProductActivationActivity.class);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};

        // Camera and storage start ungranted, so the tap asks for permissions instead of opening
        // the scanner.
        click(screen, R.id.btn_saomiao_activate);
        // Drops the permission screen's intent so the next intent checked is the scanner's.
        shadowOf(screen).getNextStartedActivity(); // the system permission screen
        assertEquals(Manifest.permission.CAMERA, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(perms);
        // Request code 1 with both permissions denied must start nothing.
        screen.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(screen).peekNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        screen.onRequestPermissionsResult(1, perms, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // peek leaves the intent queued for next to take. ask is kept so the result can be handed
        // back as the reply to that request.
        Intent ask = shadowOf(screen).peekNextStartedActivity();
        QrActivity qr = next(screen, QrActivity.class);
        // A 31-character scan loses its separator at index 15.
        qr.onScanQRCodeSuccess("FS2018DRY6ATS00-000000000000003");
        assertTrue(qr.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        // The screen receives the scanner's result intent, and the field shows CODE3 without the
        // dash.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, shadowOf(qr).getResultIntent());
        assertEquals(CODE3, text(screen, R.id.et_activate_code));
    }

    @Test
    public void scanFillsCodeFieldOfEachAskingScreen() {
        login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Class<?>[] screens = {RepairsActivity.class, FeedbackActivity.class, MaintainInquireActivity.class, AuthenticityActivity.class};
        for (Class<?> cls : screens) {
            Activity screen = start(cls.asSubclass(Activity.class));
            // The authenticity screen uses different ids for both its scan button and its code
            // field.
            boolean auth = cls == AuthenticityActivity.class;
            click(screen, auth ? R.id.btn_saomiao_activate : R.id.btn_scan);
            Intent ask = shadowOf(screen).peekNextStartedActivity();
            QrActivity qr = next(screen, QrActivity.class);
            qr.onScanQRCodeSuccess(CODE3);
            shadowOf(screen).receiveResult(ask, shadowOf(qr).getResultCode(), shadowOf(qr).getResultIntent());
            assertEquals(CODE3, text(screen, auth ? R.id.et_activate_code : R.id.et_scan_qr));
        }
    }

    /**
     * mShowPoint is private, so the dot is read by reflection; if the field is missing, the test
     * fails with an AssertionError.
     */
    private static boolean dot(MainActivity main) {
        try {
            Field f = AlphaTabView.class.getDeclaredField("mShowPoint");
            f.setAccessible(true);
            return f.getBoolean(main.findViewById(R.id.atv));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView grid(MainActivity main, int count) {
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        idle();
        // idle runs the adapter's posted updates first. The count then tells the account types
        // apart, for example 4 for phone 1 and 5 for phone 2.
        assertEquals(count, grid.getAdapter().getItemCount());
        return grid;
    }

    /** The entry's view, scrolled into sight. */
    private static View item(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        idle();
        // scrollToPosition takes effect only in the next layout, which idle runs. Without it, an
        // off-screen entry has no holder and this returns null.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void assertIcon(RecyclerView grid, int position, int res) {
        ImageView icon = item(grid, position).findViewById(R.id.home_adpater_image);
        // Checks which resource the icon's drawable was created from.
        assertEquals(res, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
