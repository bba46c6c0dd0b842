/*
 * Binds PandianDetailActivity's doc_cnt_tv and listView and forwards list row clicks to its
 * onItemClick. The list is also held here so unbind can clear the listener. It does this after
 * setting both of the activity's fields to null.
 */
package com.rallabex.sdwapp.sdw.activity.pandian;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallabex.sdwapp.sdw.R;

public class PandianDetailActivity_ViewBinding implements Unbinder {
  private PandianDetailActivity target;

  /**
   * Kept so the item click listener can be removed in unbind even though target.listView is nulled
   * first.
   */
  private View listViewView;

  @UiThread
  public PandianDetailActivity_ViewBinding(PandianDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PandianDetailActivity_ViewBinding(final PandianDetailActivity target, View source) {
    this.target = target;

    View view;
    // The id is doc_count_tv while the field is doc_cnt_tv; other screens use the id doc_cnt_tv,
    // so the two layouts differ here.
    target.doc_cnt_tv = Utils.findRequiredViewAsType(source, R.id.doc_count_tv, "field 'doc_cnt_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.listView, "field 'listView'", ListView.class);
    listViewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // All four arguments pass straight through, so the activity receives the clicked position
      // and the row id from its adapter.
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PandianDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doc_cnt_tv = null;
    target.listView = null;

    ((AdapterView<?>) listViewView).setOnItemClickListener(null);
    listViewView = null;
  }
}
