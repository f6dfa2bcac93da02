// Stand-in for Realm (its AAR's native library can't load on the JVM), written from the calls in
// app.checkout.StoreDatabase: an in-memory object store with the same rules. A realm is kept per
// configuration for the life of the process; opening it with a higher schema version runs the
// configuration's migration on the rows already kept (a lower one, or a higher one with no
// migration, is refused). Writes need a write transaction; closing an instance whose transaction
// was not committed rolls it back. Objects handed out are plain snapshots of their rows.
package io.realm;

import android.content.Context;

import io.realm.annotations.RealmClass;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    static final class Store {
        long version;
        RealmSchema schema = new RealmSchema();
        RealmSchema snapshot;
        Realm writer;
        int openInstances;
    }

    private static final Map<String, Store> stores = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        // Unlike Realm.init, this sets no default configuration, so getDefaultInstance throws
        // until setDefaultConfiguration has been called.
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static synchronized void checkInitialized() {
        if (applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        RealmConfiguration config = defaultConfiguration;
        Store store = stores.get(config.getRealmFileName());
        if (store == null) {
            store = new Store();
            store.version = config.getSchemaVersion();
            stores.put(config.getRealmFileName(), store);
        } else if (store.version > config.getSchemaVersion()) {
            throw new IllegalArgumentException("Provided schema version " + config.getSchemaVersion()
                    + " is less than last set version " + store.version);
        } else if (store.version < config.getSchemaVersion()) {
            if (config.getMigration() == null) {
                throw new IllegalStateException("Migration is required due to the schema version change");
            }
            RealmSchema migrated = store.schema.copy();
            config.getMigration().migrate(new DynamicRealm(migrated), store.version, config.getSchemaVersion());
            store.schema = migrated;
            store.version = config.getSchemaVersion();
        }
        store.openInstances++;
        // A new instance is made on every call, where Realm hands back the same reference-counted
        // instance to repeated calls on one thread.
        return new Realm(store);
    }

    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        Store store = stores.get(configuration.getRealmFileName());
        if (store != null && store.openInstances > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm.");
        }
        return stores.remove(configuration.getRealmFileName()) != null;
    }

    public void close() {
        synchronized (Realm.class) {
            if (closed) return;
            if (store.writer == this) {
                store.schema = store.snapshot;
                store.snapshot = null;
                store.writer = null;
            }
            closed = true;
            store.openInstances--;
        }
    }

    public void beginTransaction() {
        synchronized (Realm.class) {
            checkOpen();
            // Throws while any instance holds the transaction, where Realm makes a caller on
            // another thread wait for the write lock.
            if (store.writer != null) {
                throw new IllegalStateException("The Realm is already in a write transaction.");
            }
            store.snapshot = store.schema.copy();
            store.writer = this;
        }
    }

    public void commitTransaction() {
        synchronized (Realm.class) {
            checkInTransaction();
            store.snapshot = null;
            store.writer = null;
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        RealmObjectSchema table = table(object.getClass());
        Map<String, Object> row = new HashMap<>();
        for (Map.Entry<String, Field> e : modelFields(object.getClass()).entrySet()) {
            row.put(e.getKey(), copyValue(read(e.getValue(), object)));
        }
        for (String fieldName : table.fields.keySet()) {
            if (!row.containsKey(fieldName)) row.put(fieldName, RealmObjectSchema.defaultValue(table.fields.get(fieldName).type));
        }
        // Rows are appended with no primary key check, so a duplicate key is kept here, where
        // Realm throws.
        table.rows.add(row);
        @SuppressWarnings("unchecked")
        E managed = (E) toObject(object.getClass(), row);
        return managed;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        if (realmObjects instanceof RealmResults) {
            RealmResults<E> results = (RealmResults<E>) realmObjects;
            for (Map<String, Object> row : results.rows) {
                copies.add(toObject(results.clazz, row));
            }
        } else {
            for (E object : realmObjects) {
                // Objects that never came from a realm are returned as they are, where Realm
                // refuses unmanaged objects.
                copies.add(object);
            }
        }
        return copies;
    }

    // ---- helpers shared with RealmQuery and RealmResults ----

    void checkOpen() {
        // Only closing is checked here; Realm also throws when an instance is used from a thread
        // other than the one that opened it.
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    void checkInTransaction() {
        checkOpen();
        if (store.writer != this) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** The table a model class is kept in, made from the class's fields on first use. */
    RealmObjectSchema table(Class<?> clazz) {
        String name = tableName(clazz);
        RealmObjectSchema table = store.schema.get(name);
        if (table == null) {
            table = store.schema.create(name);
            for (Map.Entry<String, Field> e : modelFields(clazz).entrySet()) {
                Class<?> type = e.getValue().getType();
                table.fields.put(e.getKey(), new RealmObjectSchema.FieldDef(type, !type.isPrimitive()));
            }
        }
        return table;
    }

    private static String tableName(Class<?> clazz) {
        RealmClass annotation = clazz.getAnnotation(RealmClass.class);
        if (annotation != null && !annotation.name().isEmpty()) return annotation.name();
        return clazz.getSimpleName();
    }

    static Map<String, Field> modelFields(Class<?> clazz) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) continue;
                if (!fields.containsKey(f.getName())) {
                    f.setAccessible(true);
                    fields.put(f.getName(), f);
                }
            }
        }
        return fields;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object copyValue(Object value) {
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    static <E> E toObject(Class<E> clazz, Map<String, Object> row) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            E object = constructor.newInstance();
            for (Map.Entry<String, Field> e : modelFields(clazz).entrySet()) {
                if (!row.containsKey(e.getKey())) continue;
                Object value = row.get(e.getKey());
                if (value == null && e.getValue().getType().isPrimitive()) continue;
                e.getValue().set(object, copyValue(value));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A model class needs a no-argument constructor: " + clazz.getName(), e);
        }
    }
}
