package com.rallabex.sdwapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.TextView;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.LoginAfterAction;
import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.sound.Sound;
import com.rallabex.sdwapp.base.net.NetEnum;
import com.rallabex.sdwapp.base.net.NetManager;
import com.rallabex.sdwapp.base.net.impl.PdaUpload;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.SettingUtils;
import com.rallabex.sdwapp.base.util.SharePreUtils;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.activity.PdtUpdateActivity;
import com.rallabex.sdwapp.sdw.net.impl.pdt.PdtUpdate;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * The shared test harness: a JUnit rule that starts the portal
 * replacement on a free loopback port, grants the manifest's permissions as a user would, and
 * points the app's portal URL setting at the replacement. Its helpers log in through the login
 * screen, follow the screens the app opens, and run the services it starts.
 */
public class AppHarness extends ExternalResource {

    public PortalServer portal;

    @Override
    protected void before() {
        restart();
        portal = PortalServer.start(0);
        grantPermissions();
        setPortalUrl(portal.url());
        // PdaUpload keeps the URL of its first use in one static instance: a fresh process takes this test's
        try {
            Field shared = PdaUpload.BaseBean.class.getDeclaredField("PDA_UPLOAD");
            shared.setAccessible(true);
            Field url = PdaUpload.class.getDeclaredField("URL");
            url.setAccessible(true);
            url.set(shared.get(null), PortalUtil.getUrl("PdaUpload"));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void after() {
        portal.stop();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The app as after a restart of its process: what it keeps in static fields (the cache, the
     * preferences handle, the sound player, the registries, the click debounce) is reset and the application starts
     * again. Robolectric keeps such fields from test to test, so every test begins with this.
     */
    public static void restart() {
        AppCache.clear();
        SettingUtils.clear();
        LoginAfterAction.clear();
        try {
            for (Class<?> c : new Class<?>[]{SharePreUtils.class, Sound.class}) {
                Field f = c.getDeclaredField(c == Sound.class ? "sound" : "instance");
                f.setAccessible(true);
                f.set(null, null);
            }
            // ButterKnife's click debounce is re-enabled by a message a previous test's looper may have dropped
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        MyApp.getInstance().getDaoSession().getDatabase().close();
        MyApp.getInstance().onCreate();
    }

    /** Every permission the manifest asks for, granted as a user tapping "allow" would. */
    public static void grantPermissions() {
        try {
            PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PERMISSIONS);
            shadowOf(app()).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The portal URL setting, stored as the settings screen (BaseSettingSubView.doSave) stores it. */
    public static void setPortalUrl(String url) {
        SharePreUtils.save("portalurl", url.trim());
        AppCache.put("portalurl", url);
    }

    /** A user on the server: password kept as md5, modules the comma-separated COMMENTS (or null). */
    public void addUser(long id, String email, String password, long storeId, String modules) {
        try (PreparedStatement st = portal.db().prepareStatement("INSERT INTO users (id, name, email, passwd_md5, c_store_id, isactive, comments) VALUES (?, ?, ?, ?, ?, 'Y', ?)")) {
            st.setLong(1, id);
            st.setString(2, email);
            st.setString(3, email);
            st.setString(4, com.rallabex.sdwapp.base.util.PortalUtil.MD5(password));
            st.setLong(5, storeId);
            st.setString(6, modules);
            st.executeUpdate();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a statement on the portal replacement's database. */
    public void sql(String sql) throws Exception {
        try (Statement st = portal.db().createStatement()) {
            st.execute(sql);
        }
    }

    /** The first column of the first row of a query on the portal replacement's database, or null. */
    public Object server(String sql) throws Exception {
        try (Statement st = portal.db().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getObject(1) : null;
        }
    }

    /** The app's local database. */
    public static DaoSession db() {
        return MyApp.getInstance().getDaoSession();
    }

    /** The text a screen's view shows. */
    public static String text(Activity screen, int viewId) {
        return ((TextView) screen.findViewById(viewId)).getText().toString();
    }

    /** Types a code into a field as the scanner does: the code, then the Enter key down and up. */
    public static void enter(Activity screen, int fieldId, String code) {
        TextView field = screen.findViewById(fieldId);
        field.setText(code);
        field.requestFocus();
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the main screen's cell with this title and returns the screen it opens. */
    public static Activity cell(Activity main, String title) {
        List<MainCell> cells = MyApp.getInstance().getMainCells();
        for (int i = 0; i < cells.size(); i++) {
            if (cells.get(i).getTitle().equals(title)) {
                ShadowToast.reset();
                ((GridView) main.findViewById(R.id.gview)).performItemClick(null, i, i);
                return next(main);
            }
        }
        throw new AssertionError("no cell " + title);
    }

    /** The manifest's launcher, started as Android starts it (created, started, resumed). */
    public static Activity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * From the launcher (the login screen): types the user and password, taps the login button and
     * returns the screen the app opens next (MainActivity on success), or null when none opens;
     * then the toast shown, if any, is in ShadowToast.getTextOfLatestToast().
     */
    public static Activity login(String email, String password) {
        Activity login = launch();
        ((TextView) login.findViewById(R.id.username)).setText(email);
        ((TextView) login.findViewById(R.id.pwd)).setText(password);
        ShadowToast.reset();
        login.findViewById(R.id.loginbtn).performClick();
        return next(login);
    }

    /**
     * Waits (main looper idled, started services run) until the given screen starts another one or a
     * toast or a message dialog shows; returns the started screen, created and resumed, or null.
     */
    public static Activity next(Activity from) {
        final Intent[] started = new Intent[1];
        waitFor(() -> {
            runStartedServices();
            started[0] = shadowOf(from).getNextStartedActivity();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            return started[0] != null || ShadowToast.getLatestToast() != null
                    || dialog instanceof AlertDialog && dialog.isShowing();
        });
        if (started[0] == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * PdtAlias rows put in place as the product download puts them. Its licence check always
     * refuses, so this opens the product-update screen, lets it count, taps 更新 (the check refuses),
     * then runs what the download runs after the check: its page requests (NetEnum.PDT_UPDATE) to
     * the end. Needs a logged-in user (AppHarness.login).
     */
    public static void downloadAliases() {
        Activity screen = Robolectric.buildActivity(PdtUpdateActivity.class).setup().get();
        waitFor(() -> ((TextView) screen.findViewById(R.id.update_info)).getText().length() > 0);
        ShadowToast.reset();
        screen.findViewById(R.id.update_btn).performClick();
        // taken at once: the screen's progress poll drops it from the cache once the refused run has stopped
        PdtUpdate update = (PdtUpdate) AppCache.get("pdt_update_handle");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        new NetManager(NetEnum.PDT_UPDATE).run(update);
        waitFor(() -> update.getBar_progress() == update.getBar_max());
        // up to the download screen's closing toast, which its once-a-second poll shows
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            return "商品更新成功!".equals(ShadowToast.getTextOfLatestToast());
        });
        ShadowToast.reset();
    }

    /** Runs each service the app started (the post-login loads), as Android would, to its end. */
    public static void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            try {
                Class<? extends IntentService> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(IntentService.class);
                IntentService service = Robolectric.buildIntentService(cls, intent).create().get();
                java.lang.reflect.Method handle = IntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, intent);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Idles the main looper until the condition holds, giving background threads (OkHttp, Rx io) up to 10 s.
     * The looper's clock moves on with the wait, so the screens' delayed polls (postDelayed) run as on a device.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
