/*
 * Robolectric tests of app start. One test resolves the launch intent the package manager reports,
 * builds that activity and checks the phone login form. It then prints the visible texts and
 * writes a PNG of the window. The other test checks that both WeChat callback activities are
 * declared. collectText walks the view tree depth-first and skips hidden subtrees.
 */
package cn.ralvefen.feishengshouhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvefen.feishengshouhou.wxapi.WXEntryActivity;
import cn.ralvefen.feishengshouhou.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * J0: the launcher activity, started as the manifest declares it, shows the login form in phone
 * mode. Also the README's start command: prints the screen's visible text and saves a screenshot
 * to target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ServerTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void launcherShowsPhoneLoginForm() throws Exception {
        // Confirms that Robolectric created the manifest's App class rather than a plain
        // Application.
        assertSame(App.class, RuntimeEnvironment.getApplication().getClass());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launch intent names its activity only by class name, so the class is loaded
        // reflectively. The unchecked cast is why the method suppresses that warning.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        idle();

        EditText account = activity.findViewById(R.id.et_login_phone);
        assertEquals(InputType.TYPE_CLASS_PHONE, account.getInputType());
        assertEquals(activity.getString(R.string.account_hint_phone), account.getHint().toString());
        // Phone mode is checked three ways: the input type, the hint, and the selected state of
        // the phone tab.
        assertTrue(activity.findViewById(R.id.tv_login_phone).isSelected());
        assertTrue(activity.findViewById(R.id.btn_login).isShown());

        StringBuilder text = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), text);
        System.out.println("Server stand-in: " + server.baseUrl());
        System.out.println("Start screen " + cls.getSimpleName() + ":\n" + text);
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size as laid out by setup(); a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file goes under the working directory's target folder, and
        // that folder must exist for the stream to open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * J20: the WeChat call-back activities are declared, and the share/sign-in one runs on its
     * stand-in (it closes at once, as no WeChat app is there).
     */
    @Test
    public void wechatCallbackActivitiesAreDeclared() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // getActivityInfo throws NameNotFoundException for a component the manifest lacks, which
        // fails the test without an assertion.
        pm.getActivityInfo(new ComponentName(pkg, WXPayEntryActivity.class.getName()), 0);
        pm.getActivityInfo(new ComponentName(pkg, WXEntryActivity.class.getName()), 0);
        // The activity finishes during setup, so isFinishing is already true when setup returns.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }

    private static void collectText(View view, StringBuilder out) {
        // isShown is false when the view or any ancestor is not visible, so returning here skips a
        // hidden group's whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field falls back to its hint, so the empty phone input prints what it asks
            // for instead of nothing.
            CharSequence shown = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (shown != null && shown.length() > 0) {
                out.append("  ").append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
