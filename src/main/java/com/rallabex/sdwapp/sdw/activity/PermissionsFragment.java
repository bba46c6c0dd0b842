/*
 * Checks the four runtime permissions in PERMISSIONS in order. On the first one not granted, it
 * attaches a fragment with no view, and that fragment's onAttach requests the whole set; once the
 * user answers, the fragment removes itself. The grant results are not read, so a caller learns
 * the outcome only by calling haveAll again.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

/**
 * Asks for the runtime permissions the app needs (phone state, storage, camera). haveAll answers
 * whether all are granted; when not, it adds this headless fragment, which asks the user.
 */
public class PermissionsFragment extends Fragment {
    private static final String TAG = "PermissionsFragment";
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Stops at the first permission that is missing and returns false. It returns true only when
     * all four pass checkSelfPermission.
     */
    public static boolean haveAll(Context context, FragmentManager manager) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // A pending request leaves a fragment under TAG, so repeated calls before the user
                // answers add no second fragment and no second dialog.
                if (manager.findFragmentByTag(TAG) == null) {
                    // commitAllowingStateLoss lets the fragment be added even after the activity
                    // has saved its state, where a plain commit would throw.
                    manager.beginTransaction().add(new PermissionsFragment(), TAG).commitAllowingStateLoss();
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The request starts as soon as the transaction attaches the fragment; 1 is the request
        // code, which the result callback does not check.
        requestPermissions(PERMISSIONS, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The fragment removes itself whatever the user chose, so a later haveAll finds no tagged
        // fragment and can ask again.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
