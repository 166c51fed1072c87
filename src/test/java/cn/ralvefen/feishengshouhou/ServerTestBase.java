package cn.ralvefen.feishengshouhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.okgo.OkGoWrapper;
import cn.ralvefen.feishengshouhou.login.activity.NewLoginActivity;
import cn.ralvefen.feishengshouhou.main.activity.MainActivity;
import cn.ralvefen.feishengshouhou.until.UserHelper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Starts the server stand-in for each test and points the app at it (feisheng.server), and drives
 * the real screens: typing, clicks, waiting for answers, following started activities.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("feisheng.server", server.baseUrl());
        // UserHelper is process-wide: start every test logged out and in Chinese.
        UserHelper.get().logout();
        UserHelper.get().saveLanguageStatus(true);
        Glide.tearDown(); // Glide is process-wide: one left from an earlier test's application loads nothing
    }

    @After
    public void stopServer() {
        System.clearProperty("feisheng.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds; answers arrive from OkHttp's threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until no request is in flight, then runs the answers posted to the main thread. */
    protected static void settle() {
        try {
            Field f = OkGoWrapper.class.getDeclaredField("mClient");
            f.setAccessible(true);
            OkHttpClient client = (OkHttpClient) f.get(OkGoWrapper.instance());
            waitFor(() -> client.dispatcher().runningCallsCount() == 0);
            idle();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the screen that `from` starts, checks its class and brings it up. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        return start(cls, started(from, cls));
    }

    private static Intent started(Activity from, Class<?> cls) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent.getComponent());
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The view of an adapter position, after the pending layout has run. */
    protected static View row(RecyclerView rv, int position) {
        idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(Math.max(rv.getWidth(), 480), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(rv.getHeight(), 2000), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + rv.getMeasuredWidth(), rv.getTop() + rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Gives a rating bar that many stars (its children are the stars). */
    protected static void star(Activity activity, int id, int stars) {
        ((ViewGroup) activity.findViewById(id)).getChildAt(stars - 1).performClick();
    }

    /** A real JPEG in the device's picture folder, which the picker stand-in lists. */
    protected static File picture(String name, int width, int height) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(width % 256, height % 256, 128));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** A drag on a refresh layout: down from fromY, moved and released at toY. */
    protected static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], 100, ys[i], 0));
        idle();
    }

    /** Logs in by phone on the launcher screen with the seeded password and opens the main screen. */
    protected static MainActivity login(String phone) {
        return loginController(phone).get();
    }

    /** Logs in like login() but keeps the main screen's controller, to pause and resume it. */
    protected static ActivityController<MainActivity> loginController(String phone) {
        NewLoginActivity activity = start(NewLoginActivity.class);
        type(activity, R.id.et_login_phone, phone);
        type(activity, R.id.et_login_psd, "123456");
        click(activity, R.id.btn_login);
        return Robolectric.buildActivity(MainActivity.class, started(activity, MainActivity.class)).setup();
    }
}
