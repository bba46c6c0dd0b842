package com.rallabex.sdwapp.chuwei.yiku;

import android.app.Activity;
import android.content.Intent;

import com.rallabex.sdwapp.base.greendao.YiKuItemFrom;
import com.rallabex.sdwapp.chuwei.CWBaseActivity;
import com.rallabex.sdwapp.chuwei.R;
import com.rallabex.sdwapp.chuwei.yiku.frags.YKItemOneFragment;
import com.rallabex.sdwapp.chuwei.yiku.frags.YKItemTwoFragment;

import java.util.List;

/**
 * 移库明细: shows step one (move-out side) of a document, then step two (target side) on top of
 * it; Back returns to step one.
 */
public class YKItemActivity extends CWBaseActivity {
    private static final String PARAM_DOCID = "PARAM_DOCID";

    private long docid = -1;

    public static void show(Activity activity, long docid, int requestCode) {
        Intent intent = new Intent(activity, YKItemActivity.class);
        intent.putExtra(PARAM_DOCID, docid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chuwei_yiku_item_activity;
    }

    @Override
    protected boolean initArags(Intent intent) {
        docid = intent.getLongExtra(PARAM_DOCID, -1);
        return docid != -1;
    }

    @Override
    protected void initWeiget() {
        // After a restart the fragment manager brings the steps back itself.
        if (getSupportFragmentManager().findFragmentById(R.id.frag_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.frag_container, YKItemOneFragment.newInstance(docid)).commit();
        }
    }

    public void stepTwo(List<YiKuItemFrom> itemFroms) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frag_container, YKItemTwoFragment.newInstance(docid, itemFroms))
                .addToBackStack(null).commit();
    }
}
