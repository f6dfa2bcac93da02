/*
 * Resolves the JSON name Gson uses for a reflected field. The @SerializedName value takes
 * precedence; otherwise the name comes from the naming strategy of the Gson instance given to the
 * constructor. Results are memoised per Field in a concurrent map, so reflection and translation
 * run only on a cache miss.
 */
package app.json2;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class GsonFieldNameResolver {

    private final FieldNamingStrategy namingStrategy;
    private final ConcurrentMap<Field, String> nameCache = new ConcurrentHashMap<Field, String>();

    public GsonFieldNameResolver(Gson gson) {
        namingStrategy = createNamingStrategy(gson);
    }

    private FieldNamingStrategy createNamingStrategy(Gson gson) {
        return gson.fieldNamingStrategy();
    }

    public String getSerializedName(Field field) {
        String string = nameCache.get(field);
        if (null == string) {
            SerializedName serializedNameAnnotation = field.getAnnotation(SerializedName.class);
            if (null == serializedNameAnnotation) {
                string = namingStrategy.translateName(field);
            } else {
                // Only the primary value() is used; alternate names from the annotation are not
                // consulted.
                string = serializedNameAnnotation.value();
            }
            // The check and the put are not atomic, so two threads can compute the same name at
            // once; they compute identical strings, and either write leaves the same entry.
            if (!nameCache.containsKey(field)) {
                nameCache.put(field, string);
            }
        }
        return string;
    }
}
