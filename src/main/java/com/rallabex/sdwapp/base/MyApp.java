package com.rallabex.sdwapp.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.bean.MeanClazz;
import com.rallabex.sdwapp.base.greendao.DaoMaster;
import com.rallabex.sdwapp.base.greendao.DaoSession;
import com.rallabex.sdwapp.base.sound.Sound;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.SharePreUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: opens the local database, reads the saved settings back into AppCache, and
 * holds the module list and what the started modules register (main menus, menu id to
 * MeanClazz, main cells).
 */
public abstract class MyApp extends Application {

    private static MyApp instance;

    private DaoSession daoSession;

    /**
     * Set by the subclass in onCreate, in the order initLogin starts them.
     */
    protected List<BaseApp> moudles = new ArrayList<>();

    private List<Integer> mainMenuResIds = new ArrayList<>();
    private Map<Integer, MeanClazz> meanClazzs = new LinkedHashMap<>();
    private List<MainCell> mainCells = new ArrayList<>();
    private List<Activity> activities = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CrashReport.initCrashReport(getApplicationContext(), getCrashReport(), debug());
        SharePreUtils.loader(this);
        daoSession = new DaoMaster(new MyOpenHelper(this, "sdw-db", null).getWritableDb()).newSession();
        // The settings screens save to preferences and AppCache; only the cache is read, so the
        // saved values go back into it here, each with the type it was saved with.
        for (Map.Entry<String, ?> e : SharePreUtils.getSharedPreferences().getAll().entrySet()) {
            AppCache.put(e.getKey(), e.getValue());
        }
        Sound.getInstance(this).setCurSound(Utils.toInt(AppCache.get("ERROR_CUR_SOUND"), -1));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public List<BaseApp> getMoudles() {
        return moudles;
    }

    public void addMainMenuResId(int menuRes) {
        if (!mainMenuResIds.contains(menuRes)) {
            mainMenuResIds.add(menuRes);
        }
    }

    public List<Integer> getMainMenuResIds() {
        return mainMenuResIds;
    }

    public void add(int menuItemId, MeanClazz group) {
        meanClazzs.put(menuItemId, group);
    }

    public MeanClazz getMeanClazz(int menuItemId) {
        return meanClazzs.get(menuItemId);
    }

    public void addMainCell(MainCell cell) {
        mainCells.add(cell);
    }

    /**
     * The list instance stays the same across clear(), so a screen holding it sees new cells.
     */
    public List<MainCell> getMainCells() {
        return mainCells;
    }

    /**
     * Forgets what the modules registered: main cells, main menus and the menu id map.
     */
    public void clear() {
        mainCells.clear();
        mainMenuResIds.clear();
        meanClazzs.clear();
    }

    /**
     * Closes every open screen.
     */
    public void AppExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    public boolean debug() {
        return false;
    }

    public String getCrashReport() {
        return null;
    }

    public abstract Class<? extends Activity> getMainActivity();

    public abstract Class<? extends Activity> getLoginActivity();
}
