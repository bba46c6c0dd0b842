/*
 * Shows the number of product updates and their progress, and drives a PdtUpdate task. While an
 * update runs, the task is stored in AppCache under "pdt_update_handle", so reopening the screen
 * reattaches to it instead of starting a new one. Main-thread Handler runnables poll it: every 500
 * ms until the count is ready, then every 1000 ms for progress. Both buttons refuse while the
 * count is loading or an update is running. The single-update button also refuses when the count
 * is zero.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.util.AppCache;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.sdw.R;
import com.rallabex.sdwapp.sdw.net.impl.pdt.PdtUpdate;

public class PdtUpdateActivity extends BarActivity {
    private static final String TAG = PdtUpdateActivity.class.getSimpleName();
    @BindView(R.id.update_info)
    TextView update_info_tx;
    @BindView(R.id.progressBar_tx)
    TextView progressBar_tx;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.update_btn)
    Button update_btn;
    @BindView(R.id.updateall_btn)
    Button updateAll_btn;
    private PdtUpdate pdtupdate;
    Handler handler = new Handler();
    /**
     * Holds whichever polling runnable is current. Each runnable removes itself through this
     * field, so it must be reassigned before every post.
     */
    Runnable r;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdt_update_activity);
        unbinder = ButterKnife.bind(this);
        init();
    }

    public void init() {
        progressBar_tx.setText("");
        progressBar.setProgress(0);
        // A non-null cached handle means an update started earlier is still registered.
        pdtupdate = (PdtUpdate) AppCache.get("pdt_update_handle");
        if (pdtupdate == null) {
            pdtupdate = new PdtUpdate(this);
            // UpdateCnt starts counting. The runnable then checks isUpdatingCnt every 500 ms and,
            // once counting ends, shows the count and sets the bar maximum.
            pdtupdate.UpdateCnt();
            r = new Runnable() {
                @Override
                public void run() {
                    if (!pdtupdate.isUpdatingCnt()) {
                        update_info_tx.setText(pdtupdate.getUp_count() + "");
                        progressBar.setMax(pdtupdate.getBar_max());
                        handler.removeCallbacks(r);
                    } else {
                        handler.postDelayed(r, 500);
                    }
                }
            };
            handler.post(r);
        } else {
            // Reattaching to a running task: show its stored count and maximum, then start
            // progress polling right away.
            update_info_tx.setText(pdtupdate.getUp_count() + "");
            progressBar.setMax(pdtupdate.getBar_max());
            r = getR();
            handler.post(r);
        }

    }

    @OnClick(R.id.update_btn)
    void doUpdate(View v) {
        if (pdtupdate.isUpdatingCnt()) {
            UIUtils.Toast(this, "请稍后,正在获取更新数量。。。!", UIUtils.ERROR);
        } else if (pdtupdate.getUp_count() == 0) {
            UIUtils.Toast(this, "没有可更新的!", UIUtils.INFO);
        } else if (pdtupdate.isRuning()) {
            UIUtils.Toast(this, "商品正在更新中!", UIUtils.INFO);
        } else {
            // The two buttons differ only in the setAll flag and in the zero-count check above. In
            // both, the task is cached after Run so a reopened screen can find it.
            pdtupdate.setAll(false);
            pdtupdate.Run();
            AppCache.put("pdt_update_handle", pdtupdate);
            r = getR();
            handler.post(r);
        }
    }

    @OnClick(R.id.updateall_btn)
    void doUpdateAll(View v) {
        if (pdtupdate.isUpdatingCnt()) {
            UIUtils.Toast(this, "请稍后,正在获取更新数量。。。!", UIUtils.ERROR);
        } else if (pdtupdate.isRuning()) {
            UIUtils.Toast(this, "商品正在更新中!", UIUtils.INFO);
        } else {
            pdtupdate.setAll(true);
            pdtupdate.Run();
            AppCache.put("pdt_update_handle", pdtupdate);
            r = getR();
            handler.post(r);
        }
    }

    private Runnable getR() {
        return new Runnable() {
            @Override
            public void run() {
                // Text and bar update only while the task runs. The stop branch below then fires
                // on the first poll that sees it stopped.
                if (pdtupdate.isRuning()) {
                    progressBar_tx.setText(pdtupdate.getRetmsg());
                    progressBar.setProgress(pdtupdate.getBar_progress());
                }
                if (!pdtupdate.isRuning()) {//停止
                    handler.removeCallbacks(r);
                    // The cache entry is cleared when the stop is noticed, so the init() call
                    // below takes the branch that creates a new PdtUpdate and counts again.
                    AppCache.put("pdt_update_handle", null);
                    // Success is reported only when progress equals the maximum, for example 120
                    // of 120. If it stopped at 80 of 120, no toast appears.
                    if (pdtupdate.getBar_max() == pdtupdate.getBar_progress())
                        UIUtils.Toast(PdtUpdateActivity.this, "商品更新成功!", UIUtils.OK);
                    if (!isFinishing() && pdtupdate.isFresh()) init();
                } else {
                    handler.postDelayed(r, 1000);
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending post of the current runnable so polling stops with the activity.
        handler.removeCallbacks(r);
        handler = null;
        r = null;
    }
}
