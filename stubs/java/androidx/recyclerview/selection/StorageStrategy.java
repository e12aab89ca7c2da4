// Stand-in for androidx.recyclerview.selection.StorageStrategy: recyclerview-selection is not served
// by the registry; a small working replacement of the members this app calls.
package androidx.recyclerview.selection;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Writes the selected keys into a Bundle and reads them back. */
public abstract class StorageStrategy<K> {

    abstract void write(Bundle out, String name, Collection<K> keys);

    /** The keys saved under name, or null when nothing was saved. */
    abstract List<K> read(Bundle in, String name);

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>() {
            @Override
            void write(Bundle out, String name, Collection<Long> keys) {
                long[] values = new long[keys.size()];
                int i = 0;
                for (Long key : keys)
                    values[i++] = key;
                out.putLongArray(name, values);
            }

            @Override
            List<Long> read(Bundle in, String name) {
                long[] values = in.getLongArray(name);
                if (values == null)
                    return null;
                List<Long> keys = new ArrayList<>();
                for (long value : values)
                    keys.add(value);
                return keys;
            }
        };
    }
}
