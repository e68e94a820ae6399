/*
 * Creates, parses and checks AES-CMAC key material for the KeyManagerBase machinery, with
 * AesCmacKeyFormat as the format type handed to the superclass. createKey fills a new key with
 * random bytes of the format's size plus the format's params. validateKey accepts only 32-byte
 * formats whose params pass AesCmacValidator, and it checks the params before the size.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager extends KeyManagerBase {
    public AesCmacKeyManager() {
        super(AesCmacKeyFormat.class);
    }

    @Override
    public final MessageLite createKey(MessageLite messageLite) {
        AesCmacKeyFormat aesCmacKeyFormat = (AesCmacKeyFormat) messageLite;
        AesCmacKeyBuilder newBuilder = AesCmacKey.newBuilder();
        // ensureMutable runs before each direct write to the builder's instance, so every setter
        // works on a modifiable message.
        newBuilder.ensureMutable();
        AesCmacKey.setVersion((AesCmacKey) newBuilder.instance);
        byte[] bs = Random.randBytes(aesCmacKeyFormat.getKeySize());
        ByteStringCopy copyFrom = ByteString.copyFrom(bs, 0, bs.length);
        newBuilder.ensureMutable();
        AesCmacKey.setKeyValue((AesCmacKey) newBuilder.instance, copyFrom);
        AesCmacParams params = aesCmacKeyFormat.getParams();
        newBuilder.ensureMutable();
        AesCmacKey.setParams((AesCmacKey) newBuilder.instance, params);
        return (AesCmacKey) newBuilder.build();
    }

    @Override
    public final MessageLite parseKey(ByteString byteString) {
        // The bytes are parsed as a key format, not as a key, and no extensions are used.
        return AesCmacKeyFormat.parseFrom(byteString, ExtensionRegistry.EMPTY_REGISTRY);
    }

    @Override
    public final void validateKey(MessageLite messageLite) throws GeneralSecurityException {
        AesCmacKeyFormat aesCmacKeyFormat = (AesCmacKeyFormat) messageLite;
        AesCmacValidator.validate(aesCmacKeyFormat.getParams());
        if (aesCmacKeyFormat.getKeySize() != 32) {
            throw new GeneralSecurityException("AesCmacKey size wrong, must be 32 bytes");
        }
    }
}
