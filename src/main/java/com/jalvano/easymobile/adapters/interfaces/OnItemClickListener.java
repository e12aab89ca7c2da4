/*
 * Callback for a tap on a list item that passes the clicked view, its position and the bound item.
 */
package com.jalvano.easymobile.adapters.interfaces;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
