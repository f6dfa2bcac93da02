/*
 * Gathers JSON settings and turns them into a Gson GsonBuilder. registerHook() adds hooks to a
 * per-class TypeConfig, which is created on first use and placed in hookedTypes after any
 * registered superclass. create() registers factories in this order: exclude-by-value when
 * enabled, one HooksTypeAdapterFactory per hooked class in that sorted order, enum defaults, a
 * Date adapter when a time-zone setter is present, and last the iterable and wrap factories. With
 * excludeNullValues set, create() first registers an Object hook itself, which sorts to the front
 * of the list.
 */
package app.json;

import app.exclude.DefaultExclusionFilter;
import app.exclude.ExclusionFilter;
import app.exclude.ExclusionRules;
import app.expose.ExposedMethodSerializer;
import app.json2.Transformer;

import com.google.gson.GsonBuilder;

import io.gsonfire.gson.EnumDefaultValueTypeAdapterFactory;
import io.gsonfire.gson.ExcludeByValueTypeAdapterFactory;
import io.gsonfire.gson.HooksTypeAdapterFactory;
import io.gsonfire.gson.SimpleIterableTypeAdapterFactory;
import io.gsonfire.gson.WrapTypeAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class GsonBuilderHelper {
    /**
     * Entries are only added in getTypeConfig, which adds the class to hookedTypes at the same
     * time, so the two always match.
     */
    private final Map<Class, TypeConfig> typeConfigs = new HashMap<>();
    private final Map<Class, Transformer> typeAdapters = new HashMap<>();
    private final List<Class> hookedTypes = new ArrayList<>();
    private final List<io.gsonfire.gson.b_2> factories = new ArrayList<>();
    private final ExclusionRules exclusionStrategy = new ExclusionRules();
    private final ExclusionFilter exclusionFilter = new DefaultExclusionFilter();
    private final Map<Class, Enum> enumDefaults = new HashMap<>();

    private boolean serializeNulls = true;
    private TimeZone timeZone = TimeZone.getDefault();

    private TimeZoneSetter timeZoneSetter;
    private boolean excludeByValue = false;
    private boolean excludeNullValues = false;

    private TypeConfig getTypeConfig(Class type) {
        TypeConfig cfg = typeConfigs.get(type);
        if (cfg == null) {
            cfg = new TypeConfig(type);
            typeConfigs.put(type, cfg);
            insertSorted(hookedTypes, type);
        }
        return cfg;
    }
    // keeps subclasses after their superclasses
    private static void insertSorted(List<Class> list, Class type) {
        // Scans from the end for the last supertype and inserts right after it, otherwise at index
        // 0. Example: [Object, Number] plus Integer gives [Object, Number, Integer]; then String
        // only matches Object at index 0, giving [Object, String, Number, Integer].
        for(int i = list.size()-1; i >= 0; i--) {
            if(list.get(i).isAssignableFrom(type)) {
                list.add(i+1, type);
                return;
            }
        }
        list.add(0, type);
    }

    public GsonBuilder create() {
        Collections.newSetFromMap(new ConcurrentHashMap<>());
        GsonBuilder builder = new GsonBuilder();
        if(excludeNullValues) {
            io.gsonfire.gson.c_2 exposeMethodFactory = new io.gsonfire.gson.c_2(factories);
            // Goes through registerHook, so Object joins hookedTypes before the loop below reads
            // it.
            registerHook(Object.class,  new ExposedMethodSerializer<>(exposeMethodFactory));
        }
        if(excludeByValue)
            builder.registerTypeAdapterFactory(new ExcludeByValueTypeAdapterFactory(exclusionStrategy, exclusionFilter));
        // Iterates hookedTypes rather than typeConfigs so that superclass factories are registered
        // first; every entry has a config because both are filled together.
        for(Class type : hookedTypes) {
            TypeConfig typeConfig = typeConfigs.get(type);
            typeConfig.getPostProcessor();
            builder.registerTypeAdapterFactory(new HooksTypeAdapterFactory<>(typeConfig));
        }
        for(Map.Entry<Class, Enum> enumEntry : enumDefaults.entrySet()){
            builder.registerTypeAdapterFactory(new EnumDefaultValueTypeAdapterFactory(enumEntry.getKey(), enumEntry.getValue()));
        }
        // Without a setter no Date adapter is registered, so Date uses Gson's default handling.
        if(timeZoneSetter!=null) {
            builder.registerTypeAdapter(Date.class, timeZoneSetter.createAdapter(timeZone));
        }
        builder.registerTypeAdapterFactory(new SimpleIterableTypeAdapterFactory());
        builder.registerTypeAdapterFactory(new WrapTypeAdapterFactory<>(typeAdapters));
        return builder;
    }

    /**
     * Returns this for chaining; several hooks for one class are kept in registration order in its
     * TypeConfig.
     */
    public <T> GsonBuilderHelper registerHook(Class<T> type, JsonHook<? super T> hook) {
        getTypeConfig(type).getTypeHooks().add(hook);
        return this;
    }
}
