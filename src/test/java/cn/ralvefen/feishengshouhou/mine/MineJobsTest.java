package cn.ralvefen.feishengshouhou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.R;
import cn.ralvefen.feishengshouhou.ServerTestBase;
import cn.ralvefen.feishengshouhou.login.activity.NewLoginActivity;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.mine.activity.AboutUsActivity;
import cn.ralvefen.feishengshouhou.mine.activity.MessageActivity;
import cn.ralvefen.feishengshouhou.mine.activity.MessageDetailsActivity;
import cn.ralvefen.feishengshouhou.mine.activity.PersonalDataActivity;
import cn.ralvefen.feishengshouhou.mine.activity.SettingActivity;
import cn.ralvefen.feishengshouhou.mine.activity.UpdataActivity;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** J14, J15, J18, J19: the Mine tab and the screens it opens, against the server stand-in. */
public class MineJobsTest extends ServerTestBase {

    /**
     * Set by mineTab and used by back(); tests that log in through login() leave it unset and do
     * not call back().
     */
    private ActivityController<MainActivity> main;

    /** Logs in, keeping the main screen's controller (to resume it), and opens the Mine tab. */
    private MainActivity mineTab(String phone) {
        main = loginController(phone);
        click(main.get(), R.id.atv);
        // The name field fills in only after the profile request answers.
        waitFor(() -> text(main.get(), R.id.mine_name_tv).length() > 0);
        return main.get();
    }

    /** Back on the main screen after another one closed. */
    private void back() {
        // The waits after each call show that this pass through the lifecycle is enough for the
        // main screen to refresh its name and badge.
        main.pause().stop().restart().start().resume();
    }

    private static void loaded(Activity a, int id) {
        // An image view counts as loaded once it holds a drawable.
        waitFor(() -> ((ImageView) a.findViewById(id)).getDrawable() != null);
    }

    @Test
    public void j14MineTabShowsProfileAndUnreadBadge() {
        MainActivity a = mineTab("13800000001");
        assertEquals("张三", text(a, R.id.mine_name_tv));
        assertEquals("ID：10001", text(a, R.id.mine_id_tv));
        // The seeded account starts with two unread messages.
        assertEquals("2", text(a, R.id.message_tv));
        loaded(a, R.id.mine_title_image);
    }

