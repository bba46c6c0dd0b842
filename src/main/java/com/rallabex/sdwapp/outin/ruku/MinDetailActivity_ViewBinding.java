/*
 * Wires MinDetailActivity to its layout by filling searchView, listView and doc_cnt_tv, forwarding
 * list row clicks to onItemClick, and sending main button clicks to scan. The views that carry
 * listeners are also kept in this object's own fields. That way unbind can detach those listeners
 * after it has already nulled the activity's fields.
 */
package com.rallabex.sdwapp.outin.ruku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.outin.R;

public class MinDetailActivity_ViewBinding implements Unbinder {
  private MinDetailActivity target;

  /**
   * Own reference to the list, used by unbind to remove the item click listener after
   * target.listView has been set to null.
   */
  private View listViewView;

  private View mainButtonView;

  @UiThread
  public MinDetailActivity_ViewBinding(MinDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinDetailActivity_ViewBinding(final MinDetailActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    // One lookup serves both the listView field and the click listener; findRequiredView throws if
    // the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.doc_cnt_tv = Utils.findRequiredViewAsType(source, R.id.doc_cnt_tv, "field 'doc_cnt_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mainButton, "method 'scan'");
    mainButtonView = view;
    // The debouncing listener skips a click that arrives while an earlier one is still being
    // handled, so quick repeated taps do not call scan again and again.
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
    MinDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.listView = null;
    target.doc_cnt_tv = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
    // Listeners are removed before the references are dropped, so neither view can call back into
    // the released activity.
    mainButtonView.setOnClickListener(null);
    mainButtonView = null;
  }
}
