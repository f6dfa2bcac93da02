/*
 * Registers a JCA provider under the name "AndroidKeyStore" with two services, a KeyStore and an
 * AES KeyGenerator, which share one static map of secret keys. A key made by the generator is
 * stored under the alias from its KeyGenParameterSpec, and the key store hands it back under that
 * alias, so both sides must use the same alias. install() must run before anything asks the JCA
 * for these services. Because the map is static and is only ever changed by generation, setting or
 * deletion, keys outlive individual tests within one process.
 */
package com.dalnotra.lcbo.testing;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Test-side stand-in for the device's "AndroidKeyStore" security provider, which the JVM under
 * Robolectric does not have. It holds secret keys in memory for the life of the process and
 * generates AES keys under the alias a KeyGenParameterSpec names, which is what
 * MasterKeys and EncryptedSharedPreferences ask of the device.
 */
public final class AndroidKeyStoreStandIn extends Provider {
    /**
     * Shared by both services, and concurrent because key work may happen off the main thread.
     * ConcurrentHashMap rejects null keys, so generating a key before the generator is initialised
     * with a spec, while the alias is still null, fails with a NullPointerException.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        // Lookups such as Security.getProvider("AndroidKeyStore") and install's own check depend
        // on this exact name.
        super("AndroidKeyStore", "1.0", "in-memory stand-in for the device key store");
        // JCA creates these classes reflectively from the "Type.Algorithm" entries, so they have
        // to stay public static nested classes with public no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    /** Installs the provider once per process. */
    public static synchronized void install() {
        // This check makes repeated calls harmless: if any provider with this name is already
        // registered, including one added by an earlier call, nothing is added. Synchronization
        // stops two threads from both passing the check.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreStandIn());
        }
    }

    /**
     * Holds secret-key entries only. Certificate queries answer null or false, and everything in
     * the map counts as a key entry, so engineIsKeyEntry and engineContainsAlias always agree.
     */
    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias gives null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The password and the chain are ignored; a key that is not a SecretKey, such as a
            // private key, fails the cast with a ClassCastException.
            KEYS.put(alias, (SecretKey) key);
        }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        /**
         * Enumerates the live key set of the concurrent map, so keys added or removed during the
         * enumeration may or may not show up.
         */
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Storing and loading do nothing, so a caller's required KeyStore.load(null) succeeds
         * without clearing keys already held, and nothing is written anywhere.
         */
        @Override public void engineStore(OutputStream stream, char[] password) { }
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineLoad(KeyStore.LoadStoreParameter param) { }
    }

    /**
     * Makes AES keys only through init with a KeyGenParameterSpec: it draws the key material from
     * the platform's AES generator, then records the key under the spec's alias so that Store
     * finds it.
     */
    public static final class AesGenerator extends KeyGeneratorSpi {
        private String alias;
        /**
         * Used when the spec sets no size. Because fields persist, a reused instance keeps the
         * size from its last init.
         */
        private int keySize = 256;

        @Override protected void engineInit(SecureRandom random) {
            // The plain inits are refused, because without a spec there is no alias to store the
            // key under.
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            // Any other spec, or null, is rejected with the checked exception that
            // KeyGenerator.init passes on to its caller.
            if (!(params instanceof KeyGenParameterSpec)) {
                throw new InvalidAlgorithmParameterException("a KeyGenParameterSpec is required");
            }
            KeyGenParameterSpec spec = (KeyGenParameterSpec) params;
            alias = spec.getKeystoreAlias();
            // A size of zero or less, as when the spec sets none, keeps the current size; on a new
            // instance that is 256.
            if (spec.getKeySize() > 0) {
                keySize = spec.getKeySize();
            }
        }

        @Override protected void engineInit(int keysize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is required");
        }

        @Override protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE keeps this lookup from resolving to this provider's own
                // "KeyGenerator.AES" entry, which would call back into this method.
                KeyGenerator aes = KeyGenerator.getInstance("AES", "SunJCE");
                // SunJCE accepts only 128, 192 or 256 here; any other size from the spec makes
                // init throw an InvalidParameterException.
                aes.init(keySize);
                SecretKey key = aes.generateKey();
                // A second key generated under the same alias replaces the first one.
                KEYS.put(alias, key);
                return key;
            } catch (NoSuchAlgorithmException | java.security.NoSuchProviderException e) {
                // engineGenerateKey cannot throw checked exceptions, so the lookup failures are
                // wrapped in an unchecked one; they happen only where SunJCE or its AES generator
                // is absent.
                throw new IllegalStateException(e);
            }
        }
    }
}
