/*
 * Maps list positions to stable Long item ids and back for RecyclerView selection, reading ids
 * from whatever adapter the RecyclerView holds at call time.
 */
package com.jalvano.easymobile.adapters.selection;

import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

public class CustomStableIdKeyProvider extends ItemKeyProvider<Long> {
    private static final String TAG = CustomStableIdKeyProvider.class.getSimpleName();

    private final RecyclerView _recyclerView;

    public CustomStableIdKeyProvider(RecyclerView recyclerView) {
        // SCOPE_MAPPED lets the selection library ask for the key of any position, not only of
        // rows currently laid out.
        super(SCOPE_MAPPED);
        _recyclerView = recyclerView;
    }

    @Override
    public Long getKey(int position) {
        RecyclerView.Adapter<?> adapter = _recyclerView.getAdapter();

        // No adapter attached yet means no key can be produced, so null is returned.
        if (adapter != null) {
            return adapter.getItemId(position);
        }
        return null;
    }

    @Override
    public int getPosition(Long key) {
        RecyclerView.ViewHolder viewHolder = _recyclerView.findViewHolderForItemId(key);

        if (viewHolder != null) {
            return viewHolder.getAdapterPosition();
        }
        RecyclerView.Adapter<?> adapter = _recyclerView.getAdapter();
        if (adapter != null) {
            // Fallback for rows that are off screen: a linear scan over all adapter ids, so cost
            // grows with item count; key is unboxed for the comparison.
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemId(i) == key) {
                    return i;
                }
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
