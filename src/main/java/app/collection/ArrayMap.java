/*
 * Adds the full Map interface on top of SimpleArrayMap's array storage. Key, value and entry views
 * come from one lazily built MapCollections adapter. Its callbacks read this map's index lookups,
 * backing array and size, and send their changes back through this map's own put, setValueAt,
 * removeAt and clear, so the views and the map share one store.
 */
package app.collection;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
    /**
     * Null until a view is first requested; after that, every view call reuses the same adapter.
     */
    MapCollections<K, V> collections;

    private MapCollections<K, V> getCollections() {
        if (collections == null) {
            collections = new MapCollections<K, V>() {
                @Override
                protected int indexOfKey(Object key) {
                    return ArrayMap.this.indexOfKey(key);
                }

                @Override
                protected int indexOfValue(Object value) {
                    return ArrayMap.this.indexOfValue(value);
                }

                // Each entry takes two slots, so index 2 with offset 1 reads array slot (2 << 1) +
                // 1 = 5.
                @Override
                protected Object getArrayEntry(int index, int offset) {
                    // keys and values are stored interleaved in the backing array
                    return ArrayMap.this.array[(index << 1) + offset];
                }

                @Override
                protected Map<K, V> getMap() {
                    return ArrayMap.this;
                }

                @Override
                protected int getSize() {
                    return ArrayMap.this.size;
                }

                @Override
                protected void putEntry(K key, V value) {
                    ArrayMap.this.put(key, value);
                }

                @Override
                protected V setValueAt(int index, V value) {
                    return ArrayMap.this.setValueAt(index, value);
                }

                @Override
                protected void removeAt(int index) {
                    ArrayMap.this.removeAt(index);
                }

                @Override
                protected void clearMap() {
                    ArrayMap.this.clear();
                }
            };
        }
        return collections;
    }

    /**
     * Bulk removal is handed to the static MapCollections helper, which is given this map
     * directly.
     */
    public boolean removeAll(Collection<?> collection) {
        return MapCollections.removeAll(this, collection);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return getCollections().getEntrySet();
    }


    @Override
    public Set<K> keySet() {
        return getCollections().getKeySet();
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Grows storage once up front instead of on each put; keys the two maps share can leave
        // spare room. A null map throws NullPointerException here.
        ensureCapacity(size + map.size());
        for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public Collection<V> values() {
        return getCollections().getValues();
    }

    public ArrayMap() {
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
