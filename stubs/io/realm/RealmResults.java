/*
 * Stand-in for Realm's RealmResults: the rows a query found. Removing a row also deletes it from
 * the in-memory store.
 */
package io.realm;

import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<RealmObject> rows;
    private final List<E> results;

    RealmResults(List<RealmObject> rows, List<E> results) {
        this.rows = rows;
        this.results = results;
    }

    @Override
    public E get(int location) {
        return results.get(location);
    }

    @Override
    public int size() {
        return results.size();
    }

    @SuppressWarnings("unchecked")
    public void sort(String field, Sort sortOrder) {
        Comparator<E> order = Comparator.comparing(row -> (Comparable<Object>) RealmQuery.value(row, field));
        results.sort(sortOrder == Sort.ASCENDING ? order : order.reversed());
    }

    @Override
    public E remove(int location) {
        E row = results.remove(location);
        // The row is deleted here without an open write transaction, unlike Realm, which throws
        // IllegalStateException when data is changed outside one.
        rows.remove(row);
        return row;
    }

    public E removeLast() {
        return results.isEmpty() ? null : remove(results.size() - 1);
    }
}
