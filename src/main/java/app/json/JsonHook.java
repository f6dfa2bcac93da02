/*
 * Per-object callbacks that receive the object, its JsonElement and the Gson instance in use.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public interface JsonHook<T> {
    void write(JsonElement json, T object, Gson gson);
    void read(T object, JsonElement json, Gson gson);
}
