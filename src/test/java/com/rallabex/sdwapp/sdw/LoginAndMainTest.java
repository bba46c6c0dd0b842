/*
 * Drives the login screen, main grid and settings screen end to end, and checks the results in the
 * local greenDAO tables, in AppCache and in the server database that the AppHarness rule sets up.
 * The @Before method seeds two server users: one with every module enabled and one with none. Most
 * tests log in through AppHarness.login and then act on the returned activity. Several tests break
 * the server on purpose, by changing a param, stopping the portal, or dropping or renaming a
 * table, and then check what the app shows and which rows survive.
 */
package com.rallabex.sdwapp.sdw;

import static com.rallabex.sdwapp.AppHarness.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.GridView;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.greendao.ParamsDao;
import com.rallabex.sdwapp.base.greendao.User;
import com.rallabex.sdwapp.base.greendao.UserDao;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.sdw.activity.LoginActivity;
import com.rallabex.sdwapp.sdw.activity.MainActivity;
import com.rallabex.sdwapp.sdw.activity.pandian.PandianActivity;
import com.rallabex.sdwapp.sdw.activity.setting.SettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Online and offline login, the main screen, the downloads in settings. */
@RunWith(RobolectricTestRunner.class)
public class LoginAndMainTest {

    @Rule
    public AppHarness harness = new AppHarness();

    /**
     * Module list given to the first user, as one comma-separated string; the online-login test
     * expects exactly this string back in AppCache under PDASYSMOUDLE.
     */
    private static final String ALL = "出入库模块,出入库(储位)模块,批发模块,储位模块";

    @Before
    public void users() {
        // The second user gets a null module list, so the main grid holds only the base cells plus
        // Settings and Exit.
        harness.addUser(11, "clerk@shop", "pw", 1, ALL);
        harness.addUser(12, "plain@shop", "pw", 2, null);
    }

    /**
     * Builds the cell titles from the app's main-cell list and asserts that the grid adapter has
     * the same count, so every title check also checks that the screen agrees with the model.
     */
    private static List<String> cells(Activity main) {
        List<String> titles = new ArrayList<>();
        for (MainCell cell : MyApp.getInstance().getMainCells()) {
            titles.add(cell.getTitle());
        }
        assertEquals(titles.size(), ((GridView) main.findViewById(R.id.gview)).getAdapter().getCount());
        return titles;
    }

