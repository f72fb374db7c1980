/*
 * Stand-in for Realm's RealmConfiguration: holds the rows of its in-memory store.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RealmConfiguration {
    final List<RealmObject> rows = new ArrayList<>();

    public static class Builder {

        public Builder(Context context) {
        }

        /**
         * The name and schema settings are ignored here; Realm uses them for its file and
         * migrations.
         */
        public Builder name(String name) {
            return this;
        }

        public Builder schemaVersion(long version) {
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
