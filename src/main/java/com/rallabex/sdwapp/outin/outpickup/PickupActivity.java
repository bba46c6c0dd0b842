/*
 * Search screen for pickup documents, filtered by document number, a date range and an
 * upload-status spinner. onCreate binds the views and fills the range with the last seven days up
 * to today. Pressing the query button opens PickupDetailActivity at once with the filters when the
 * network check fails. Otherwise it first runs PickupQueryNet under a loading dialog and opens the
 * detail screen only on success, or shows a toast with the failure message. The spinner position
 * is kept in index and passed along.
 */
package com.rallabex.sdwapp.outin.outpickup;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.rallabex.sdwapp.base.activity.BarActivity;
import com.rallabex.sdwapp.base.greendao.Pickup;
import com.rallabex.sdwapp.base.net.impl.PortalNet4DB;
import com.rallabex.sdwapp.base.util.PortalUtil;
import com.rallabex.sdwapp.base.util.UIUtils;
import com.rallabex.sdwapp.base.util.Utils;
import com.rallabex.sdwapp.base.view.EditTextWithDate;
import com.rallabex.sdwapp.outin.R;
import com.rallabex.sdwapp.outin.net.impl.outpickup.PickupQueryNet;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PickupActivity extends BarActivity {

    private static final String TAG = PickupActivity.class.getSimpleName();

    @BindView(R.id.query_docno)
    TextView docnoTv;
    @BindView(R.id.query_date_beg)
    EditTextWithDate datebegTv;
    @BindView(R.id.query_date_end)
    EditTextWithDate dateendTv;

    @BindView(R.id.spinner_upstatus)
    Spinner spinner_upstatus;

    private Dialog cdialog;
    /**
     * Spinner position passed to the detail screen; it starts at 1 and is replaced by
     * upstatusChange whenever the spinner reports a selection.
     */
    int index = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pickup_activity);
        unbinder = ButterKnife.bind(this);


        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add handles month and year boundaries, so seven days before the first of a
        // month lands in the previous month.
        c.add(Calendar.DATE, -7);
        datebegTv.setText(Utils.billdate2str(c.getTime()));
        dateendTv.setText(Utils.billdate2str(date));
    }


    @OnClick(R.id.local_query_btn)
    public void Query(View v) {
        // Captured as final locals so both callbacks open the detail screen with the filter text
        // as it was at click time.
        final String datebeg = datebegTv.getText().toString();
        final String dateend = dateendTv.getText().toString();
        final String docno = docnoTv.getText().toString();
        // Offline, the detail screen opens with the same filters and no server fetch is made.
        if (!PortalUtil.isOpenNetwork(this)) {
            PickupDetailActivity.show(this, docno, datebeg, dateend, index);
        } else {

            // The dialog is dismissed in both callbacks, so it stays up until the query either
            // succeeds or fails.
            final Dialog dialog = UIUtils.createLoadingDialog(PickupActivity.this, "查询中 。。。");
            dialog.show();

            PickupQueryNet queryNet = new PickupQueryNet(docno, datebeg, dateend);
            queryNet.run(
                    new PortalNet4DB.Callback<List<Pickup>>() {
                        @Override
                        public void call(List<Pickup> pickups) {
                            dialog.dismiss();
                            // The detail screen is given the filters and status index, not the
                            // returned list.
                            PickupDetailActivity.show(PickupActivity.this, docno, datebeg, dateend, index);
                        }
                    },
                    new PortalNet4DB.Callback<String>() {
                        @Override
                        public void call(String s) {
                            dialog.dismiss();

                            // The failure message from the query is shown as an error toast.
                            UIUtils.ToastError(s);
                        }
                    }
            );


        }
    }

    @OnItemSelected(R.id.spinner_upstatus)
    public void upstatusChange(int index) {
        // The parameter shadows the field, so the assignment needs this.
        this.index = index;
    }

}
