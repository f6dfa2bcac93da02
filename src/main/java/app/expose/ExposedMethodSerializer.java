/*
 * Gson write hook that adds the results of an object's annotated no-argument methods to its JSON
 * object as extra fields; reading does nothing. One static scanner, shared by every instance,
 * supplies the methods for the object's runtime class. The exclusion check filters them, and each
 * remaining method is invoked on the target and its result converted with the given Gson.
 */
package app.expose;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.gsonfire.gson.b_2;

import java.lang.reflect.InvocationTargetException;

import annotations.ExposeMethodResult;
import app.json.JsonHook;

/**
 * Adds support for the {@link ExposeMethodResult} annotation: when writing objects,
 * the results of the annotated methods are added to the JSON object.
 *
 * @see ExposeMethodResult
 */
public final class ExposedMethodSerializer<T> implements JsonHook<T> {

    private final b_2 exclusion;
    private static ExposedMethodScanner scanner = new ExposedMethodScanner();

    public ExposedMethodSerializer(final b_2 exclusion) {
        this.exclusion = exclusion;
    }

    @Override
    public void read(T target, JsonElement readElement, final Gson gson) {
        // Do nothing
    }

    @Override
    public void write(JsonElement writeElement, T target,
            final Gson gson) {


        // Results can only be added as fields, so arrays, primitives and JSON null are left
        // untouched.
        if ( !writeElement.isJsonObject() ) {
            return;
        }

        final JsonObject jsonObject = writeElement.getAsJsonObject();

        for ( final ExposedMethod exposedMethod :
                scanner.getAnnotated(target.getClass(), ExposeMethodResult.class)) {

            if ( exclusion.a(exposedMethod) ) {
                // Skipping the exposed method if the exclusion strategy rules it out.
                continue;
            }

            try {
                // OVERWRITE replaces any field with the same name; SKIP keeps an existing field
                // and writes only when the name is missing; any other resolution writes nothing.
                if (exposedMethod.getConflictResolution() == ExposeMethodResult.ConflictResolution.OVERWRITE
                        || (exposedMethod.getConflictResolution() == ExposeMethodResult.ConflictResolution.SKIP
                        && !jsonObject.has(exposedMethod.getName()))) {
                    Object methodResult = exposedMethod.getMethod().invoke(target);
                    jsonObject.add(exposedMethod.getName(), gson.toJsonTree(methodResult));
                }
            } catch (IllegalAccessException e) {
                // A failing method only prints its stack trace, so its field is left out and the
                // loop goes on to the next method.
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

    }

}