    /** The title bar's right text button (it has no id): its third child. */
    private static void save(Activity a) {
        ((ViewGroup) a.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        // idle lets the save's checks or its request run before the caller looks.
        idle();
    }

    private static void choose(int item) {
        // Clicks an item in the latest dialog, such as a chooser entry or a confirm button.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        idle();
    }

    /** Picks an avatar through the picker stand-in: the album's first picture, or the camera. */
    private static void avatar(PersonalDataActivity p, boolean camera) {
        click(p, R.id.head_bianji_image_ll);
        // In the chooser, tv_item_top leads to the camera and tv_item_bottom leads to the album.
        choose(camera ? R.id.tv_item_top : R.id.tv_item_bottom);
        ShadowActivity.IntentForResult sent = shadowOf(p).getNextStartedActivityForResult();
        ImageGridActivity picker = start(ImageGridActivity.class, sent.intent);
        if (!camera) {
            // the grid under the picker's bar; position 0 is its camera tile
            ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            ((GridView) root.getChildAt(1)).performItemClick(null, 1, 1);
        }
        // In the camera branch nothing is chosen in the grid, and the picker's result is passed
        // back as it is.
        shadowOf(p).receiveResult(sent.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void j15EditPersonalDataAndAvatar() throws Exception {
        picture("album.jpg", 200, 150);
        MainActivity a = mineTab("13800000001");
        click(a, R.id.mine_bianji_ll);
        PersonalDataActivity p = next(a, PersonalDataActivity.class);
        assertEquals("男", text(p, R.id.personal_sex_tv));
        type(p, R.id.personal_name_ed, "李四");
        click(p, R.id.personal_sex_tv);
        // The bottom entry of the sex chooser is saved as sex "2", as the final check shows.
        choose(R.id.tv_item_bottom);
        type(p, R.id.personal_phone_ed, "13900000000");
        type(p, R.id.personal_address_ed, "北京市");
        Store.Account me = server.store().account("13800000001");
        // Each avatar pick uploads at once, before save, and changes headimg on the server;
        // waiting for that change shows the pick finished.
        String head = me.headimg;
        avatar(p, false);
        waitFor(() -> !head.equals(me.headimg));
        String album = me.headimg;
        avatar(p, true);
        waitFor(() -> !album.equals(me.headimg));
        loaded(p, R.id.head_image);
        save(p);
        waitFor(p::isFinishing);
        // All four fields are joined so that a single assertion shows every mismatch.
        assertEquals("李四 2 13900000000 北京市", me.nickname + " " + me.sex + " " + me.contact_info + " " + me.address);
        back();
        waitFor(() -> text(a, R.id.mine_name_tv).equals("李四"));
    }

    /** A finger drag over the message list's refresh layout: down (dy > 0) refreshes, up loads more. */
    private static void drag(MessageActivity m, boolean down) {
        RecyclerView list = m.findViewById(R.id.recycler_view);
        // A refresh needs the list at its top and a load-more needs its last row; max(0, ...)
        // keeps the position valid when the list is empty.
        list.scrollToPosition(down ? 0 : Math.max(0, list.getAdapter().getItemCount() - 1));
        idle();
        // A drag from y 50 to 350 pulls down; a drag from 350 to 50 pushes up.
        drag(m.findViewById(R.id.refreshLayout), down ? 50 : 350, down ? 350 : 50);
    }

    private static int rows(MessageActivity m) {
        return ((RecyclerView) m.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    @Test
    public void j18MessagesPagedAndReadOne() {
        // Twelve read messages, older than the seeded three, make fifteen in all: a page of ten,
        // then five more.
        for (int i = 0; i < 12; i++) {
            Store.Message msg = new Store.Message();
            msg.id = 100 + i;
            msg.uid = 10001;
            msg.is_new = 1;
            msg.ctime = "2018-08-" + (10 + i) + " 09:00";
            msg.title = msg.en_title = msg.message = msg.en_message = "old " + i;
            server.store().messages.add(msg);
        }
        MainActivity a = mineTab("13800000001");
        click(a, R.id.message_fl);
        MessageActivity m = next(a, MessageActivity.class);
        waitFor(() -> rows(m) == 10);
        drag(m, false);
        waitFor(() -> rows(m) == 15);
        drag(m, true);
        waitFor(() -> rows(m) == 10);
        RecyclerView list = m.findViewById(R.id.recycler_view);
        // After the refresh, the newest seeded message heads the list.
        assertEquals("维修完成待评价", ((TextView) list.getChildAt(0).findViewById(R.id.adapter_ms_title_tv)).getText());
        list.getChildAt(0).performClick();
        MessageDetailsActivity d = next(m, MessageDetailsActivity.class);
        waitFor(() -> text(d, R.id.msd_title_tv).equals("维修完成待评价"));
        // The detail body goes into the web view through loadDataWithBaseURL, and its data
        // contains the order number.
        assertTrue(shadowOf((WebView) d.findViewById(R.id.weiView)).getLastLoadDataWithBaseURL().data.contains("WX201809050005"));
        // Opening the message leaves message 3 with is_new 1 on the server, and the badge drops
        // from 2 to 1.
        assertEquals(1, server.store().message(3).is_new);
        back();
        waitFor(() -> text(a, R.id.message_tv).equals("1"));
    }

    @Test
    public void messagesEmptyViewThenRefreshThenNoMorePages() {
        List<Store.Message> seeded = new ArrayList<>(server.store().messages);
        server.store().messages.clear();
        MainActivity a = mineTab("13800000001");
        // With no messages the badge is hidden rather than showing 0.
        assertEquals(View.GONE, a.findViewById(R.id.message_tv).getVisibility());
        click(a, R.id.message_fl);
        MessageActivity m = next(a, MessageActivity.class);
        ViewGroup layout = m.findViewById(R.id.refreshLayout);
        // The refresh header is the layout's last child; when it hides, the first load has ended.
        View header = layout.getChildAt(layout.getChildCount() - 1);
        waitFor(() -> header.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, m.findViewById(R.id.emptyView).getVisibility());
        // The restored seeded messages show up only after a refresh.
        server.store().messages.addAll(seeded);
        drag(m, true);
        waitFor(() -> rows(m) == 3);
        assertEquals(View.GONE, m.findViewById(R.id.emptyView).getVisibility());
        drag(m, false);
        // With only three rows there is no second page, so load-more finds nothing.
        waitFor(() -> "没有更多数据了".equals(toast()));
        assertEquals(3, rows(m));
    }

    @Test
    public void loadMoreOnEmptyMessagesPagesOn() {
        List<Store.Message> seeded = new ArrayList<>(server.store().messages);
        server.store().messages.clear();
        login("13800000001");
        MessageActivity m = start(MessageActivity.class);
        ViewGroup layout = m.findViewById(R.id.refreshLayout);
        // After the same wait on the header, a load-more on the empty list fetches the first page
        // of three instead of stopping.
        waitFor(() -> layout.getChildAt(layout.getChildCount() - 1).getVisibility() == View.GONE);
        server.store().messages.addAll(seeded);
        drag(m, false);
        waitFor(() -> rows(m) == 3);
        drag(m, false);
        waitFor(() -> "没有更多数据了".equals(toast()));
    }

    @Test
    public void badgeShowsCountUpTo99AndDotsAbove() {
        // These 98 messages are left unread; with the seeded two that makes 100, and above 99 the
        // badge shows "...".
        for (int i = 0; i < 98; i++) {
            Store.Message msg = new Store.Message();
            msg.id = 100 + i;
            msg.uid = 10001;
            msg.ctime = "2018-08-01 09:00";
            server.store().messages.add(msg);
        }
        MainActivity a = mineTab("13800000001");
        assertEquals("...", text(a, R.id.message_tv));
        // Marking one message read leaves 99, which is shown as a number.
        server.store().message(100).is_new = 1;
        back();
        waitFor(() -> text(a, R.id.message_tv).equals("99"));
    }

    @Test
    public void personalDataSaveChecksEmptyFieldsAndUnchangedValues() {
        MainActivity a = mineTab("13800000001");
        click(a, R.id.mine_bianji_ll);
        PersonalDataActivity p = next(a, PersonalDataActivity.class);
        int[] fields = {R.id.personal_name_ed, R.id.personal_phone_ed, R.id.personal_address_ed};
        String[] messages = {"请输入姓名", "请输入联系方式", "请输入联系地址"};
        // Each field is blanked, saved to get its message, then restored, so the next field is the
        // only one blank.
        for (int i = 0; i < 3; i++) {
            String was = text(p, fields[i]);
            type(p, fields[i], "");
            save(p);
            assertEquals(messages[i], toast());
            type(p, fields[i], was);
        }
        assertFalse(p.isFinishing());
        // With every field back to its old value, save still succeeds and closes the screen.
        save(p);
        assertTrue(p.isFinishing());
    }

    @Test
    public void j19SettingsChangePasswordAboutUsAndLogout() {
        MainActivity a = mineTab("13800000001");
        click(a, R.id.mine_setting_tv);
        SettingActivity s = next(a, SettingActivity.class);
        click(s, R.id.setting_password_tv);
        UpdataActivity u = next(s, UpdataActivity.class);
        password(u, "123456", "654321", "654321");
        waitFor(u::isFinishing);
        assertEquals("密码修改成功", toast());
        assertEquals("654321", server.store().account("13800000001").password);

        click(s, R.id.setting_about_tv);
        AboutUsActivity about = next(s, AboutUsActivity.class);
        waitFor(() -> text(about, R.id.about_us_phone_tv).equals("400-000-0000"));
        assertEquals("http://www.example.com", text(about, R.id.about_us_url_tv));
        assertEquals("版本号：V1.0.0", text(about, R.id.about_us_banbenhao_tv));
        assertEquals(server.store().about.content,
                shadowOf((WebView) about.findViewById(R.id.about_us_comtext_tv)).getLastLoadDataWithBaseURL().data);
        loaded(about, R.id.about_us_image);

        click(s, R.id.setting_logout_tv);
        choose(R.id.btn_affirm);
        next(s, NewLoginActivity.class);
        // Logout empties the token and the id but keeps the last mobile number.
        assertEquals("||13800000001", UserHelper.get().getToken() + "|" + UserHelper.get().getId() + "|"
                + UserHelper.get().getTestMobile());
    }

    private static void password(UpdataActivity u, String old, String pw, String again) {
        type(u, R.id.updata_yuan_password_et, old);
        type(u, R.id.updata_new_password_et, pw);
        type(u, R.id.updata_queren_password_et, again);
        // Clearing toasts first means toast() can only report what this click showed.
        ShadowToast.reset();
        click(u, R.id.updata_queren_tv);
    }

    @Test
    public void passwordChecksThenServerRefusesWrongOldPassword() {
        MainActivity a = mineTab("13800000001");
        click(a, R.id.mine_setting_tv);
        SettingActivity s = next(a, SettingActivity.class);
        click(s, R.id.setting_password_tv);
        UpdataActivity u = next(s, UpdataActivity.class);
        // The first three tries each have one field five characters long; the fourth has lengths
        // that pass but a confirm value that differs from the new one.
        String[][] tries = {{"12345", "654321", "654321"}, {"123456", "65432", "654321"},
                {"123456", "654321", "65432"}, {"123456", "654321", "654320"}};
        String[] messages = {"请输入至少6位的密码", "请输入至少6位的密码", "请输入至少6位的密码", "两次输入的新密码不一致"};
        for (int i = 0; i < tries.length; i++) {
            password(u, tries[i][0], tries[i][1], tries[i][2]);
            assertEquals(messages[i], toast());
        }
        // These values pass the local checks but the old password is wrong, so the server refuses:
        // the screen stays open and the stored password does not change.
        password(u, "000000", "654321", "654321");
        waitFor(() -> "密码修改失败".equals(toast()));
        assertFalse(u.isFinishing());
        assertEquals("123456", server.store().account("13800000001").password);
    }
}
