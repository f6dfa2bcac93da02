// Stand-in for Realm (its AAR's native library can't load on the JVM): the classes (tables) of
// one in-memory realm, each with its fields and rows.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {
    final Map<String, RealmObjectSchema> tables = new LinkedHashMap<>();

    public RealmObjectSchema get(String className) {
        return tables.get(className);
    }

    public boolean contains(String className) {
        return tables.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        // Neither an empty nor an overlong class name is refused here, while Realm throws
        // IllegalArgumentException for both.
        if (tables.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema table = new RealmObjectSchema(className);
        tables.put(className, table);
        return table;
    }

    public void remove(String className) {
        if (tables.remove(className) == null) {
            throw new IllegalArgumentException("Class does not exist: " + className);
        }
    }

    /** A deep copy, kept while a write transaction runs so that it can be rolled back. */
    RealmSchema copy() {
        RealmSchema copy = new RealmSchema();
        for (Map.Entry<String, RealmObjectSchema> e : tables.entrySet()) {
            copy.tables.put(e.getKey(), e.getValue().copy());
        }
        return copy;
    }
}
