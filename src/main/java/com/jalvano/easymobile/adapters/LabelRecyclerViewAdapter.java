/*
 * Shows a list of items as text labels, lets the user select at most one row, and narrows the list
 * with a case-insensitive text search. A caller-supplied function turns each item into its label,
 * which is used both for display and for matching. The selection is held as an index into the
 * filtered list, so setItems and each filter result look up the previously selected item and work
 * out its new index. Row clicks go from the holder back to this adapter, which toggles the
 * selection, redraws every row and reports the chosen item, or null when deselected, to an
 * optional listener.
 */
package com.jalvano.easymobile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvano.easymobile.R;
import com.jalvano.easymobile.adapters.interfaces.OnItemClickListener;
import com.jalvano.easymobile.databinding.ItemLabelBinding;

import java.util.ArrayList;
import java.util.List;

public class LabelRecyclerViewAdapter<T> extends RecyclerView.Adapter<LabelRecyclerViewAdapter.ViewHolder>
        implements OnItemClickListener<String>, Filterable {

    private static final String TAG = LabelRecyclerViewAdapter.class.getSimpleName();

    /**
     * Index into _filteredItems, not _items; -1 means nothing is selected.
     */
    private int _selectedPosition = -1;
    private List<T> _items;
    /**
     * Both lists start as the same empty list and stay the same object until setItems or a filter
     * result replaces them.
     */
    private List<T> _filteredItems = _items = new ArrayList<>();
    private Function<T, String> _labelProvider;
    private Consumer<T> _itemSelectedListener;

    public LabelRecyclerViewAdapter(Function<T, String> labelProvider) {
        _labelProvider = labelProvider;
    }

    @Override
    public int getItemCount() {
        return _filteredItems.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        ItemLabelBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_label, viewGroup, false);
        return new ViewHolder(binding, this);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.setItem(_labelProvider.apply(_filteredItems.get(i)), i == _selectedPosition);
    }

    @Override
    public void onItemClick(View view, int pos, String item) {
        // The tapped row's activated state decides the outcome: tapping the selected row clears
        // the selection, and tapping another row selects it. The full redraw then deactivates
        // whichever row was selected before.
        view.setActivated(!view.isActivated());
        _selectedPosition = view.isActivated() ? pos : -1;
        notifyDataSetChanged();

        if (_itemSelectedListener != null) {
            T selected = _selectedPosition != -1 ? _filteredItems.get(_selectedPosition) : null;
            _itemSelectedListener.accept(selected);
        }
    }

    public void setItems(List<T> infos) {

        T selectedItem = getSelectedItem();
        _items = infos;
        _filteredItems = infos;
        // indexOf uses equals, so if the old selection is missing from the new list it yields -1
        // and the selection is cleared.
        if (selectedItem != null) _selectedPosition = _filteredItems.indexOf(selectedItem);
        notifyDataSetChanged();
    }

    public List<T> getFilteredItems() {

        // Returns a copy, so callers cannot change the list the adapter shows.
        return new ArrayList<>(_filteredItems);
    }

    public T getSelectedItem() {
        // The size check guards against a stale index; for example, index 5 after the filtered
        // list shrank to three items returns null.
        if (_selectedPosition > -1 && (_filteredItems.size() > _selectedPosition)) return _filteredItems.get(_selectedPosition);
        return null;
    }

    public void setItemSelectedListener(Consumer<T> itemSelectedListener) {
        _itemSelectedListener = itemSelectedListener;
    }

    private ItemFilter _filter;
    @Override
    public Filter getFilter() {

        if (_filter == null) _filter = new ItemFilter();
        return _filter;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ItemLabelBinding _binding;

        public ViewHolder(@NonNull ItemLabelBinding binding, OnItemClickListener<String> listener) {
            super(binding.getRoot());
            _binding = binding;
            // The label text is passed as the item, but the adapter ignores it and looks the item
            // up by position.
            _binding.getRoot().setOnClickListener(view -> listener.onItemClick(view, getAdapterPosition(), _binding.tvLabel.getText().toString()));
        }

        public void setItem(String label, boolean isSelected) {
            _binding.tvLabel.setText(label);
            _binding.getRoot().setActivated(isSelected);
        }
    }

    private class ItemFilter extends Filter {

        /**
         * Runs on the Filter's worker thread. Matching is a case-insensitive substring test on
         * each label, so "ab" keeps an item labelled "Cabin". An empty constraint returns _items
         * itself rather than a copy.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            List<T> filtered = filterString.isEmpty() ? _items: new ArrayList<>();

            if (!filterString.isEmpty()) {
                for (T item : _items) {
                    if (_labelProvider.apply(item).toLowerCase().contains(filterString)) filtered.add(item);
                }
            }

            results.values = filtered;
            results.count = filtered.size();

            return results;
        }

        /**
         * Runs on the UI thread. The selected item is read from the old filtered list before that
         * list is replaced, then found again in the new one.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            T selectedItem = getSelectedItem();

            _filteredItems = (List<T>) results.values;

            if (selectedItem != null) _selectedPosition = _filteredItems.indexOf(selectedItem);

            notifyDataSetChanged();
        }

    }
}
