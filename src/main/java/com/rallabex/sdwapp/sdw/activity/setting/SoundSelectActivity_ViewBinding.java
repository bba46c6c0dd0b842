/*
 * Connects a SoundSelectActivity to its views: the radio group and five buttons become fields, and
 * the OK button calls save. unbind clears the fields and detaches the click listener. The radio
 * group's selection listener is set by the activity itself, not here.
 */
package com.rallabex.sdwapp.sdw.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class SoundSelectActivity_ViewBinding implements Unbinder {
  private SoundSelectActivity target;

  private View view2131689630;

  /**
   * Looks up views from the window's decor view, so setContentView must have run first.
   */
  @UiThread
  public SoundSelectActivity_ViewBinding(SoundSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundSelectActivity_ViewBinding(final SoundSelectActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type.
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.soundGroup, "field 'rgroup'", RadioGroup.class);
    target.soundbtn1 = Utils.findRequiredViewAsType(source, R.id.sound1, "field 'soundbtn1'", RadioButton.class);
    target.soundbtn2 = Utils.findRequiredViewAsType(source, R.id.sound2, "field 'soundbtn2'", RadioButton.class);
    target.soundbtn3 = Utils.findRequiredViewAsType(source, R.id.sound3, "field 'soundbtn3'", RadioButton.class);
    target.soundbtn4 = Utils.findRequiredViewAsType(source, R.id.sound4, "field 'soundbtn4'", RadioButton.class);
    target.soundbtn5 = Utils.findRequiredViewAsType(source, R.id.sound5, "field 'soundbtn5'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'save'");
    view2131689630 = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // saves and finishes only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SoundSelectActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgroup = null;
    target.soundbtn1 = null;
    target.soundbtn2 = null;
    target.soundbtn3 = null;
    target.soundbtn4 = null;
    target.soundbtn5 = null;

    view2131689630.setOnClickListener(null);
    view2131689630 = null;
  }
}
