/*
 * Stand-in for Realm's RealmQuery: filters the in-memory store by class and field values, read
 * through reflection.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final List<RealmObject> rows;
    private final List<E> matches = new ArrayList<>();

    RealmQuery(List<RealmObject> rows, Class<E> clazz) {
        this.rows = rows;
        rows.stream().filter(clazz::isInstance).map(clazz::cast).forEach(matches::add);
    }

    public RealmQuery<E> equalTo(String field, String value) {
        matches.removeIf(row -> !Objects.equals(value, value(row, field)));
        return this;
    }

    public Number max(String field) {
        return matches.stream().map(row -> (Number) value(row, field))
                .max(Comparator.comparingDouble(Number::doubleValue)).orElse(null);
    }

    /**
     * A fixed list here, unchanged by later writes, whereas Realm's own results update live.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(rows, matches);
    }

    static Object value(RealmObject row, String field) {
        try {
            Field f = row.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + field, e);
        }
    }
}
