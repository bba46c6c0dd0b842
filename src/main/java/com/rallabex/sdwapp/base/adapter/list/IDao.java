/*
 * Contract for list items that expose a boxed Long id; ListViewAdapter.getItemId reads it.
 */
package com.rallabex.sdwapp.base.adapter.list;

public interface IDao {
    Long getId();
}
