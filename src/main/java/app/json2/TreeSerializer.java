package app.json2;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class TreeSerializer {

    /**
     * Writes source with the given adapter into a JSON tree, using the serialize-nulls,
     * HTML-safe and lenient settings of the given writer.
     */
    public static JsonElement toJsonTree(TypeAdapter adapter, JsonWriter options, Object source) throws IOException {
        // JsonTreeWriter comes from Gson's internal package. It builds a JsonElement in memory
        // instead of text.
        JsonTreeWriter jsonWriter = new JsonTreeWriter();
        jsonWriter.setSerializeNulls(options.getSerializeNulls());
        jsonWriter.setHtmlSafe(options.isHtmlSafe());
        jsonWriter.setLenient(options.isLenient());
        // The raw adapter must accept source's type. A mismatch fails during write with a
        // ClassCastException.
        @SuppressWarnings("unchecked")
        TypeAdapter<Object> objectTypeAdapter = adapter;
        objectTypeAdapter.write(jsonWriter, source);
        // get throws IllegalStateException if the adapter left the document incomplete.
        return jsonWriter.get();
    }
}
