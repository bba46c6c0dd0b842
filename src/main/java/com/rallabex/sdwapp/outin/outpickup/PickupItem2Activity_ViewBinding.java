/*
 * Wires the pickup screen's views into the activity: it finds the barcode field, the
 * document-number row, the upload button and the list, assigns them to the activity's fields, and
 * routes the barcode field's editor actions to onEnter and the clicks of the upload, confirm and
 * back buttons to ok, addAliasOk and back. Views that receive listeners are kept in fields so
 * unbind can detach them, and unbind clears everything once and throws on a second call.
 */
package com.rallabex.sdwapp.outin.outpickup;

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

import com.rallabex.sdwapp.outin.R;

public class PickupItem2Activity_ViewBinding implements Unbinder {
  private PickupItem2Activity target;

  private View aliasEtView;

  private View uploadBtnView;

  private View addAliasOkView;

  private View backBtnView;

  @UiThread
  public PickupItem2Activity_ViewBinding(PickupItem2Activity target) {
    // Without an explicit root the window's decor view is searched, so the content layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupItem2Activity_ViewBinding(final PickupItem2Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.item_alias_et, "field 'item_alias_et' and method 'onEnter'");
    target.item_alias_et = Utils.castView(view, R.id.item_alias_et, "field 'item_alias_et'", EditText.class);
    aliasEtView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEnter(p0, p1, p2);
      }
    });
    target.layout_out_docno = Utils.findRequiredViewAsType(source, R.id.layout_out_docno, "field 'layout_out_docno'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.upload_btn, "field 'upload_btn' and method 'ok'");
    target.upload_btn = Utils.castView(view, R.id.upload_btn, "field 'upload_btn'", Button.class);
    uploadBtnView = view;
    // Debouncing keeps a quick double tap on upload from running ok twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'addAliasOk'");
    addAliasOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAliasOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupItem2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_alias_et = null;
    target.layout_out_docno = null;
    target.upload_btn = null;
    target.recyclerView = null;

    ((TextView) aliasEtView).setOnEditorActionListener(null);
    aliasEtView = null;
    uploadBtnView.setOnClickListener(null);
    uploadBtnView = null;
    addAliasOkView.setOnClickListener(null);
    addAliasOkView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
