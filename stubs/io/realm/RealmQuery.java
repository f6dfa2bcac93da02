// Stand-in for Realm (its AAR's native library can't load on the JVM): a query on one model
// class of an in-memory realm, written from the calls in app.checkout.StoreDatabase.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<Map<String, Object>>> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        // Only the field's existence is checked here; Realm also throws IllegalArgumentException
        // when the field is not of String type.
        checkField(fieldName);
        conditions.add(row -> Objects.equals(row.get(fieldName), value));
        return this;
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        checkField(fieldName);
        conditions.add(row -> {
            Object v = row.get(fieldName);
            return v instanceof Date && value != null && ((Date) v).before(value);
        });
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<Map<String, Object>> matches = new ArrayList<>();
        for (Map<String, Object> row : realm.table(clazz).rows) {
            boolean match = true;
            for (Predicate<Map<String, Object>> condition : conditions) {
                if (!condition.test(row)) {
                    match = false;
                    break;
                }
            }
            if (match) matches.add(row);
        }
        return new RealmResults<>(realm, clazz, matches);
    }

    private void checkField(String fieldName) {
        if (!realm.table(clazz).hasField(fieldName)) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
    }
}
