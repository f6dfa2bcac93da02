/*
 * Key manager for XChaCha20-Poly1305: register adds an instance to KeyManagerRegistry, the key
 * factory makes version-0 keys of 32 random bytes, validateKey checks version and length, and the
 * primitive factory wraps a key's bytes in an XChaCha20Poly1305Cipher.
 */
package crypto.xchacha20poly1305;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import keymanager.KeyManagerRegistry;
import keymanager.KeyTypeManager;
import keymanager.Primitive;

import java.security.GeneralSecurityException;

import proto.KeyData;
import proto.XChaCha20Poly1305Key;
import proto.XChaCha20Poly1305KeyFormat;

import subtle.Random;
import subtle.Validators;
import subtle.XChaCha20Poly1305Cipher;

/**
 * Key manager for XChaCha20-Poly1305 keys.
 */
public class XChaCha20Poly1305KeyManager extends KeyTypeManager<XChaCha20Poly1305Key> {
    /**
     * newKeyAllowed goes to the registry unchanged; this method adds no checks of its own.
     */
    public static void register(boolean newKeyAllowed) throws GeneralSecurityException {
        KeyManagerRegistry.registerKeyManager(new XChaCha20Poly1305KeyManager(), newKeyAllowed);
    }

    XChaCha20Poly1305KeyManager() {
        // The anonymous PrimitiveFactory builds a fresh XChaCha20Poly1305Cipher from the key's raw
        // bytes each time a primitive is requested.
        super(XChaCha20Poly1305Key.class, new KeyTypeManager.PrimitiveFactory<Primitive, XChaCha20Poly1305Key>(Primitive.class) {
            @Override
            public Primitive getPrimitive(XChaCha20Poly1305Key key) throws GeneralSecurityException {
                return new XChaCha20Poly1305Cipher(key.getKeyValue().toByteArray());
            }
        });
    }

    @Override
    public String getKeyType() {
        return "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key";
    }

    /**
     * Version 0 is both the value createKey stamps on new keys and the value validateKey passes
     * when checking stored ones.
     */
    public int getVersion() {
        return 0;
    }

    @Override
    public KeyData.KeyMaterialType getKeyMaterialType() {
        return KeyData.KeyMaterialType.SYMMETRIC;
    }

    @Override
    public void validateKey(XChaCha20Poly1305Key key) throws GeneralSecurityException {
        // Validators.validateVersion receives the key's version and 0; the length rule that
        // follows admits exactly 32 bytes, so a 16- or 33-byte value throws.
        Validators.validateVersion(key.getVersion(), getVersion());
        if (key.getKeyValue().size() != 32) {
            throw new GeneralSecurityException("invalid XChaCha20Poly1305Key: incorrect key length");
        }
    }

    @Override
    public XChaCha20Poly1305Key parseKey(ByteString byteString) throws InvalidProtocolBufferException {
        return XChaCha20Poly1305Key.parseFrom(byteString, ExtensionRegistryLite.b());
    }

    @Override
    public KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key> keyFactory() {
        return new KeyTypeManager.KeyFactory<XChaCha20Poly1305KeyFormat, XChaCha20Poly1305Key>(XChaCha20Poly1305KeyFormat.class) {
            @Override
            public XChaCha20Poly1305KeyFormat parseKeyFormat(ByteString byteString) throws InvalidProtocolBufferException {
                return XChaCha20Poly1305KeyFormat.parseFrom(byteString,
                        ExtensionRegistryLite.b());
            }

            // Any format is accepted because createKey reads no field from it.
            @Override
            public void validateKeyFormat(XChaCha20Poly1305KeyFormat keyFormat) throws GeneralSecurityException {
                // nothing to do here
            }

            @Override
            public XChaCha20Poly1305Key createKey(XChaCha20Poly1305KeyFormat keyFormat) throws GeneralSecurityException {
                // The format argument is ignored: each key gets version 0 and 32 fresh bytes from
                // Random.randBytes, copied into a ByteString, so new keys always meet
                // validateKey's length rule.
                return XChaCha20Poly1305Key.newBuilder()
                        .setVersion(getVersion())
                        .setKeyValue(
                                ByteString.copyFrom(Random.randBytes(32))).build();
            }
        };
    }
}
