// Stand-in for androidx.recyclerview.selection.SelectionTracker: recyclerview-selection is not served
// by the registry; a small working replacement of the members this app calls.
package androidx.recyclerview.selection;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the set of selected keys of one RecyclerView. A long press on an item selects it; while
 * something is selected, or when a tap lands in an item's selection hotspot, a tap toggles the
 * item. Each change refreshes the item's row and tells the observers.
 */
public class SelectionTracker<K> {

    private final RecyclerView _recyclerView;
    private final ItemKeyProvider<K> _keyProvider;
    private final ItemDetailsLookup<K> _detailsLookup;
    private final StorageStrategy<K> _storage;
    private final SelectionPredicate<K> _predicate;
    private final String _stateKey;
    private final Selection<K> _selection = new Selection<>();
    private final List<SelectionObserver<K>> _observers = new ArrayList<>();

    private SelectionTracker(Builder<K> builder) {
        _recyclerView = builder._recyclerView;
        _keyProvider = builder._keyProvider;
        _detailsLookup = builder._detailsLookup;
        _storage = builder._storage;
        _predicate = builder._predicate;
        _stateKey = "androidx.recyclerview.selection:" + builder._selectionId;
    }

    public void addObserver(SelectionObserver<K> observer) {
        _observers.add(observer);
    }

    public boolean hasSelection() {
        return _selection.size() > 0;
    }

    public Selection<K> getSelection() {
        return _selection;
    }

    public boolean isSelected(K key) {
        return _selection.keys.contains(key);
    }

    public void clearSelection() {
        if (!hasSelection())
            return;
        List<K> cleared = new ArrayList<>(_selection.keys);
        _selection.keys.clear();
        for (K key : cleared)
            refreshItem(_keyProvider.getPosition(key));
        notifyObservers();
    }

    public void onSaveInstanceState(Bundle state) {
        _storage.write(state, _stateKey, _selection.keys);
    }

    /** Puts back the keys saved by onSaveInstanceState; a null bundle or no saved keys does nothing. */
    public void onRestoreInstanceState(Bundle state) {
        if (state == null)
            return;
        List<K> keys = _storage.read(state, _stateKey);
        if (keys == null || keys.isEmpty())
            return;
        _selection.keys.clear();
        _selection.keys.addAll(keys);
        for (K key : keys)
            refreshItem(_keyProvider.getPosition(key));
        notifyObservers();
    }

    private void setSelected(ItemDetailsLookup.ItemDetails<K> item, boolean selected) {
        K key = item.getSelectionKey();
        if (key == null || isSelected(key) == selected || !_predicate.canSetStateForKey(key, selected))
            return;
        if (selected)
            _selection.keys.add(key);
        else
            _selection.keys.remove(key);
        refreshItem(item.getPosition());
        notifyObservers();
    }

    private void refreshItem(int position) {
        RecyclerView.Adapter<?> adapter = _recyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION)
            adapter.notifyItemChanged(position);
    }

    private void notifyObservers() {
        for (SelectionObserver<K> observer : new ArrayList<>(_observers))
            observer.onSelectionChanged();
    }

    /** Turns the RecyclerView's touches into selection changes. */
    private class TouchHandler implements RecyclerView.OnItemTouchListener, GestureDetector.OnGestureListener {

        private final GestureDetector _detector = new GestureDetector(_recyclerView.getContext(), this);

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Only watches: the touch still goes on to the items and to other listeners.
            _detector.onTouchEvent(e);
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

        @Override
        public void onLongPress(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> item = _detailsLookup.getItemDetails(e);
            if (item != null)
                setSelected(item, true);
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            ItemDetailsLookup.ItemDetails<K> item = _detailsLookup.getItemDetails(e);
            if (item != null && item.getSelectionKey() != null
                    && (hasSelection() || item.inSelectionHotspot(e)))
                setSelected(item, !isSelected(item.getSelectionKey()));
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    }

    /** Told after every change of the selection. */
    public abstract static class SelectionObserver<K> {

        public void onSelectionChanged() {
        }
    }

    /** Decides whether a key may be selected or deselected. */
    public abstract static class SelectionPredicate<K> {

        public abstract boolean canSetStateForKey(K key, boolean nextState);
    }

    /** Builds a tracker and attaches its touch handling to the RecyclerView. */
    public static final class Builder<K> {

        private final String _selectionId;
        private final RecyclerView _recyclerView;
        private final ItemKeyProvider<K> _keyProvider;
        private final ItemDetailsLookup<K> _detailsLookup;
        private final StorageStrategy<K> _storage;
        private SelectionPredicate<K> _predicate = SelectionPredicates.createSelectAnything();

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            _selectionId = selectionId;
            _recyclerView = recyclerView;
            _keyProvider = keyProvider;
            _detailsLookup = detailsLookup;
            _storage = storage;
        }

        public Builder<K> withSelectionPredicate(SelectionPredicate<K> predicate) {
            _predicate = predicate;
            return this;
        }

        public SelectionTracker<K> build() {
            SelectionTracker<K> tracker = new SelectionTracker<>(this);
            _recyclerView.addOnItemTouchListener(tracker.new TouchHandler());
            return tracker;
        }
    }
}
