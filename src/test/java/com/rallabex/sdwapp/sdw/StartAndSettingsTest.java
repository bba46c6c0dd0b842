/*
 * Drives the app under Robolectric through AppHarness. Launching lands on LoginActivity, with
 * MyApp2 as the application, and the settings screen is opened from the login screen's setting
 * button. Saved settings are checked in the widgets and through PortalUtil after
 * AppHarness.restart(). The sound test picks sound 3, checks it is kept in UIUtils and AppCache,
 * then reads Sound's private SoundPool by reflection to see the matching raw resource played.
 */
package com.rallabex.sdwapp.sdw;

import static com.rallabex.sdwapp.AppHarness.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;

import com.rallabex.sdwapp.AppHarness;
import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.sound.Sound;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.sdw.activity.LoginActivity;
import com.rallabex.sdwapp.sdw.activity.setting.SettingActivity;
import com.rallabex.sdwapp.sdw.activity.setting.SoundSelectActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The app's start, the settings screen (saved, restored after a restart), the error sound. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSettingsTest {

    /**
     * The rule's portal supplies the reference URL: the tests compare the saved base URL with
     * harness.portal.url().
     */
    @Rule
    public AppHarness harness = new AppHarness();

    @Test
    public void launcherIsTheLoginScreenOfMyApp2() {
        Activity login = AppHarness.launch();
        assertTrue(login instanceof LoginActivity);
        // MyApp's static instance is the MyApp2 subclass, so the app starts with that application
        // class.
        assertTrue(MyApp.getInstance() instanceof MyApp2);
        assertEquals("版本：1.6.17.dns", text(login, R.id.version));
    }

    /**
     * Shared by three tests: it launches, taps the setting button and returns the activity that
     * AppHarness.next reports was started from the login screen.
     */
    private static Activity openSettings() {
        Activity login = AppHarness.launch();
        login.findViewById(R.id.setting_go_btn).performClick();
        return AppHarness.next(login);
    }

    @Test
    public void settingsAreSavedNormalisedAndComeBackAfterARestart() {
        Activity settings = openSettings();
        assertTrue(settings instanceof SettingActivity);
        EditText url = settings.findViewById(R.id.portal_url_text);
        // Strips the scheme so the test can type a bare host:port with a trailing slash, the form
        // the field must normalise.
        String hostPort = harness.portal.url().substring("http://".length());
        // Focusing the URL field and then moving focus to the count field triggers normalisation;
        // the next assertion expects the scheme restored and the slash dropped, which gives
        // exactly harness.portal.url().
        url.requestFocus();
        url.setText(hostPort + "/");
        settings.findViewById(R.id.portal_cnt_text).requestFocus();
        assertEquals(harness.portal.url(), url.getText().toString());
        ((EditText) settings.findViewById(R.id.portal_cnt_text)).setText("500");
        ((EditText) settings.findViewById(R.id.alias_one_text)).setText("2");
        ((Switch) settings.findViewById(R.id.location_switch)).setChecked(true);
        ((Switch) settings.findViewById(R.id.keyboardshow_switch)).setChecked(false);
        // OK saves, shows the confirmation toast and finishes the screen.
        settings.findViewById(R.id.setting_ok_btn).performClick();
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());

        // After the restart, PortalUtil's values can only come from what was stored, not from the
        // closed screen.
        AppHarness.restart();
        assertEquals(harness.portal.url(), PortalUtil.getBaseUrl());
        assertEquals(500, PortalUtil.getPdtUpdateMaxCnt());
        // The keyboard-show switch was turned off, so it reads back false.
        assertEquals(false, PortalUtil.getKeyBoardShow());
        Activity again = openSettings();
        assertEquals(harness.portal.url(), text(again, R.id.portal_url_text));
        assertEquals("500", text(again, R.id.portal_cnt_text));
        assertEquals("2", text(again, R.id.alias_one_text));
        // The location switch and the alias field round-trip through storage as well.
        assertTrue(((Switch) again.findViewById(R.id.location_switch)).isChecked());
    }

    @Test
    public void cancelLeavesWithoutSaving() {
        Activity settings = openSettings();
        ((EditText) settings.findViewById(R.id.portal_url_text)).setText("http://elsewhere");
        // Cancel finishes the screen, and the base URL stays the harness URL, so the typed text
        // never reached PortalUtil.
        settings.findViewById(R.id.setting_cancel_btn).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(harness.portal.url(), PortalUtil.getBaseUrl());
    }

    @Test
    public void chosenSoundIsKeptAndPlayedOnAnError() throws Exception {
        Activity settings = openSettings();
        // The linearLayout10 row opens the sound picker.
        settings.findViewById(R.id.linearLayout10).performClick();
        Activity sound = AppHarness.next(settings);
        assertTrue(sound instanceof SoundSelectActivity);
        ((RadioButton) sound.findViewById(R.id.sound3)).setChecked(true);
        sound.findViewById(R.id.ok_btn).performClick();
        assertEquals(3, UIUtils.getCurSound(sound));

        // opened again, OK without a new choice keeps sound 3
        shadowOf(Looper.getMainLooper()).idle();
        // The main looper was idled just before, so pending work from the first OK has run before
        // the row is tapped again.
        settings.findViewById(R.id.linearLayout10).performClick();
        Activity again = AppHarness.next(settings);
        assertTrue(((RadioButton) again.findViewById(R.id.sound3)).isChecked());
        again.findViewById(R.id.ok_btn).performClick();
        // The choice is kept in AppCache under "ERROR_CUR_SOUND" as the number 3.
        assertEquals(3, AppCache.get("ERROR_CUR_SOUND"));

        AppHarness.restart();
        // After a restart, the stored choice decides which error sound plays.
        UIUtils.playSound(AppHarness.app()); // what the item screens call on a scan error
        // Sound keeps its SoundPool in the private field "sp"; its shadow shows whether
        // sound_err_3, the resource for choice 3, was played.
        Field sp = Sound.class.getDeclaredField("sp");
        sp.setAccessible(true);
        assertTrue(shadowOf((SoundPool) sp.get(Sound.getInstance(AppHarness.app()))).wasResourcePlayed(com.rallabex.sdwapp.base.R.raw.sound_err_3));
    }
}
