/*
 * Retrofit converter factory that always serialises request bodies with Gson and decodes responses
 * with Gson. The one exception is a declared response type of exactly String, which gets a
 * converter that tries Gson first and keeps the raw text when parsing fails. ApiClient adds it to
 * its Retrofit builder through create.
 */
package api.client;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A custom converter factory that attempts to parse responses as Json, but if they can't be parsed, will be treated as a string.
 */
class StringAwareConverterFactory extends Converter.Factory {
    private final Gson gson;
    private final GsonConverterFactory gsonFactory;

    private StringAwareConverterFactory(Gson gson) {
        // A null Gson is rejected here, so both fields are backed by a real instance.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        // The wrapped Gson factory shares the same Gson, so string and non-string paths parse
        // alike.
        this.gsonFactory = GsonConverterFactory.create(gson);
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    @SuppressWarnings("ConstantConditions")
    public static StringAwareConverterFactory create(Gson gson) {
        return new StringAwareConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies have no string special case and always go through the Gson converter.
        return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {

        // Only the exact String class matches; any other type, including parameterised ones, falls
        // through.
        if (type.equals(String.class)) {
            return new StringOrGsonBodyConverter<>(gson, type);
        }

        // Every other type uses the plain Gson converter, which has no raw-text fallback.
        return gsonFactory.responseBodyConverter(type, annotations, retrofit);
    }
}
