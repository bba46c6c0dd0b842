/*
 * Connects the sale item screen's views to a SaleItemActivity, sends their events back to it, and
 * later removes that wiring. The constructor finds each required view under the given root and
 * stores it in the activity's fields. It then attaches focus, editor-action, click and
 * item-selected listeners, each of which calls straight into a handler method on the activity.
 * Every view that carries a listener is also held in a private field, so that unbind can detach
 * the listener later. unbind works once, after construction; a second call throws.
 */
package com.rallabex.sdwapp.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sale.R;

public class SaleItemActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views and events. unbind sets this to null, and that null is how
     * a repeated unbind is detected.
     */
    private SaleItemActivity target;

    /**
     * These views are held only so unbind can clear the listeners attached to them; the activity's
     * own view fields are cleared separately.
     */
    private View remarkEtView;
    private View freePriceTvView;
    private View aliasEtView;
    private View itemOkBtnView;
    private View destStoreQueryBtnView;
    private View empQueryBtnView;
    private View saveBtnView;
    private View uploadBtnView;
    private View stateSpinnerView;

    @UiThread
    public SaleItemActivity_ViewBinding(SaleItemActivity target) {
        // Binds against the window's decor view, so every id below must exist somewhere in the
        // activity's full view tree when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleItemActivity_ViewBinding(final SaleItemActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if the id is missing from source or the view has the wrong
        // type. A layout change that drops or retypes one of these views therefore fails here
        // rather than later.
        target.deststoreTv = Utils.findRequiredViewAsType(source, R.id.dest_store_tv, "field 'deststoreTv'", TextView.class);
        target.empTv = Utils.findRequiredViewAsType(source, R.id.emp_tv, "field 'empTv'", TextView.class);
        // When one view is both a field and an event source, findRequiredView is followed by
        // castView. The untyped view gets the listener and is remembered; the cast copy goes into
        // the activity field.
        view = Utils.findRequiredView(source, R.id.remark_et, "field 'remark_et' and method 'onRemarkFocusChanged'");
        target.remark_et = Utils.castView(view, R.id.remark_et, "field 'remark_et'", EditText.class);
        remarkEtView = view;
        // Only the focus flag is passed on; the activity handler does not receive the view.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onRemarkFocusChanged(hasFocus);
            }
        });
        // The view with id free_price_tv is stored in the field freight_price_tv as an EditText,
        // so the id and the field name differ.
        view = Utils.findRequiredView(source, R.id.free_price_tv, "field 'freight_price_tv' and method 'onFreePriceFocusChanged'");
        target.freight_price_tv = Utils.castView(view, R.id.free_price_tv, "field 'freight_price_tv'", EditText.class);
        freePriceTvView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFreePriceFocusChanged(hasFocus);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.alias_et, "field 'alias_et' and method 'onEnterAlias'");
        target.alias_et = Utils.castView(view, R.id.alias_et, "field 'alias_et'", EditText.class);
        aliasEtView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return target.onEnterAlias(v, actionId, event);
            }
        });
        target.pdt_price_et = Utils.findRequiredViewAsType(source, R.id.pdt_price, "field 'pdt_price_et'", TextView.class);
        // None of the six totals views has a listener, so unbind only nulls them.
        target.sale_totqty_tv = Utils.findRequiredViewAsType(source, R.id.sale_totqty_tv, "field 'sale_totqty_tv'", TextView.class);
        target.sale_totprice_tv = Utils.findRequiredViewAsType(source, R.id.sale_totprice_tv, "field 'sale_totprice_tv'", TextView.class);
        target.ret_totqty_tv = Utils.findRequiredViewAsType(source, R.id.ret_totqty_tv, "field 'ret_totqty_tv'", TextView.class);
        target.ret_totprice_tv = Utils.findRequiredViewAsType(source, R.id.ret_totprice_tv, "field 'ret_totprice_tv'", TextView.class);
        target.del_totqty_tv = Utils.findRequiredViewAsType(source, R.id.del_totqty_tv, "field 'del_totqty_tv'", TextView.class);
        target.del_totprice_tv = Utils.findRequiredViewAsType(source, R.id.del_totprice_tv, "field 'del_totprice_tv'", TextView.class);
        // Buttons use DebouncingOnClickListener, which ignores repeat clicks arriving in quick
        // succession, so a fast double tap reaches the handler once.
        view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'aliasBtnClick'");
        itemOkBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.aliasBtnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dest_store_query_btn, "method 'goToStoreQuery'");
        destStoreQueryBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToStoreQuery(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.emp_query_btn, "method 'goToEmpQuery'");
        empQueryBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToEmpQuery(p0);
            }
        });
        // The view with id save_btn calls doDelItem.
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'doDelItem'");
        saveBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDelItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.upload_btn, "method 'upload'");
        uploadBtnView = view;
        // upload takes no arguments, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upload();
            }
        });
        // The spinner is not stored in any activity field. Only its selection callback is bound,
        // and onItemClick receives all four arguments unchanged.
        view = Utils.findRequiredView(source, R.id.state_spinner, "method 'onItemClick'");
        stateSpinnerView = view;
        ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onItemClick(p0, p1, p2, p3);
            }

            // When nothing is selected, no method on the activity is called.
            @Override
            public void onNothingSelected(AdapterView<?> p0) {
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading target and nulling it first means a second unbind throws instead of touching
        // views that were already released.
        SaleItemActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, the activity's view fields are null, so any activity code that reads them
        // afterwards must expect null.
        target.deststoreTv = null;
        target.empTv = null;
        target.remark_et = null;
        target.freight_price_tv = null;
        target.recyclerView = null;
        target.alias_et = null;
        target.pdt_price_et = null;
        target.sale_totqty_tv = null;
        target.sale_totprice_tv = null;
        target.ret_totqty_tv = null;
        target.ret_totprice_tv = null;
        target.del_totqty_tv = null;
        target.del_totprice_tv = null;

        // Each listener is removed through the same interface it was set with, and the TextView
        // and AdapterView casts match the constructor's.
        remarkEtView.setOnFocusChangeListener(null);
        remarkEtView = null;
        freePriceTvView.setOnFocusChangeListener(null);
        freePriceTvView = null;
        ((TextView) aliasEtView).setOnEditorActionListener(null);
        aliasEtView = null;
        itemOkBtnView.setOnClickListener(null);
        itemOkBtnView = null;
        destStoreQueryBtnView.setOnClickListener(null);
        destStoreQueryBtnView = null;
        empQueryBtnView.setOnClickListener(null);
        empQueryBtnView = null;
        saveBtnView.setOnClickListener(null);
        saveBtnView = null;
        uploadBtnView.setOnClickListener(null);
        uploadBtnView = null;
        ((AdapterView<?>) stateSpinnerView).setOnItemSelectedListener(null);
        stateSpinnerView = null;
    }
}