    /**
     * Wraps the harness's checked failure in an unchecked one, so the waitFor conditions can call
     * it directly inside a lambda.
     */
    private int count(String sql) {
        try {
            return ((Number) harness.server(sql)).intValue();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void onlineLoginStoresTheUserLoadsTheTablesAndOpensTheMainScreen() {
        Activity main = AppHarness.login("clerk@shop", "pw");
        assertTrue(main instanceof MainActivity);
        User user = db().getUserDao().queryBuilder().where(UserDao.Properties.Email.eq("clerk@shop")).unique();
        // The stored sign is the MD5 of the typed password, not the password itself.
        assertEquals(PortalUtil.MD5("pw"), user.getSign());
        assertEquals(Long.valueOf(11), user.getPortalid());
        assertEquals(Long.valueOf(1), user.getStoreId());
        assertEquals(ALL, AppCache.get("PDASYSMOUDLE"));
        // The login-log row appears on the server after the login returns, so the test polls until
        // exactly one row exists for this email.
        AppHarness.waitFor(() -> count("SELECT count(*) FROM pda_login_log WHERE loguser = 'clerk@shop'") == 1);
        assertTrue(db().getParamsDao().count() > 0);
        // the sale module's after-login step: the default sale employee
        assertTrue(db().getParamsDao().queryBuilder().where(ParamsDao.Properties.Name.eq("sale.default.emp")).count() == 1);
        assertTrue(db().getStoreDao().count() > 0);
        assertTrue(db().getCustomerDao().count() > 0);
        assertTrue(db().getEmpDao().count() > 0);
        assertTrue(((String) AppCache.get("SIMPLEFLAG")).length() > 0);
        List<String> titles = cells(main);
        assertTrue(titles.size() > 5); // the enabled modules' cells between the base cells and Settings/Exit
        // Settings and Exit always close the grid, whatever modules come before them.
        assertEquals("设置", titles.get(titles.size() - 2));
        assertEquals("退出", titles.get(titles.size() - 1));
    }

    @Test
    public void aUserWithNoModulesSeesTheBaseCellsSettingsAndExit() {
        Activity main = AppHarness.login("plain@shop", "pw");
        assertTrue(main instanceof MainActivity);
        List<String> expected = new ArrayList<>();
        for (String s : new String[]{"盘点", "库存查询", "商品更新", "设置", "退出"}) {
            expected.add(s);
        }
        assertEquals(expected, cells(main));
    }

    @Test
    public void loginErrorsShowWhatTheCodeShows() throws Exception {
        assertNull(AppHarness.login("clerk@shop", "wrong"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());

        harness.sql("UPDATE ad_param SET value = '9.9' WHERE name = 'portal.version'");
        assertNull(AppHarness.login("clerk@shop", "pw"));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog text carries both the server version just written and the app's own version.
        assertEquals("服务器版本【9.9】与当前版本【1.6.17.dns】不一致！", message.getText().toString());

        harness.portal.stop();
        assertNull(AppHarness.login("clerk@shop", "pw"));
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // A failed login leaves no cached user behind.
        assertNull(AppCache.get("user"));
    }

    @Test
    public void offlineLoginChecksTheStoredUser() {
        // The first, online login stores the user locally; offline login can only check against
        // that stored row.
        assertTrue(AppHarness.login("clerk@shop", "pw") instanceof MainActivity);
        ConnectivityManager cm = (ConnectivityManager) AppHarness.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the login takes the offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertNull(AppHarness.login("clerk@shop", "wrong"));
        assertEquals("密码不对!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHarness.login("clerk@shop", "pw") instanceof MainActivity);
        assertEquals("clerk@shop", ((User) AppCache.get("user")).getEmail());
    }

    @Test
    public void mainScreenCellsMenusBackAndExit() {
        Activity main = AppHarness.login("plain@shop", "pw");
        GridView grid = main.findViewById(R.id.gview);
        // For the plain user the titles are 盘点, 库存查询, 商品更新, 设置 and 退出, so position 3 is Settings
        // and position 4 is Exit.
        grid.performItemClick(null, 3, 3); // 设置
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // RoboMenu gives onCreateOptionsMenu a real menu to inflate into, so the test can look up
        // items by id.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.main_pandian) != null && menu.findItem(R.id.main_exit) != null);
        shadowOf(main).clickMenuItem(R.id.main_pandian);
        assertEquals(PandianActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first back press only shows the "press again" toast; the second press finishes the
        // activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());

        // A fresh login is needed because the first main screen has already finished.
        Activity again = AppHarness.login("plain@shop", "pw");
        ((GridView) again.findViewById(R.id.gview)).performItemClick(null, 4, 4); // 退出
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertNull(AppCache.get("user"));
    }

    @Test
    public void settingsDownloadBoxCodesAndStorageLocations() throws Exception {
        Activity main = AppHarness.login("clerk@shop", "pw");
        // Settings is found by title because the clerk's module cells shift its position.
        List<String> titles = cells(main);
        ((GridView) main.findViewById(R.id.gview)).performItemClick(null, titles.indexOf("设置"), 0);
        Activity settings = AppHarness.next(main);

        // The box-code download fills two Teus rows from the server data.
        settings.findViewById(R.id.matchsize_upload).performClick();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, db().getTeusDao().count());

        // Clearing the toast makes each waitFor wait for the result of this click, not the toast
        // from the earlier one.
        ShadowToast.reset();
        settings.findViewById(R.id.storelocation_upload).performClick();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("更新成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(3, db().getStoreLocationDao().count());

        // Dropping a table that the storage-location download reads makes the next download fail.
        harness.sql("DROP TABLE c_cargotype");
        ShadowToast.reset();
        settings.findViewById(R.id.storelocation_upload).performClick();
        AppHarness.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("更新失败！"));
        // The failed download leaves the three rows from the successful one in place.
        assertEquals(3, db().getStoreLocationDao().count());
    }

    @Test
    public void aFailingLoadLeavesTheOthersAndTheLoginLogKeepsTheEmailAsTyped() throws Exception {
        // An email with "+" checks that the login log stores the address exactly as typed.
        harness.addUser(13, "a+b@shop", "pw", 1, "储位模块");
        // Renaming the customer table breaks only the customer load; the login still succeeds and
        // the other tables still fill.
        harness.sql("ALTER TABLE c_customer RENAME TO c_customer_x");
        assertTrue(AppHarness.login("a+b@shop", "pw") instanceof MainActivity);
        AppHarness.waitFor(() -> count("SELECT count(*) FROM pda_login_log WHERE loguser = 'a+b@shop'") == 1);
        assertEquals(0, db().getCustomerDao().count());
        assertTrue(db().getStoreDao().count() > 0 && db().getEmpDao().count() > 0);
    }

    @Test
    public void aLoadWhoseCountFailsKeepsTheRowsLoadedBefore() throws Exception {
        assertTrue(AppHarness.login("admin@example.com", "admin123") instanceof MainActivity);
        long emps = db().getEmpDao().count();
        // With the employee table renamed, the second login's employee load fails; the count check
        // then proves the rows from the first login were kept.
        harness.sql("ALTER TABLE hr_employee RENAME TO hr_employee_x");
        assertTrue(AppHarness.login("admin@example.com", "admin123") instanceof MainActivity);
        assertEquals(emps, db().getEmpDao().count());
    }
}
