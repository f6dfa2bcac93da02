/*
 * Wraps another q_2 and restricts it to a set of model classes fixed in the constructor. Several
 * overrides call checkAllowed first, which throws IllegalArgumentException for a class outside
 * that set, and then forward their arguments unchanged to the delegate. h() and k() report only
 * the allowed subset. The set is built once and never changes afterwards.
 */
package app.realm;

import io.realm.c0_2;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Util;
import io.realm.internal.c_2;
import io.realm.internal.p_2;
import io.realm.internal.q_2;
import io.realm.internal.r_2;
import io.realm.n0_2;
import io.realm.o_2;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Filtered realm schema
 */
public class FilteredRealmSchema extends q_2 {
    private final q_2 delegate;
    /**
     * Unmodifiable after construction; it stays empty when no delegate is given.
     */
    private final Set<Class<? extends n0_2>> allowedClasses;

    public FilteredRealmSchema(q_2 delegate,
                               Collection<Class<? extends n0_2>> allowedClasses,
                               boolean inclusive) {
        this.delegate = delegate;
        Set<Class<? extends n0_2>> realAllowedClasses = new HashSet<>();

        // With a null delegate nothing is added, so checkAllowed throws for every class, k() is
        // empty and r() returns true.
        if(delegate != null) {
            Set<Class<? extends n0_2>> delegateClasses = delegate.k();
            // When inclusive is false, the result keeps the given classes that the delegate's k()
            // set also holds: given {A, X} and delegate {A, B}, the result is {A}.
            if (!inclusive) {
                for (Class<? extends n0_2> cls : allowedClasses) {
                    if (delegateClasses.contains(cls))
                        realAllowedClasses.add(cls);
                }
            } else {
                // When inclusive is true, the result keeps the delegate's classes that are not in
                // the given collection: given {A} and delegate {A, B}, the result is {B}.
                for (Class<? extends n0_2> cls : delegateClasses) {
                    if (!allowedClasses.contains(cls))
                        realAllowedClasses.add(cls);
                }
            }
        }

        // Wrapping the set lets k() hand out this same instance without callers changing it.
        this.allowedClasses = Collections.unmodifiableSet(realAllowedClasses);
    }

    private void checkAllowed(Class<? extends n0_2> clazz){
        // Matching uses exact Class equality, so a subclass of an allowed class is rejected.
        if(!allowedClasses.contains(clazz)){
            throw new IllegalArgumentException(clazz.getSimpleName() + " is not part of the schema for this Realm");
        }
    }

    @Override
    public <E extends n0_2> E c(c0_2 realm, E object, boolean update, Map<n0_2, p_2> cache, Set<o_2> flags) {
        // The object must not be null, because getClass() would throw NullPointerException before
        // the check runs.
        checkAllowed(Util.c(object.getClass()));
        return delegate.c(realm, object, update, cache, flags);
    }

    @Override
    public c_2 d(Class<? extends n0_2> clazz, OsSchemaInfo osSchemaInfo) {
        checkAllowed(clazz);
        return delegate.d(clazz, osSchemaInfo);
    }

    @Override
    public <E extends n0_2> E e(E object, int maxDepth, Map<n0_2, p_2.a_2<n0_2>> cache) {
        checkAllowed(Util.c(object.getClass()));
        return delegate.e(object, maxDepth, cache);
    }

    @Override
    protected <T extends n0_2> Class<T> g(String className) {
        return delegate.f(className);
    }

    @Override
    public Map<Class<? extends n0_2>, OsObjectSchemaInfo> h() {
        Map<Class<? extends n0_2>, OsObjectSchemaInfo> result = new HashMap<>();
        // A new map is built on each call by copying only the entries whose key is allowed; the
        // delegate's map is read and not changed.
        for(Map.Entry<Class<? extends n0_2>, OsObjectSchemaInfo> entry : delegate.h().entrySet()) {
            if (allowedClasses.contains(entry.getKey()))
                result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    @Override
    public Set<Class<? extends n0_2>> k() {
        return this.allowedClasses;
    }

    @Override
    protected String m(Class<? extends n0_2> clazz) {
        checkAllowed(clazz);
        return delegate.l(clazz);
    }

    @Override
    protected boolean o(Class<? extends n0_2> clazz) {
        return delegate.n(clazz);
    }

    @Override
    public <E extends n0_2> boolean p(Class<E> clazz) {
        checkAllowed(Util.c(clazz));
        return delegate.p(clazz);
    }

    @Override
    public <E extends n0_2> E q(Class<E> aClass, Object object, r_2 row, c_2 columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        checkAllowed(aClass);
        return delegate.q(aClass, object, row, columnInfo, acceptDefaultValue, excludeFields);
    }

    @Override
    public boolean r() {
        // With no delegate this reports true; otherwise it returns whatever the delegate reports.
        return delegate == null ? true : delegate.r();
    }
}
