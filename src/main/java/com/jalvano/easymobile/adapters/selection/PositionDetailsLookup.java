/*
 * Tells the RecyclerView selection library which item a touch lands on. It hit-tests the touch
 * point against the laid-out rows and wraps the row's holder so the row's stable item id serves as
 * its selection key.
 */
package com.jalvano.easymobile.adapters.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

public class PositionDetailsLookup extends ItemDetailsLookup<Long> {
    private static final String TAG = PositionDetailsLookup.class.getSimpleName();

    private RecyclerView _recyclerView;

    public PositionDetailsLookup(@NonNull RecyclerView rv) {
        _recyclerView = rv;
    }

    @Nullable
    @Override
    public ItemDetails<Long> getItemDetails(@NonNull MotionEvent e) {
        // Touches between rows or outside the list hit no child, so the method falls through and
        // returns null, meaning no item.
        View view = _recyclerView.findChildViewUnder(e.getX(), e.getY());

        if (view != null) {
            RecyclerView.ViewHolder holder = _recyclerView.getChildViewHolder(view);

            if (holder != null) {
                return new ItemDetails<Long>() {
                    @Override
                    public int getPosition() {
                        // Read from the holder on each call, not captured when the details are
                        // built, so the value follows the holder's current adapter position.
                        return holder.getAdapterPosition();
                    }

                    @Override
                    public Long getSelectionKey() {
                        // The key is the row's stable id, the same value CustomStableIdKeyProvider
                        // maps back to a position.
                        return holder.getItemId();
                    }

                    @Override
                    public boolean inSelectionHotspot(@NonNull MotionEvent e) {
                        // Every point of the row counts as the hotspot, so a tap anywhere on it is
                        // treated as a selection tap.
                        return true;
                    }
                };
            }
        }
        return null;
    }
}
