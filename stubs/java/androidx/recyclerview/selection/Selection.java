// Stand-in for androidx.recyclerview.selection.Selection: recyclerview-selection is not served by the
// registry; a small working replacement of the members this app calls.
package androidx.recyclerview.selection;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/** The selected keys, in the order they were selected. A live view of the tracker's selection. */
public class Selection<K> implements Iterable<K> {

    final Set<K> keys = new LinkedHashSet<>();

    Selection() {
    }

    public int size() {
        return keys.size();
    }

    @Override
    public Iterator<K> iterator() {
        return Collections.unmodifiableSet(keys).iterator();
    }
}
