/*
 * Callback that receives a concrete subtype, its JsonElement and the Gson instance in use.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public interface JsonTypeHook<T> {
    void write(Class<? extends T> type, JsonElement json, Gson gson);
}
