package androidx.collection;

import android.util.SparseArray;

/** Stand-in: SparseArrayCompat (renamed members), on the framework's SparseArray. */
public class SparseArrayCompat<E> extends SparseArray<E> {

    public SparseArrayCompat(int capacity) {
        super(capacity);
    }

    public E b(int key, E fallback) {
        return get(key, fallback);
    }

    public E a(int key) {
        return get(key);
    }

    public void c(int key, E value) {
        put(key, value);
    }

    public void d(int key) {
        remove(key);
    }
}
