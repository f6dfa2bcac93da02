package app.json;

import com.google.gson.Gson;
import com.google.gson.j_2;

/**
 * Receives a type rather than an object, and has only a write step.
 */
public interface JsonTypeHook<T> {
    void write(Class<? extends T> type, j_2 json, Gson gson);
}
