/*
 * Connects AnJianDownItemActivity's fields and handlers to its layout. Each required view is found
 * by id, cast to its field type and stored. The two entry fields forward editor actions to
 * onEnterStorelocation and onEnterAlias. Five buttons forward clicks to aliasBtnClick,
 * storelocationBtnClick, selectStore, expout and upload. Views that carry a listener are also kept
 * in this binding, so unbind can detach those listeners after nulling the activity's fields.
 * unbind works once per binding.
 */
package com.rallabex.sdwapp.chuwei.anjiandown;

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

public class AnJianDownItemActivity_ViewBinding implements Unbinder {
  private AnJianDownItemActivity target;

  /**
   * These references exist only so unbind can remove the listeners set on these views. They are
   * separate from the activity's fields, which unbind nulls first.
   */
  private View etStorelocationView;

  private View etAliasView;

  private View aliasOkBtnView;

  private View storelocationOkBtnView;

  private View storeQueryBtnView;

  private View saveBtnView;

  private View uploadBtnView;

  @UiThread
  public AnJianDownItemActivity_ViewBinding(AnJianDownItemActivity target) {
    // With no root given, the window's decor view is searched. The activity's content view must
    // therefore already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnJianDownItemActivity_ViewBinding(final AnJianDownItemActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.frag_storelocation = Utils.findRequiredViewAsType(source, R.id.layout_storelocation, "field 'frag_storelocation'", FrameLayout.class);
    target.frag_aliasno = Utils.findRequiredViewAsType(source, R.id.frag_aliasno, "field 'frag_aliasno'", FrameLayout.class);
    // Reused for each view that needs a field and a listener, or only a listener.
    View view;
    // The description names both the field and the method, so a missing view reports both.
    // castView then checks that the view is an EditText.
    view = Utils.findRequiredView(source, R.id.et_storelocation, "field 'et_storelocation' and method 'onEnterStorelocation'");
    target.et_storelocation = Utils.castView(view, R.id.et_storelocation, "field 'et_storelocation'", EditText.class);
    etStorelocationView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The handler's return value is passed straight back, so onEnterStorelocation decides
        // whether the editor action is consumed. onEnterAlias works the same way below.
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
    // Buttons bound only to methods get no activity field. The debouncing listener calls the
    // method from doClick and ignores repeated clicks that arrive in quick succession.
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
    // selectStore, expout and upload are wired the same way. Each one must accept a single View
    // parameter on the activity.
    view = Utils.findRequiredView(source, R.id.store_query_btn, "method 'selectStore'");
    storeQueryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStore(p0);
      }
    });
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
    // The activity's fields are nulled before the listeners are removed. The stored views remain
    // reachable through this binding until they are cleared below.
    AnJianDownItemActivity target = this.target;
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
    // Each click forwarder is removed before its view reference is dropped, so the buttons no
    // longer call into the activity after unbind.
    aliasOkBtnView.setOnClickListener(null);
    aliasOkBtnView = null;
    storelocationOkBtnView.setOnClickListener(null);
    storelocationOkBtnView = null;
    storeQueryBtnView.setOnClickListener(null);
    storeQueryBtnView = null;
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
  }
}
