package app.collection;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Entry, key and value views over an index-based map; every read and write goes through the
 * abstract hooks, so the views always show the map's current content.
 */
abstract class MapCollections<K, V> {
    private EntrySet entrySet;
    private KeySet keySet;
    private ValuesCollection values;

    protected abstract int getSize();

    protected abstract Object getArrayEntry(int index, int offset);

    protected abstract int indexOfKey(Object key);

    protected abstract int indexOfValue(Object value);

    protected abstract Map<K, V> getMap();

    protected abstract void putEntry(K key, V value);

    protected abstract V setValueAt(int index, V value);

    protected abstract void removeAt(int index);

    protected abstract void clearMap();

    /**
     * Removes every key of the collection from the map; true when the map got smaller.
     */
    static <K, V> boolean removeAll(Map<K, V> map, Collection<?> collection) {
        int oldSize = map.size();
        for (Object key : collection) {
            map.remove(key);
        }
        return oldSize != map.size();
    }

    Set<Map.Entry<K, V>> getEntrySet() {
        if (entrySet == null) {
            entrySet = new EntrySet();
        }
        return entrySet;
    }

    Set<K> getKeySet() {
        if (keySet == null) {
            keySet = new KeySet();
        }
        return keySet;
    }

    Collection<V> getValues() {
        if (values == null) {
            values = new ValuesCollection();
        }
        return values;
    }

    /**
     * Walks the indexes in order; remove takes the last returned index out of the map.
     */
    private abstract class IndexIterator<T> implements Iterator<T> {
        int index = -1;
        boolean canRemove;

        @Override
        public boolean hasNext() {
            return index + 1 < getSize();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            index++;
            canRemove = true;
            return get(index);
        }

        abstract T get(int index);

        @Override
        public void remove() {
            if (!canRemove) {
                throw new IllegalStateException();
            }
            removeAt(index);
            index--;
            canRemove = false;
        }
    }

    private final class Entry implements Map.Entry<K, V> {
        private final int index;

        Entry(int index) {
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public K getKey() {
            return (K) getArrayEntry(index, 0);
        }

        @SuppressWarnings("unchecked")
        @Override
        public V getValue() {
            return (V) getArrayEntry(index, 1);
        }

        @Override
        public V setValue(V value) {
            return setValueAt(index, value);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Map.Entry)) {
                return false;
            }
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
            Object key = getKey();
            Object value = getValue();
            return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                    && (value == null ? e.getValue() == null : value.equals(e.getValue()));
        }

        @Override
        public int hashCode() {
            Object key = getKey();
            Object value = getValue();
            return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
        }
    }

    private final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new IndexIterator<Map.Entry<K, V>>() {
                @Override
                Map.Entry<K, V> get(int index) {
                    return new Entry(index);
                }
            };
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean add(Map.Entry<K, V> entry) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean addAll(Collection<? extends Map.Entry<K, V>> collection) {
            int oldSize = getSize();
            for (Map.Entry<K, V> entry : collection) {
                putEntry(entry.getKey(), entry.getValue());
            }
            return oldSize != getSize();
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    private final class KeySet extends AbstractSet<K> {
        @Override
        public Iterator<K> iterator() {
            return new IndexIterator<K>() {
                @SuppressWarnings("unchecked")
                @Override
                K get(int index) {
                    return (K) getArrayEntry(index, 0);
                }
            };
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object key) {
            return indexOfKey(key) >= 0;
        }

        @Override
        public boolean remove(Object key) {
            int index = indexOfKey(key);
            if (index < 0) {
                return false;
            }
            removeAt(index);
            return true;
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            return MapCollections.removeAll(getMap(), collection);
        }

        @Override
        public void clear() {
            clearMap();
        }
    }

    private final class ValuesCollection extends AbstractCollection<V> {
        @Override
        public Iterator<V> iterator() {
            return new IndexIterator<V>() {
                @SuppressWarnings("unchecked")
                @Override
                V get(int index) {
                    return (V) getArrayEntry(index, 1);
                }
            };
        }

        @Override
        public int size() {
            return getSize();
        }

        @Override
        public boolean contains(Object value) {
            return indexOfValue(value) >= 0;
        }

        @Override
        public void clear() {
            clearMap();
        }
    }
}
