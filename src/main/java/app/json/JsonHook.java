package app.json;

import com.google.gson.Gson;
import com.google.gson.j_2;

/**
 * write and read take the same object and JSON tree, in opposite argument order.
 */
public interface JsonHook<T> {
    void write(j_2 json, T object, Gson gson);
    void read(T object, j_2 json, Gson gson);
}
