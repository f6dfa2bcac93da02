// Stand-in for Realm (its AAR's native library can't load on the JVM): the interface of the
// managed proxies Realm's code generator writes. This in-memory stand-in keeps plain objects and
// makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    /**
     * Realm's interface also declares realmGet$proxyState(), which is left out here.
     */
    void realm$injectObjectContext();
}
