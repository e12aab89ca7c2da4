/*
 * Lists packages with multi-selection driven by an external SelectionTracker keyed by package id.
 * Stable ids let the tracker follow packages across rebinds, and each bind asks the tracker
 * whether the row's id is selected to set the row's activated state. The tracker must be set
 * before the first bind or selection query. Taps go straight to the listener given at
 * construction, and the delivery flag is applied once per holder.
 */
package com.jalvano.easymobile.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.adapters.interfaces.OnItemClickListener;
import com.jalvano.easymobile.databinding.ItemPackageBinding;
import com.jalvano.easymobile.models.entities.Package;

import java.util.ArrayList;
import java.util.List;

public class PackagesRecyclerViewAdapter extends RecyclerView.Adapter<PackagesRecyclerViewAdapter.ViewHolder> {

    private static final String TAG = PackagesRecyclerViewAdapter.class.getSimpleName();

    private List<Package> _items = new ArrayList<>();
    private SelectionTracker<Long> _selectionTracker;

    private OnItemClickListener<Package> _listener;
    private boolean _isDelivery;

    public PackagesRecyclerViewAdapter(boolean isDelivery, OnItemClickListener<Package> listener) {

        // Stable ids are needed because the selection keys are the values getItemId returns.
        setHasStableIds(true);

        _listener = listener;
        _isDelivery = isDelivery;
    }

    public void setSelectionTracker(SelectionTracker<Long> selectionTracker) {
        _selectionTracker = selectionTracker;
    }

    @Override
    public int getItemCount() {
        return _items.size();
    }

    @Override
    public long getItemId(int position) {

        // A package's id doubles as its selection key, so ids must be unique within the list.
        return _items.get(position).getId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        ItemPackageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_package, viewGroup, false);
        return new ViewHolder(binding, _listener, _isDelivery);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setItem(_items.get(i), _selectionTracker.isSelected(getItemId(i)));
    }

    public void setItems(List<Package> packages) {

        // The given list is kept, not copied, and getItems returns that same list.
        this._items = packages;
        notifyDataSetChanged();
    }

    public List<Package> getItems() {

        return _items;
    }

    /**
     * Walks every item and keeps those whose id the tracker marks as selected, in list order.
     */
    public List<Package> getSelectedItems() {

        List<Package> selected = new ArrayList<>();
        for (int i = 0; i < _items.size(); i++) {

            if(_selectionTracker.isSelected(getItemId(i))) selected.add(_items.get(i));
        }

        return selected;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemPackageBinding _binding;

        public ViewHolder(@NonNull ItemPackageBinding binding, OnItemClickListener<Package> listener, boolean isDelivery) {

            super(binding.getRoot());
            _binding = binding;

            // Without a listener, taps on the row are not reported through this holder.
            if (listener != null) _binding.getRoot().setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition(), _binding.getItem()));
            // The delivery flag never changes for an adapter, so it is bound once here rather than
            // on each bind.
            _binding.setIsDelivery(isDelivery);
        }

        public void setItem(Package pack, boolean isActivated) {
            _binding.getRoot().setActivated(isActivated);
            _binding.setItem(pack);
        }
    }
}
