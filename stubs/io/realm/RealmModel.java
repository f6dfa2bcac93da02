// Stand-in for Realm (its AAR's native library can't load on the JVM): marks a model class.
package io.realm;

public interface RealmModel {
}
