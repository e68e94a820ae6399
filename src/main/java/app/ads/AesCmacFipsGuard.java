/*
 * Construction throws a GeneralSecurityException when ProtoHelper.isFipsCompliant(1) reports
 * false, so an instance exists only when that check passes.
 */
package app.ads;

import app.util.ProtoHelper;

import java.security.GeneralSecurityException;

public final class AesCmacFipsGuard implements FipsKeyGuard {
    public AesCmacFipsGuard() throws GeneralSecurityException {
        if (!ProtoHelper.isFipsCompliant(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        }
    }
}
