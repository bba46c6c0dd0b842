/*
 * Binds YKItemTwoFragment's views and handlers in the same way as the first item fragment, with an
 * added upload button that is both a field and a click source. Editor actions on the
 * store-location and alias fields call onEnterStorelocation and onEnterAlias, and the upload,
 * save, alias and store-location buttons call upload, nextStep, aliasBtnClick and
 * storelocationBtnClick. Each click goes through a debouncing listener, and each view that
 * receives a listener is kept so unbind can detach it. Unbind clears all ten fragment fields and
 * the four button listeners plus both editor listeners, and a second call throws. Every lookup is
 * required, so a missing id or wrong view type fails during construction.
 */
package com.rallabex.sdwapp.chuwei.yiku.frags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.chuwei.R;

public class YKItemTwoFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there to stop a second unbind.
   */
  private YKItemTwoFragment target;

  /**
   * The stored views let unbind remove listeners after the fragment's own fields are nulled.
   */
  private View etStoreLocationView;

  private View etAliasView;

  private View uploadBtnView;

  private View saveBtnView;

  private View aliasOkBtnView;

  private View storelocationOkBtnView;

  /**
   * Only a two-argument constructor exists, so the caller must provide the root view to search.
   */
  @UiThread
  public YKItemTwoFragment_ViewBinding(final YKItemTwoFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.frag_storelocation = Utils.findRequiredViewAsType(source, R.id.layout_storelocation, "field 'frag_storelocation'", LinearLayout.class);
    target.frag_aliasno = Utils.findRequiredViewAsType(source, R.id.frag_aliasno, "field 'frag_aliasno'", LinearLayout.class);
    // One lookup feeds both the field and its editor listener.
    view = Utils.findRequiredView(source, R.id.et_storelocation, "field 'et_storelocation' and method 'onEnterStorelocation'");
    target.et_storelocation = Utils.castView(view, R.id.et_storelocation, "field 'et_storelocation'", EditText.class);
    etStoreLocationView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's boolean is passed back, deciding whether the editor action is consumed.
        return target.onEnterStorelocation(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_alias, "field 'et_alias' and method 'onEnterAlias'");
    target.et_alias = Utils.castView(view, R.id.et_alias, "field 'et_alias'", EditText.class);
    etAliasView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEnterAlias(p0, p1, p2);
      }
    });
    target.tv_tot_qty = Utils.findRequiredViewAsType(source, R.id.tv_tot_qty, "field 'tv_tot_qty'", TextView.class);
    target.tv_store_location = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tv_store_location'", TextView.class);
    target.btnlayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_btn, "field 'btnlayout'", LinearLayout.class);
    target.item_layout_action = Utils.findRequiredViewAsType(source, R.id.item_layout_action, "field 'item_layout_action'", LinearLayout.class);
    // Unlike the other buttons, upload also gets a fragment field, so it is both cast and stored.
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'uploadBtn' and method 'upload'");
    target.uploadBtn = Utils.castView(view, R.id.upload_btn, "field 'uploadBtn'", Button.class);
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // upload is called without the clicked view, unlike the other click handlers here.
        target.upload();
      }
    });
    // The remaining three buttons have no fields and are reachable only through the stored views.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'nextStep'");
    saveBtnView = view;
    // The debouncing listener suppresses rapid repeat taps, so nextStep runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alias_ok_btn, "method 'aliasBtnClick'");
    aliasOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aliasBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.storelocation_ok_btn, "method 'storelocationBtnClick'");
    storelocationOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storelocationBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YKItemTwoFragment target = this.target;
    // A second call fails here rather than touching already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.frag_storelocation = null;
    target.frag_aliasno = null;
    target.et_storelocation = null;
    target.et_alias = null;
    target.tv_tot_qty = null;
    target.tv_store_location = null;
    target.btnlayout = null;
    target.item_layout_action = null;
    // uploadBtn is cleared with the other fields; its listener is removed separately through
    // uploadBtnView.
    target.uploadBtn = null;

    ((TextView) etStoreLocationView).setOnEditorActionListener(null);
    etStoreLocationView = null;
    ((TextView) etAliasView).setOnEditorActionListener(null);
    etAliasView = null;
    // Detaching each listener drops the anonymous handlers' references to the fragment.
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    aliasOkBtnView.setOnClickListener(null);
    aliasOkBtnView = null;
    storelocationOkBtnView.setOnClickListener(null);
    storelocationOkBtnView = null;
  }
}
