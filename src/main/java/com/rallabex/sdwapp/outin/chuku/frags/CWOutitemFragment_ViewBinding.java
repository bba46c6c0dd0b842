/*
 * Binds a CWOutitemFragment to its inflated layout: the constructor finds each view by id, stores
 * the typed ones into the fragment's fields, and attaches listeners that pass list clicks, editor
 * actions, switch toggles, focus changes and button clicks on to fragment methods. The views that
 * get listeners are also kept in this object's own fields so that unbind can detach those
 * listeners later. unbind clears both the fragment's view fields and the listeners, and a second
 * call throws.
 */
package com.rallabex.sdwapp.outin.chuku.frags;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class CWOutitemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it as the marker that bindings were already cleared.
   */
  private CWOutitemFragment target;

  /**
   * Only views that received a listener are kept here; views bound only to a fragment field have
   * no entry, because unbind has no listener to remove from them.
   */
  private View itemListView;
  private View itemAliasEt;
  private View switchAuto;
  private View sheftnoEt;
  private View itemRemarkEt;
  private View sheftnoOkBtn;
  private View itemOkBtn;
  private View spinner;
  private View uploadBtn;
  private View floatingActionButton;

  @UiThread
  public CWOutitemFragment_ViewBinding(final CWOutitemFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with the quoted description when the id is absent from the
    // layout, so a layout missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.item_listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.item_listView, "field 'listView'", ListView.class);
    itemListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is forwarded; the clicked row view and the row id are dropped.
        target.onItemClick(p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alias_et, "field 'alias_et' and method 'onEnter'");
    target.alias_et = Utils.castView(view, R.id.item_alias_et, "field 'alias_et'", EditText.class);
    itemAliasEt = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value decides whether the editor action counts as consumed.
        return target.onEnter(p0, p1, p2);
      }
    });
    target.storelocation_tv = Utils.findRequiredViewAsType(source, R.id.storelocation_tv, "field 'storelocation_tv'", TextView.class);
    // The field tot_qtyin_tv is bound to the view with id tot_qtyout_tv.
    target.tot_qtyin_tv = Utils.findRequiredViewAsType(source, R.id.tot_qtyout_tv, "field 'tot_qtyin_tv'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_auto, "field 'switch_auto' and method 'onSwitchChecked'");
    target.switch_auto = Utils.castView(view, R.id.switch_auto, "field 'switch_auto'", Switch.class);
    switchAuto = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state reaches the fragment.
        target.onSwitchChecked(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.sheftno_et, "field 'sheftno_et' and method 'onNoEnter'");
    target.sheftno_et = Utils.castView(view, R.id.sheftno_et, "field 'sheftno_et'", EditText.class);
    sheftnoEt = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onNoEnter(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_remark_et, "field 'item_remark_et' and method 'updateRemark'");
    // This field is cast to TextView, although the view is also used as an edit field for the
    // remark.
    target.item_remark_et = Utils.castView(view, R.id.item_remark_et, "field 'item_remark_et'", TextView.class);
    itemRemarkEt = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // updateRemark gets true when the field gains focus and false when it loses it.
        target.updateRemark(p1);
      }
    });
    // The buttons from here on have no fragment field; the id is looked up only to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.sheftno_ok_btn, "method 'click_sheftno'");
    sheftnoOkBtn = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so rapid double taps call the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_sheftno(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_ok_btn, "method 'okAlias'");
    itemOkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okAlias(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerid, "method 'showSlocations'");
    spinner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSlocations(p0);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    CWOutitemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated call fails at the check above instead of
    // touching views that are already null.
    this.target = null;

    target.listView = null;
    target.alias_et = null;
    target.storelocation_tv = null;
    target.tot_qtyin_tv = null;
    target.textView1 = null;
    target.switch_auto = null;
    target.sheftno_et = null;
    target.item_remark_et = null;

    ((AdapterView<?>) itemListView).setOnItemClickListener(null);
    itemListView = null;
    ((TextView) itemAliasEt).setOnEditorActionListener(null);
    itemAliasEt = null;
    ((CompoundButton) switchAuto).setOnCheckedChangeListener(null);
    switchAuto = null;
    ((TextView) sheftnoEt).setOnEditorActionListener(null);
    sheftnoEt = null;
    itemRemarkEt.setOnFocusChangeListener(null);
    itemRemarkEt = null;
    sheftnoOkBtn.setOnClickListener(null);
    sheftnoOkBtn = null;
    itemOkBtn.setOnClickListener(null);
    itemOkBtn = null;
    spinner.setOnClickListener(null);
    spinner = null;
    uploadBtn.setOnClickListener(null);
    uploadBtn = null;
    floatingActionButton.setOnClickListener(null);
    floatingActionButton = null;
  }
}
