// Stand-in for Realm (its AAR's native library can't load on the JVM): base class of models.
package io.realm;

/**
 * Has none of the instance methods of Realm's RealmObject, such as isValid or deleteFromRealm.
 */
public abstract class RealmObject implements RealmModel {
}
