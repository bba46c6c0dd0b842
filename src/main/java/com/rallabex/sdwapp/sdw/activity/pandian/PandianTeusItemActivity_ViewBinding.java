/*
 * Connects the activity's list, code field and total label to its fields and forwards the code
 * field's editor actions to onEnter, the OK button to okAlias and the upload button to submit.
 * unbind reverses this, clearing the fields and listeners, and throws if it is called a second
 * time.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianTeusItemActivity_ViewBinding implements Unbinder {
  private PandianTeusItemActivity target;

  private View view2131689712;

  private View view2131689662;

  private View view2131689667;

  @UiThread
  public PandianTeusItemActivity_ViewBinding(PandianTeusItemActivity target) {
    // The one-argument form uses the window's decor view as the root for every lookup, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PandianTeusItemActivity_ViewBinding(final PandianTeusItemActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, with the quoted field or method name in its message, when the view
    // is missing or has the wrong type.
    target.listView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.item_alias_et, "field 'item_alias_et' and method 'onEnter'");
    target.item_alias_et = Utils.castView(view, R.id.item_alias_et, "field 'item_alias_et'", EditText.class);
    view2131689712 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // onEnter's result, which is always true, goes back to the field.
        return target.onEnter(p0, p1, p2);
      }
    });
    target.tot_qty_tv = Utils.findRequiredViewAsType(source, R.id.tot_qty_tv, "field 'tot_qty_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'okAlias'");
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okAlias(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'submit'");
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianTeusItemActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first; the kept views stay reachable through their own fields until
    // their listeners are removed below.
    target.listView = null;
    target.item_alias_et = null;
    target.tot_qty_tv = null;

    ((TextView) view2131689712).setOnEditorActionListener(null);
    view2131689712 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
  }
}
