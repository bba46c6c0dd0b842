package com.rallabex.sdwapp.chuwei;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.rallabex.sdwapp.AppHarness;

import org.junit.Rule;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * What the storage-location tests share: a user of store 1 (一号仓, locations A0101 = A-01-01 and
 * A0102 = A-01-02; B0101 belongs to store 2) logged in with the storage locations downloaded and the
 * product rows in place, and small steps through the screens.
 */
public abstract class ChuWeiScreens {
    @Rule
    public AppHarness harness = new AppHarness();

    /** Logs in, downloads the locations on the settings page and puts the products in place. */
    protected Activity start() {
        Activity main = AppHarness.login("admin@example.com", "admin123");
        assertNotNull(main);
        Activity settings = AppHarness.cell(main, main.getString(com.rallabex.sdwapp.sdw.R.string.main_setting_value));
        ShadowToast.reset();
        settings.findViewById(com.rallabex.sdwapp.base.R.id.storelocation_upload).performClick();
        AppHarness.waitFor(() -> ShadowToast.showedToast("更新成功！"));
        AppHarness.downloadAliases();
        return main;
    }

    /** The number a query on the server's database gives, 0 where it finds no row. */
    protected int serverQty(String sql) throws Exception {
        Object qty = harness.server(sql);
        return qty == null ? 0 : ((Number) qty).intValue();
    }

    /** Taps the screen's menu item and returns the screen it opens. */
    protected static Activity menu(Activity from, int itemId) {
        shadowOf(from).clickMenuItem(itemId);
        return AppHarness.next(from);
    }

    /** Types into a field and presses Enter (as a scanner does). */
    protected static void enter(Activity screen, int fieldId, String text) {
        TextView field = screen.findViewById(fieldId);
        field.setText(text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppHarness.waitFor(() -> true);
    }

    /** The message of the latest message dialog, which is then closed with its OK button. */
    protected static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String msg = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.waitFor(() -> true);
        return msg;
    }

    /** Confirms the latest question dialog. */
    protected static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.waitFor(() -> true);
    }

    protected static void click(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        AppHarness.waitFor(() -> true);
    }
}
