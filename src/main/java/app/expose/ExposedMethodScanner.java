/*
 * Scans a class's own declared methods and turns each into an ExposedMethod built from its
 * ExposeMethodResult annotation, through the two hooks MethodCache declares.
 */
package app.expose;

import java.lang.reflect.Method;

import annotations.ExposeMethodResult;
import util.MethodCache;

/**
 * Subclass of {@link util.MethodCache} used to search for methods with
 * the {@link annotations.ExposeMethodResult} annotation.
 */
final class ExposedMethodScanner extends MethodCache<Method, ExposedMethod> {

    @Override
    protected Method[] findMethods(Class declaringClass) {
        // getDeclaredMethods returns private methods too, but no inherited ones.
        Method[] methods = declaringClass.getDeclaredMethods();
        return methods;
    }

    @Override
    protected ExposedMethod createEntry(final Method annotatedElement) {
        // Only no-argument methods are accepted, because the serializer invokes each one with no
        // arguments; any parameter throws IllegalArgumentException.
        if (annotatedElement.getParameterTypes().length > 0) {
            throw new IllegalArgumentException(
                    "The methods annotated with ExposeMethodResult " +
                            "should have no arguments"
            );
        }

        // The annotation must be present here; its value becomes the JSON field name, and its
        // conflictResolution becomes the conflict rule.
        ExposeMethodResult exposeAnnotation = annotatedElement.getAnnotation(ExposeMethodResult.class);
        return new ExposedMethod(
                annotatedElement,
                exposeAnnotation.value(),
                exposeAnnotation.conflictResolution()
        );
    }

}
