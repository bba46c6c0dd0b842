/*
 * Binds an activity's views to its fields and callbacks. The constructor looks up each required
 * view by id under a root view and stores it in the target's fields. It also attaches listeners
 * that send clicks, item selections, editor actions and switch changes on to methods of the
 * target, and copies a string array resource into the target. Views that received listeners are
 * also kept here so that unbind can detach them. Calling unbind clears the target's view fields
 * and those listeners, and it may be called only once per binding.
 */
package com.rallabex.sdwapp.outin.ruku;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MInItemActivity_ViewBinding implements Unbinder {
  private MInItemActivity target;

  private View itemListView;

  private View itemAliasEt;

  private View switchAuto;

  private View saveBtn;

  private View logsSpinner;

  private View itemOkBtn;

  private View uploadBtn;

  private View floatingActionButton;

  @UiThread
  public MInItemActivity_ViewBinding(MInItemActivity target) {
    // Uses the window's decor view as the root, so every id is searched over the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MInItemActivity_ViewBinding(final MInItemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.item_listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.item_listView, "field 'listView'", ListView.class);
    // Kept so that unbind can remove the listener again.
    itemListView = view;
    ((AdapterView<?>)view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is passed on; the row view and row id are dropped.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alias_et, "field 'alias_et' and method 'onEnter'");
    target.alias_et = Utils.castView(view, R.id.item_alias_et, "field 'alias_et'", EditText.class);
    itemAliasEt = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's return value tells the TextView whether the editor action was handled.
        return target.onEnter(p0, p1, p2);
      }
    });
    // Views bound only to fields get no reference here, so unbind just nulls them on the target.
    target.tot_qty_tv = Utils.findRequiredViewAsType(source, R.id.tot_qty_tv, "field 'tot_qty_tv'", TextView.class);
    target.tot_qtyin_tv = Utils.findRequiredViewAsType(source, R.id.tot_qtyin_tv, "field 'tot_qtyin_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_auto, "field 'switch_auto' and method 'onSwitchChecked'");
    target.switch_auto = Utils.castView(view, R.id.switch_auto, "field 'switch_auto'", Switch.class);
    switchAuto = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onSwitchChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'savebtn' and method 'Save'");
    target.savebtn = Utils.castView(view, R.id.save_btn, "field 'savebtn'", Button.class);
    saveBtn = view;
    // The debouncing listener drops further clicks until it re-enables itself after the current
    // one, so a quick double tap calls Save only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Save(p0);
      }
    });
    target.item_remark_et = Utils.findRequiredViewAsType(source, R.id.item_remark_et, "field 'item_remark_et'", TextView.class);
    target.item_pallet_et = Utils.findRequiredViewAsType(source, R.id.item_pallet_et, "field 'item_pallet_et'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logs_spinner, "field 'logs_spinner' and method 'onSelectLogsSpinner'");
    target.logs_spinner = Utils.castView(view, R.id.logs_spinner, "field 'logs_spinner'", Spinner.class);
    logsSpinner = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position reaches the target; onNothingSelected is empty, so losing the
        // selection does not notify it.
        target.onSelectLogsSpinner(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // This button has no field on the target; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'okAlias'");
    itemOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okAlias(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_btn, "method 'upload'");
    uploadBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upload(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'scan'");
    floatingActionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // scan takes no argument, so the clicked view is not passed on.
        target.scan();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The array is resolved through the root view's context and read once, at bind time.
    target.in_logs_state_value = res.getStringArray(R.array.in_logs_state_value);
  }

  @Override
  @CallSuper
  public void unbind() {
    MInItemActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before anything else, so any later call fails the check
    // above.
    this.target = null;

    target.listView = null;
    target.alias_et = null;
    target.tot_qty_tv = null;
    target.tot_qtyin_tv = null;
    target.switch_auto = null;
    target.savebtn = null;
    target.item_remark_et = null;
    target.item_pallet_et = null;
    target.logs_spinner = null;

    ((AdapterView<?>) itemListView).setOnItemClickListener(null);
    itemListView = null;
    ((TextView) itemAliasEt).setOnEditorActionListener(null);
    itemAliasEt = null;
    ((CompoundButton) switchAuto).setOnCheckedChangeListener(null);
    switchAuto = null;
    saveBtn.setOnClickListener(null);
    saveBtn = null;
    ((AdapterView<?>) logsSpinner).setOnItemSelectedListener(null);
    logsSpinner = null;
    itemOkBtn.setOnClickListener(null);
    itemOkBtn = null;
    uploadBtn.setOnClickListener(null);
    uploadBtn = null;
    floatingActionButton.setOnClickListener(null);
    floatingActionButton = null;
  }
}
