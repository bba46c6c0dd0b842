/*
 * Connects a BaseSettingSubView to the views of its layout. It fills the ten widget fields and
 * routes the URL field's focus changes to foucsChangeUrl and the two clickable views to
 * changeSound and updateMatchSize; unbind reverses each step. A missing id makes the constructor
 * throw, so the layout must contain every id looked up here.
 */
package com.rallabex.sdwapp.sdw.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class BaseSettingSubView_ViewBinding implements Unbinder {
  private BaseSettingSubView target;

  /**
   * The three views that get listeners are kept so unbind can detach them.
   */
  private View view2131689884;

  private View view2131689899;

  private View view2131689901;

  @UiThread
  public BaseSettingSubView_ViewBinding(final BaseSettingSubView target, View source) {
    this.target = target;

    View view;
    // The URL field is both a bound field and a listener source, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.portal_url_text, "field 'portal_url_text' and method 'foucsChangeUrl'");
    target.portal_url_text = Utils.castView(view, R.id.portal_url_text, "field 'portal_url_text'", EditText.class);
    view2131689884 = view;
    // Focus changes are not debounced like the clicks below: every gain and loss reaches
    // foucsChangeUrl, which itself ignores gains.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.foucsChangeUrl(p0, p1);
      }
    });
    target.portal_cnt_text = Utils.findRequiredViewAsType(source, R.id.portal_cnt_text, "field 'portal_cnt_text'", EditText.class);
    target.alias_one_text = Utils.findRequiredViewAsType(source, R.id.alias_one_text, "field 'alias_one_text'", EditText.class);
    target.alias_two_text = Utils.findRequiredViewAsType(source, R.id.alias_two_text, "field 'alias_two_text'", EditText.class);
    target.alias_three_text = Utils.findRequiredViewAsType(source, R.id.alias_three_text, "field 'alias_three_text'", EditText.class);
    target.switch_location = Utils.findRequiredViewAsType(source, R.id.location_switch, "field 'switch_location'", Switch.class);
    target.switch_pandian_union = Utils.findRequiredViewAsType(source, R.id.pandianunion_switch, "field 'switch_pandian_union'", Switch.class);
    target.linearLayout8 = Utils.findRequiredViewAsType(source, R.id.linearLayout8, "field 'linearLayout8'", LinearLayout.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.swit_key_board = Utils.findRequiredViewAsType(source, R.id.keyboardshow_switch, "field 'swit_key_board'", Switch.class);
    view = Utils.findRequiredView(source, R.id.linearLayout10, "method 'changeSound'");
    view2131689899 = view;
    // The debouncing listener drops a click that comes too soon after another, so one quick double
    // tap opens one sound screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSound(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.matchsize_upload, "method 'updateMatchSize'");
    view2131689901 = view;
    // The same debouncing keeps a quick double tap from starting two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateMatchSize();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSettingSubView target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portal_url_text = null;
    target.portal_cnt_text = null;
    target.alias_one_text = null;
    target.alias_two_text = null;
    target.alias_three_text = null;
    target.switch_location = null;
    target.switch_pandian_union = null;
    target.linearLayout8 = null;
    target.linearLayout2 = null;
    target.swit_key_board = null;

    // The listeners are removed so the views stop holding the sub view.
    view2131689884.setOnFocusChangeListener(null);
    view2131689884 = null;
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
  }
}
