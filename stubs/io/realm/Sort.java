// Stand-in for Realm (its AAR's native library can't load on the JVM): sort direction.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
