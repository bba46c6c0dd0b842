/*
 * Connects MOutDetailActivity's search box, document list and count label to their views. It
 * forwards list item clicks to onItemClick and scan-button taps to scan. On unbind it clears the
 * three fields and detaches both listeners.
 */
package com.rallabex.sdwapp.outin.chuku;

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

public class MOutDetailActivity_ViewBinding implements Unbinder {
  private MOutDetailActivity target;

  /**
   * The list view, kept so that unbind can remove its item-click listener.
   */
  private View view2131624099;

  /**
   * The scan button, kept so that unbind can remove its click listener.
   */
  private View view2131624097;

  @UiThread
  public MOutDetailActivity_ViewBinding(MOutDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MOutDetailActivity_ViewBinding(final MOutDetailActivity target, View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.i_searchView, "field 'searchView'", SearchView.class);
    // Looked up as a plain View first because it serves both the listView field and the item-click
    // listener; castView then checks that it is a ListView.
    view = Utils.findRequiredView(source, R.id.lv_list, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view, R.id.lv_list, "field 'listView'", ListView.class);
    // Item clicks on the list go straight through with no debounce, unlike taps on the scan
    // button.
    view2131624099 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.doc_cnt_tv = Utils.findRequiredViewAsType(source, R.id.doc_cnt_tv, "field 'doc_cnt_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_bt, "method 'scan'");
    view2131624097 = view;
    // After one tap, further taps are ignored until the listener re-enables itself on the main
    // thread, so one press starts one scan.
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
    MOutDetailActivity target = this.target;
    // A second unbind throws instead of touching listeners that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.listView = null;
    target.doc_cnt_tv = null;

    ((AdapterView<?>) view2131624099).setOnItemClickListener(null);
    view2131624099 = null;
    view2131624097.setOnClickListener(null);
    view2131624097 = null;
  }
}
