/*
 * Empty Serializable base type, so subclasses can go through Java serialization.
 */
package app.checkout;

import java.io.Serializable;

public class SerializableModel implements Serializable {
}
