package app.json2;

/**
 * For converting objects
 *
 * @param <F>   The type of the object to be transformed
 * @param <T>   The type of the transformed object
 */
public interface Transformer<F, T> {

    /**
     * Converts one source into a result. Each implementation decides how to handle null.
     */
    T apply(F source);
}
