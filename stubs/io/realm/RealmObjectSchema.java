// Stand-in for Realm (its AAR's native library can't load on the JVM): one class (table) of an
// in-memory realm: its fields and its rows (one map of field name to value per object). Schema
// changes made by a migration apply to the rows already kept.
package io.realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {
    static final class FieldDef {
        final Class<?> type;
        boolean nullable;
        boolean indexed;

        FieldDef(Class<?> type, boolean nullable) {
            this.type = type;
            this.nullable = nullable;
        }
    }

    private final String className;
    final Map<String, FieldDef> fields = new LinkedHashMap<>();
    final List<Map<String, Object>> rows = new ArrayList<>();

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        // Any class is taken as a field type here, while Realm throws IllegalArgumentException for
        // a type it can't store.
        fields.put(fieldName, new FieldDef(fieldType, !fieldType.isPrimitive()));
        Object initial = defaultValue(fieldType);
        for (Map<String, Object> row : rows) {
            row.put(fieldName, initial);
        }
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        // The objectSchema argument is ignored, and a field of the same name is replaced without
        // error; Realm records the linked class and throws IllegalArgumentException when the name
        // is taken.
        fields.put(fieldName, new FieldDef(RealmObjectSchema.class, true));
        for (Map<String, Object> row : rows) {
            row.put(fieldName, null);
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        FieldDef field = field(fieldName);
        if (!nullable) {
            Object initial = defaultValue(field.type.isPrimitive() ? field.type : boxedToPrimitive(field.type));
            for (Map<String, Object> row : rows) {
                if (row.get(fieldName) == null) row.put(fieldName, initial);
            }
        }
        field.nullable = nullable;
        return this;
    }

    public RealmObjectSchema addIndex(String fieldName) {
        // Indexing a field a second time passes silently here, while Realm throws
        // IllegalStateException when the field already has an index.
        field(fieldName).indexed = true;
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        field(fieldName);
        fields.remove(fieldName);
        for (Map<String, Object> row : rows) {
            row.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        if (fields.containsKey(newFieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + newFieldName);
        }
        Map<String, FieldDef> renamed = new LinkedHashMap<>();
        field(currentFieldName);
        for (Map.Entry<String, FieldDef> e : fields.entrySet()) {
            renamed.put(e.getKey().equals(currentFieldName) ? newFieldName : e.getKey(), e.getValue());
        }
        fields.clear();
        fields.putAll(renamed);
        for (Map<String, Object> row : rows) {
            row.put(newFieldName, row.remove(currentFieldName));
        }
        return this;
    }

    private FieldDef field(String fieldName) {
        FieldDef field = fields.get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Field does not exist in '" + className + "': " + fieldName);
        }
        return field;
    }

    RealmObjectSchema copy() {
        RealmObjectSchema copy = new RealmObjectSchema(className);
        for (Map.Entry<String, FieldDef> e : fields.entrySet()) {
            FieldDef f = new FieldDef(e.getValue().type, e.getValue().nullable);
            f.indexed = e.getValue().indexed;
            copy.fields.put(e.getKey(), f);
        }
        for (Map<String, Object> row : rows) {
            copy.rows.add(new HashMap<>(row));
        }
        return copy;
    }

    static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        if (type == float.class) return 0f;
        if (type == short.class) return (short) 0;
        if (type == byte.class) return (byte) 0;
        return null;
    }

    private static Class<?> boxedToPrimitive(Class<?> type) {
        if (type == Boolean.class) return boolean.class;
        if (type == Integer.class) return int.class;
        if (type == Long.class) return long.class;
        if (type == Double.class) return double.class;
        if (type == Float.class) return float.class;
        if (type == Short.class) return short.class;
        if (type == Byte.class) return byte.class;
        return type;
    }
}
