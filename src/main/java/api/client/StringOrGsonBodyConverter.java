/*
 * Reads a response body fully as text, then tries to parse that text with Gson into the target
 * type. When parsing throws, the raw text itself becomes the result.
 */
package api.client;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

@Instrumented
class StringOrGsonBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final Type type;

    StringOrGsonBodyConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the same text is reused for both the parse and the
        // fallback.
        String responseBodyString = value.string();
        Object returnedTransformedObject = responseBodyString;

        try {
            //We return the object if it can be parsed as a json.
            returnedTransformedObject = GsonInstrumentation.fromJson(gson, responseBodyString, type);
        } catch (JsonParseException e) {
            // Not JSON: the raw string is returned.
        }

        // Unchecked cast; with type String, a body such as "abc" in quotes comes back as abc, and
        // text Gson rejects comes back unchanged.
        return (T) returnedTransformedObject;
    }
}
