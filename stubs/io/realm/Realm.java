/*
 * Stand-in for Realm: an in-memory store, the rows of the default configuration. Writes take
 * effect at once.
 */
package io.realm;

import android.content.Context;

import java.util.List;

public class Realm {
    private static RealmConfiguration defaultConfiguration;
    private final List<RealmObject> rows;

    private Realm(List<RealmObject> rows) {
        this.rows = rows;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getInstance(Context context) {
        return new Realm(defaultConfiguration.rows);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(rows, clazz);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    /**
     * Keeps and returns the very object, with no transaction needed; Realm returns a managed copy
     * and throws outside a transaction.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        rows.add(object);
        return object;
    }
}
