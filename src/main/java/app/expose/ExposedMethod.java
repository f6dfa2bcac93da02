package app.expose;

import java.lang.reflect.Method;

import annotations.ExposeMethodResult;

/**
 * Wrapper class to store info about an exposed method.
 */
public final class ExposedMethod {

    private final Method method;
    private final String name;
    /**
     * In the serializer this decides whether the result replaces a JSON member of the same name.
     */
    private final ExposeMethodResult.ConflictResolution conflictResolution;

    /**
     * Create a new ExposedMethod instance
     *
     * @param exposedMethod Method to expose
     * @param field         Name the method should have in the JSON
     */
    public ExposedMethod(Method exposedMethod, String field,
            ExposeMethodResult.ConflictResolution resolution) {
        // Arguments are stored as given and none are checked, so a null name or resolution reaches
        // the serializer unchanged.
        this.method = exposedMethod;
        this.name = field;
        this.conflictResolution = resolution;
    }

    /**
     * The way the exposed method should be handled within the JSON.
     */
    public ExposeMethodResult.ConflictResolution getConflictResolution() {
        return conflictResolution;
    }

    /**
     * The target exposed method.
     */
    public Method getMethod() {
        return method;
    }

    /**
     * The name the method should have in the JSON
     */
    public String getName() {
        return name;
    }

}
