/*
 * Connects PandianItemActivity's view fields and handlers to its layout, and later disconnects
 * them. The constructor searches the source view for each id, checks the view's type, assigns the
 * activity's fields and attaches listeners that forward to the activity's methods. Each view that
 * gets a listener is also kept in a field of its own, so unbind can remove that listener.
 * Construct it once after the layout is set and call unbind once; a second call throws.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianItemActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which uses the null to detect a repeated call.
   */
  private PandianItemActivity target;

  private View view2131689712;

  private View view2131689791;

  private View view2131689666;

  private View view2131689699;

  private View view2131689667;

  private View view2131689662;

  private View view2131689793;

  @UiThread
  public PandianItemActivity_ViewBinding(PandianItemActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PandianItemActivity_ViewBinding(final PandianItemActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type,
    // so a layout change shows up here at bind time.
    target.listView = Utils.findRequiredViewAsType(source, R.id.item_listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.item_alias_et, "field 'alias_et' and method 'onEnter'");
    target.alias_et = Utils.castView(view, R.id.item_alias_et, "field 'alias_et'", EditText.class);
    // Kept so unbind can remove the editor listener from this same view.
    view2131689712 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The handler's result goes back to the framework, which treats true as the action being
        // consumed.
        return target.onEnter(view, actionId, event);
      }
    });
    target.tot_qty_tv = Utils.findRequiredViewAsType(source, R.id.item_totqty_tv, "field 'tot_qty_tv'", TextView.class);
    target.sheftno_tv = Utils.findRequiredViewAsType(source, R.id.cur_sheft_tv, "field 'sheftno_tv'", TextView.class);
    // Looked up without a type check, so the field receives a plain View.
    target.sheftsSpinner = Utils.findRequiredView(source, R.id.spinnerid, "field 'sheftsSpinner'");
    view = Utils.findRequiredView(source, R.id.sheftno_et, "field 'sheftnoEt' and method 'onNoEnter'");
    target.sheftnoEt = Utils.castView(view, R.id.sheftno_et, "field 'sheftnoEt'", EditText.class);
    view2131689791 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return target.onNoEnter(view, actionId, event);
      }
    });
    target.etPersion = Utils.findRequiredViewAsType(source, R.id.persion, "field 'etPersion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'savebtn' and method 'Save'");
    target.savebtn = Utils.castView(view, R.id.save_btn, "field 'savebtn'", Button.class);
    view2131689666 = view;
    // The debouncing listener ignores further clicks until the main thread posts its reset, so a
    // quick double tap calls Save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.Save(view);
      }
    });
    // This view and the next three have no field on the activity; only their click handlers are
    // bound.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'scan'");
    view2131689699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.scan();
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'upload'");
    view2131689667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.upload();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'okAlias'");
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.okAlias(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.sheftno_ok_btn, "method 'click_sheftno'");
    view2131689793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.click_sheftno(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianItemActivity target = this.target;
    // A second unbind fails fast instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the activity be released even if this binding object stays
    // reachable.
    this.target = null;

    // After these fields are nulled the activity no longer holds its views and must not touch
    // them.
    target.listView = null;
    target.alias_et = null;
    target.tot_qty_tv = null;
    target.sheftno_tv = null;
    target.sheftsSpinner = null;
    target.sheftnoEt = null;
    target.etPersion = null;
    target.savebtn = null;

    ((TextView) view2131689712).setOnEditorActionListener(null);
    view2131689712 = null;
    ((TextView) view2131689791).setOnEditorActionListener(null);
    view2131689791 = null;
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689699.setOnClickListener(null);
    view2131689699 = null;
    view2131689667.setOnClickListener(null);
    view2131689667 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
  }
}
