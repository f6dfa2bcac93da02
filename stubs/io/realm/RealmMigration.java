// Stand-in for Realm (its AAR's native library can't load on the JVM): a schema migration.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
