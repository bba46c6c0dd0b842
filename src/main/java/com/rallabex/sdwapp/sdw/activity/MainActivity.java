/*
 * Shows the home grid of MainCell entries from the app instance in three columns. A tap delegates
 * to the tapped cell's clickItem. Back must be pressed twice within two seconds to exit: a static
 * flag records the first press, and a delayed handler message clears it again.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.rallabex.sdwapp.base.MyApp;
import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.bean.MainCell;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.adapter.MainGridAdapter;

import java.util.List;

public class MainActivity extends BarActivity {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Static, so the flag is shared by every MainActivity instance.
     */
    private static boolean isExit = false;

    @BindView(R.id.gview)
    GridView gview;
    private List<MainCell> cells = MyApp.getInstance().getMainCells();

    /**
     * Any message clears the flag. The only one sent is the delayed message from exit().
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so the value is already set when the base class's
        // onCreate runs.
        ishomeshow=false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        unbinder = ButterKnife.bind(this);

        gview = findViewById(R.id.gview);
        gview.setAdapter(new MainGridAdapter(this, cells));
        gview.setNumColumns(3);

    }

    @OnItemClick(R.id.gview)
    void onItemClick(AdapterView<?> parent, View view, int position,     long id) {
        // position indexes the same cells list handed to the adapter, so grid order and list order
        // match.
        cells.get(position).clickItem(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exit();
                // Back always goes to exit() and returns false. Every other key goes to the
                // superclass.
                handled = false;
                break;
            default:
                handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void exit() {
        // Example: the first press sets the flag, shows a toast and schedules a reset in 2000 ms.
        // A second press before then calls AppExit. After the two seconds pass, the next press
        // starts over.
        if (!isExit) {
            isExit = true;
            UIUtils.Toast(getApplicationContext(), "再按一次退出程序", UIUtils.INFO);
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            MyApp.getInstance().AppExit();
        }
    }
}
