/*
 * Drag-to-reorder callback for a RecyclerView. Each vertical drag step goes to an ItemMover, which
 * performs the move and accepts or rejects it. The range of positions touched over the whole drag
 * is gathered, and when the drag ends a listener is told once which lowest and highest positions
 * changed. Swiping is turned off.
 */
package com.jalvano.easymobile.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemMoveCallback extends ItemTouchHelper.SimpleCallback {

    private ItemMover _mover;
    private ItemMovedListener _movedListener;
    /**
     * Sentinels meaning no move recorded yet; onMoved narrows them and clearView resets them after
     * reporting.
     */
    private int _lowerIndex = Integer.MAX_VALUE;
    private int _higherIndex = -1;

    public ItemMoveCallback(ItemMover mover, ItemMovedListener listener) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        this._mover = mover;
        this._movedListener = listener;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder srcView, @NonNull RecyclerView.ViewHolder targetView) {
        return _mover.onMove(srcView.getAdapterPosition(), targetView.getAdapterPosition());
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Widens the changed range with each step, so moves 5→4 and then 4→2 give lower 2 and
        // higher 5.
        int lower = Math.min(fromPos, toPos);
        int higher = Math.max(fromPos, toPos);
        _lowerIndex = Math.min(lower, _lowerIndex);
        _higherIndex = Math.max(higher, _higherIndex);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) { }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Reports only when at least one move happened, so a drag released in place, or a plain
        // touch, sends nothing and leaves the sentinels as they are.
        if (_lowerIndex != Integer.MAX_VALUE && _higherIndex != -1) {
            _movedListener.onItemMoved(recyclerView, _lowerIndex, _higherIndex);
            _lowerIndex = Integer.MAX_VALUE;
            _higherIndex = -1;
        }
    }

    public interface ItemMover {
        boolean onMove(int fromPosition, int toPosition);
    }

    public interface ItemMovedListener {
        void onItemMoved(RecyclerView recyclerView, int lower, int higher);
    }
}
