/*
 * Per-class settings read by the hooks factory: the class, plus lists of JsonHook and JsonTypeHook
 * entries. Both lists are created on the first get and are never null afterwards.
 */
package app.json;

import io.gsonfire.PostProcessor;

import java.util.ArrayList;
import java.util.Collection;

public final class TypeConfig<T> {
    private Collection<JsonHook<T>> typeHooks;
    private Collection<JsonTypeHook<T>> typeExcluders;
    private Class<T> type;
    private boolean nullable;

    public TypeConfig(Class<T> type) {
        this.type = type;
    }

    public Class<T> getType() {
        return type;
    }
    public Collection<JsonHook<T>> getTypeHooks() {
        // The returned collection is live, so callers add hooks to it directly and the additions
        // stay in this config.
        if(typeHooks == null)
            typeHooks = new ArrayList<>();
        return typeHooks;

    }
    public Collection<JsonTypeHook<T>> getTypeExcluders() {
        if(typeExcluders == null)
            typeExcluders = new ArrayList<>();
        return typeExcluders;
    }
    public PostProcessor<? super T> getPostProcessor() {
        return null;
    }
    public boolean isNullable() {
        return nullable;
    }
}
