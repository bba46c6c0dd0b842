/*
 * Connects MOutItemActivity's annotated fields and handlers to the views in its layout, and later
 * disconnects them. The constructor finds each view by id, assigns it to the activity's field and
 * attaches a listener that forwards to the matching method. Each view that gets a listener is also
 * kept in a field here so unbind can detach it. unbind may run only once: it clears the activity's
 * fields, removes every listener and drops the stored views.
 */
package com.rallabex.sdwapp.outin.chuku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MOutItemActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value marks the bindings as already
   * cleared.
   */
  private MOutItemActivity target;

  /**
   * Holds the list view so unbind can remove its item click listener; the other view fields serve
   * the same purpose for their views.
   */
  private View view2131624121;

  private View view2131624108;

  private View view2131624112;

  private View view2131624118;

  private View view2131624110;

  private View view2131624119;

  private View view2131624093;

  @UiThread
  public MOutItemActivity_ViewBinding(MOutItemActivity target) {
    // With no explicit root, the window's decor view is searched, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MOutItemActivity_ViewBinding(final MOutItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout, and castView checks the view's type, so a mismatched layout fails as soon as
    // binding runs.
    view = Utils.findRequiredView(source, R.id.item_listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.item_listView, "field 'listView'", ListView.class);
    view2131624121 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed on; the activity looks up the item in its own list.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alias_et, "field 'alias_et' and method 'onEnter'");
    target.alias_et = Utils.castView(view, R.id.item_alias_et, "field 'alias_et'", EditText.class);
    view2131624108 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value goes back to the editor, so its true consumes the action.
        return target.onEnter(p0, p1, p2);
      }
    });
    target.tot_qty_tv = Utils.findRequiredViewAsType(source, R.id.tot_qty_tv, "field 'tot_qty_tv'", TextView.class);
    target.tot_qtyout_tv = Utils.findRequiredViewAsType(source, R.id.tot_qtyout_tv, "field 'tot_qtyout_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_auto, "field 'switch_auto' and method 'onSwitchChecked'");
    target.switch_auto = Utils.castView(view, R.id.switch_auto, "field 'switch_auto'", Switch.class);
    view2131624112 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'savebtn' and method 'Save'");
    target.savebtn = Utils.castView(view, R.id.save_btn, "field 'savebtn'", Button.class);
    view2131624118 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on save runs Save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Save(p0);
      }
    });
    // The remark and pallet fields get no listener, so no view field is kept for them.
    target.item_remark_et = Utils.findRequiredViewAsType(source, R.id.item_remark_et, "field 'item_remark_et'", TextView.class);
    target.item_pallet_et = Utils.findRequiredViewAsType(source, R.id.item_pallet_et, "field 'item_pallet_et'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'okAlias'");
    view2131624110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okAlias(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'upload'");
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'scan'");
    view2131624093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MOutItemActivity target = this.target;
    // A second unbind fails here instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.alias_et = null;
    target.tot_qty_tv = null;
    target.tot_qtyout_tv = null;
    target.switch_auto = null;
    target.savebtn = null;
    target.item_remark_et = null;
    target.item_pallet_et = null;

    ((AdapterView<?>) view2131624121).setOnItemClickListener(null);
    view2131624121 = null;
    ((TextView) view2131624108).setOnEditorActionListener(null);
    view2131624108 = null;
    ((CompoundButton) view2131624112).setOnCheckedChangeListener(null);
    view2131624112 = null;
    view2131624118.setOnClickListener(null);
    view2131624118 = null;
    view2131624110.setOnClickListener(null);
    view2131624110 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624093.setOnClickListener(null);
    view2131624093 = null;
  }
}
