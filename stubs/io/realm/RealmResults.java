// Stand-in for Realm (its AAR's native library can't load on the JVM): the objects a query found,
// written from the calls in app.checkout.StoreDatabase. It keeps the rows it matched, so sorting
// and deleting act on the realm's rows.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    final Class<E> clazz;
    final List<Map<String, Object>> rows;

    RealmResults(Realm realm, Class<E> clazz, List<Map<String, Object>> rows) {
        this.realm = realm;
        this.clazz = clazz;
        // A fixed list of the rows matched when the query ran, unlike Realm's live results, which
        // follow later changes to the realm.
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        realm.checkOpen();
        return Realm.toObject(clazz, rows.get(location));
    }

    @Override
    public int size() {
        return rows.size();
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        if (!realm.table(clazz).hasField(fieldName)) {
            throw new IllegalArgumentException("Invalid field name: '" + fieldName + "'.");
        }
        Comparator<Map<String, Object>> byField = Comparator.comparing(
                row -> (Comparable) row.get(fieldName), Comparator.nullsFirst(Comparator.naturalOrder()));
        List<Map<String, Object>> sorted = new ArrayList<>(rows);
        sorted.sort(sortOrder == Sort.DESCENDING ? byField.reversed() : byField);
        return new RealmResults<>(realm, clazz, sorted);
    }

    public boolean deleteAllFromRealm() {
        // Throws outside a transaction even when there is nothing to delete, while Realm then just
        // returns false.
        realm.checkInTransaction();
        if (rows.isEmpty()) return false;
        List<Map<String, Object>> table = realm.table(clazz).rows;
        for (Map<String, Object> row : rows) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == row) {
                    table.remove(i);
                    break;
                }
            }
        }
        rows.clear();
        return true;
    }
}
