/*
 * Shows an ordered list of delivery slips that the user can reorder by dragging and remove by
 * swiping. Each bind works out the row's place (first, middle or last), whether it is the next
 * slip, and whether it may be delayed, using its index and the current round. onMove rotates the
 * backing list in place and rebinds the affected range so these flags follow the new order. The
 * inner swipe callback reads the same list to hand the swiped slip to a delete consumer, and
 * paints a delete background under the moving row.
 */
package com.jalvano.easymobile.adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.adapters.interfaces.OnItemClickListener;
import com.jalvano.easymobile.databinding.ItemDeleteBackgroundBinding;
import com.jalvano.easymobile.databinding.ItemSlipBinding;
import com.jalvano.easymobile.models.DeliveryRound;
import com.jalvano.easymobile.models.viewdata.SlipInfo;
import com.jalvano.easymobile.utils.ItemMoveCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SlipsRecyclerViewAdapter extends RecyclerView.Adapter<SlipsRecyclerViewAdapter.ViewHolder>
implements ItemMoveCallback.ItemMover{

    private static final String TAG = SlipsRecyclerViewAdapter.class.getSimpleName();

    private List<SlipInfo> _items = new ArrayList<>();
    /**
     * Without a round no slip can be delayed; setDeliveryRound redraws so the delay option appears
     * or disappears.
     */
    private DeliveryRound _round;

    private OnItemClickListener<SlipInfo> _listener;
    private boolean _isDelivery;
    private boolean _displayMoveIndicators;

    public SlipsRecyclerViewAdapter(boolean isDelivery, boolean displayMoveIndicators, OnItemClickListener<SlipInfo> listener) {

        _listener = listener;
        _isDelivery = isDelivery;
        _displayMoveIndicators = displayMoveIndicators;
    }

    public void setItems(List<SlipInfo> slips) {

        _items = slips;
        notifyDataSetChanged();
    }

    public void setDeliveryRound(DeliveryRound round){
        _round = round;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return _items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        ItemSlipBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_slip, viewGroup, false);
        // These flags are constant for the adapter, so they are bound once per holder rather than
        // on every bind.
        binding.setDelivery(_isDelivery);
        binding.setDisplayMoveIndicators(_displayMoveIndicators);
        return new ViewHolder(binding, _listener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        SlipInfo slip = _items.get(i);

        // Only row 0 can offer a delay, and only when a round is set and either the slip is not
        // the last delivery according to SlipInfo.isLastDelivery or it is the only slip.
        boolean canDelay = (!SlipInfo.isLastDelivery(_items, slip, true ) || _items.size() == 1) && _round != null && i == 0;
        ViewHolder.Position viewHolderPosition = checkPositionForViewHolder(i);

        // The slip count is bound on every bind because adding or removing slips changes it
        // without recreating holders.
        viewHolder._binding.setSlipsCount(_items.size());
        viewHolder.bindWithItem(slip, viewHolderPosition, canDelay);
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {

        // subList views write through to _items, so rotating them reorders the list in place. The
        // list must be mutable. Rotating back by one carries the element at fromPosition down to
        // toPosition, e.g. from 0 to 2 in [A,B,C,D] gives [B,C,A,D].
        if (fromPosition < toPosition) {
            Collections.rotate(_items.subList(fromPosition, toPosition + 1), -1);
        } else {
            Collections.rotate(_items.subList(toPosition, fromPosition + 1), 1);
        }

        notifyItemMoved(fromPosition, toPosition);
        // Every row between the two positions has moved: rebinding them redraws the arrows, the
        // next flag and the delay offer for their new places. The payload keeps the same holders,
        // so the row being dragged stays under the finger.
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(toPosition - fromPosition) + 1, "position");

        return true;
    }

    private ViewHolder.Position checkPositionForViewHolder(int i){

        ViewHolder.Position position = ViewHolder.Position.MIDDLE;
        if(i == 0){position = ViewHolder.Position.FIRST;
        }else if (i == getItemCount()-1){ position = ViewHolder.Position.LAST;}
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemSlipBinding _binding;

        /**
         * All four click targets report to the same listener, which tells them apart by the view
         * passed in; the listener is called without a null check, so the adapter needs one.
         */
        public ViewHolder(@NonNull ItemSlipBinding binding, OnItemClickListener<SlipInfo> listener) {

            super(binding.getRoot());
            _binding = binding;

            _binding.getRoot().setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition(), _binding.getItem()));
            _binding.btCancel.setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition(), _binding.getItem()));
            _binding.btDelay.setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition(), _binding.getItem()));
            _binding.ibDeliverNow.setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition(), _binding.getItem()));
        }

        public void bindWithItem(SlipInfo info, Position pos, boolean canDelay){

            _binding.setItem(info);
            _binding.setIsNext(pos == Position.FIRST);
            _binding.setCanDelay(canDelay);

            // When the indicators are off, the arrows keep the visibility set by the layout. A
            // FIRST row hides only the up arrow, and this also applies to a lone slip.
            if(_binding.getDisplayMoveIndicators()){

                if(pos == Position.FIRST){
                    _binding.ivUp.setVisibility(View.INVISIBLE);
                    _binding.ivDown.setVisibility(View.VISIBLE);
                } else if(pos == Position.MIDDLE){
                    _binding.ivUp.setVisibility(View.VISIBLE);
                    _binding.ivDown.setVisibility(View.VISIBLE);
                } else if(pos == Position.LAST){
                    _binding.ivUp.setVisibility(View.VISIBLE);
                    _binding.ivDown.setVisibility(View.INVISIBLE);
                }
            }

        }

        public enum Position {
            FIRST,
            MIDDLE,
            LAST,
        }
    }

    /**
     * Non-static so it can read _items and notify the enclosing adapter.
     */
    public class ItemSwipeCallback extends ItemTouchHelper.SimpleCallback {

        Consumer<SlipInfo> _deleteListener;
        ItemDeleteBackgroundBinding _deleteBinding;

        public ItemSwipeCallback(Consumer<SlipInfo> onDelete, int swipeDir, Context context) {
            // Zero drag flags mean this callback handles only swipes in the given directions;
            // reordering goes through ItemMoveCallback.
            super(0, swipeDir);
            _deleteListener = onDelete;
            // One background binding is inflated up front and reused for every frame of every
            // swipe.
            _deleteBinding = ItemDeleteBackgroundBinding.inflate(LayoutInflater.from(context));
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            int pos = viewHolder.getAdapterPosition();
            // Rebinding the row brings it back into view; the slip stays in the list unless the
            // delete consumer removes it.
            notifyItemChanged(pos);

            if (_deleteListener != null) _deleteListener.accept(_items.get(pos));
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            // With no offset nothing is uncovered, so there is nothing to paint.
            if (dX == 0) return;

            _deleteBinding.setSwipeDirection(dX > 0 ? ItemTouchHelper.RIGHT : ItemTouchHelper.LEFT);
            _deleteBinding.executePendingBindings();

            View itemView = viewHolder.itemView;

            int deleteLayoutHeight = itemView.getHeight();
            // The background covers exactly the uncovered strip: for an item spanning 0 to 1000
            // with dX of -300, it is 300 wide and starts at x 700; for dX of 300, it starts at the
            // item's left edge.
            int deleteLayoutWidth = (int) Math.min(Math.abs(dX), itemView.getWidth());
            int dx = dX > 0 ? itemView.getLeft() : itemView.getRight() - deleteLayoutWidth;

            // The background view is never attached to a window, so it must be measured and laid
            // out by hand before it can draw.
            _deleteBinding.getRoot().measure(
                    View.MeasureSpec.makeMeasureSpec(deleteLayoutWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(deleteLayoutHeight, View.MeasureSpec.EXACTLY));
            _deleteBinding.getRoot().layout(0,0, deleteLayoutWidth, deleteLayoutHeight);

            // The view draws at the origin and the canvas is moved to the item to place it;
            // restore undoes the translation for the rest of the frame.
            c.save();
            c.translate(dx, itemView.getTop());
            _deleteBinding.getRoot().draw(c);
            c.restore();
        }
    }
}
