// Stand-in for androidx.recyclerview.selection.ItemDetailsLookup: recyclerview-selection is not served
// by the registry; a small working replacement of the members this app calls.
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/** Finds the item under a touch, or null when the touch is over no item. */
public abstract class ItemDetailsLookup<K> {

    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /** Position and key of one item, and whether a touch lies in its selection hotspot. */
    public abstract static class ItemDetails<K> {

        public abstract int getPosition();

        public abstract K getSelectionKey();

        public abstract boolean inSelectionHotspot(MotionEvent e);
    }
}
