/*
 * Finds the GridView with id gview for MainActivity, stores it in the gview field, and forwards
 * its item clicks to the activity's onItemClick with the same four arguments. The grid is also
 * kept in a private field so unbind can detach the listener after nulling the activity's
 * reference.
 */
package com.rallabex.sdwapp.sdw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Reference to the grid view, used only by unbind to remove the item click listener.
   */
  private View view2131689777;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup feeds both the field and the listener; if the layout lacks gview, this
    // throws before any listener is set.
    view = Utils.findRequiredView(source, R.id.gview, "field 'gview' and method 'onItemClick'");
    target.gview = Utils.castView(view, R.id.gview, "field 'gview'", GridView.class);
    view2131689777 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gview = null;

    ((AdapterView<?>) view2131689777).setOnItemClickListener(null);
    view2131689777 = null;
  }
}
