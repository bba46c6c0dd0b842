/*
 * Connects the item screen's views and handlers. It looks up the list, input and label views by
 * id, and forwards editor actions of the two text fields to onEnterStorelocation and onEnterAlias.
 * It also forwards clicks of five buttons to selectStore, aliasBtnClick, storelocationBtnClick,
 * expout and upload. Each view that gets a listener is also kept in a field here, so unbind can
 * remove the listener after clearing the activity's view fields. The constructor must run on a
 * view tree holding every listed id, and unbind may run only once.
 */
package com.rallabex.sdwapp.chuwei.anxiang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.chuwei.R;

public class AnXiangItemActivity_ViewBinding implements Unbinder {
  private AnXiangItemActivity target;

  /**
   * These views carry listeners and are held only so unbind can detach those listeners; the
   * activity's own fields are nulled separately.
   */
  private View etStorelocationView;
  private View etAliasView;
  private View storeQueryBtnView;
  private View aliasOkBtnView;
  private View storelocationOkBtnView;
  private View saveBtnView;
  private View uploadBtnView;

  @UiThread
  public AnXiangItemActivity_ViewBinding(AnXiangItemActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnXiangItemActivity_ViewBinding(final AnXiangItemActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.frag_storelocation = Utils.findRequiredViewAsType(source, R.id.layout_storelocation, "field 'frag_storelocation'", FrameLayout.class);
    target.frag_aliasno = Utils.findRequiredViewAsType(source, R.id.frag_aliasno, "field 'frag_aliasno'", FrameLayout.class);
    View view;
    // findRequiredView is followed by castView, instead of one typed lookup, because the same view
    // is needed both as the field and as the listener host; if the id is missing, the message
    // names both uses.
    view = Utils.findRequiredView(source, R.id.et_storelocation, "field 'et_storelocation' and method 'onEnterStorelocation'");
    target.et_storelocation = Utils.castView(view, R.id.et_storelocation, "field 'et_storelocation'", EditText.class);
    etStorelocationView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is passed through, so returning true there marks the editor
        // action as handled.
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
    target.dest_store_tv = Utils.findRequiredViewAsType(source, R.id.dest_store_tv, "field 'dest_store_tv'", TextView.class);
    // This button has no field in the activity; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.store_query_btn, "method 'selectStore'");
    storeQueryBtnView = view;
    // DebouncingOnClickListener ignores a click that follows another before its reset runs, so a
    // fast double tap calls selectStore once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStore(p0);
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
    // The save button calls expout.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'expout'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'upload'");
    uploadBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AnXiangItemActivity target = this.target;
    // A second call fails here, before any field is touched.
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
    target.dest_store_tv = null;

    ((TextView) etStorelocationView).setOnEditorActionListener(null);
    etStorelocationView = null;
    ((TextView) etAliasView).setOnEditorActionListener(null);
    etAliasView = null;
    // Each button loses its click listener before its reference is dropped, so a view that
    // outlives the binding no longer calls into the activity.
    storeQueryBtnView.setOnClickListener(null);
    storeQueryBtnView = null;
    aliasOkBtnView.setOnClickListener(null);
    aliasOkBtnView = null;
    storelocationOkBtnView.setOnClickListener(null);
    storelocationOkBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
