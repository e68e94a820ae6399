/*
 * Rebuilds a GoogleSignInAccount from its safe-parcel encoding. Validating the header first gives
 * the end position. Each field then starts with an int header whose id picks the value to read,
 * and unknown ids are skipped. The loop stops at the end position, which ensureAtEnd checks.
 * Fields never seen keep their defaults: null, or 0 for the expiration time and version code.
 */
package auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList scopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTime = 0L;
        int versionCode = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits as the field id while the full header is still
            // passed to each read; header 0x00040002, for example, selects id 2, the account id.
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    idToken = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    email = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    displayName = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    photoUrl = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.readString(parcel, header);
                    break;
                case '\b':
                    expirationTime = ParcelReader.readLong(parcel, header);
                    break;
                case '\t':
                    obfuscatedIdentifier = ParcelReader.readString(parcel, header);
                    break;
                // A size of 0 leaves scopes null rather than an empty list. Otherwise the list is
                // read and the position is set to the field start plus its size, so the next field
                // is read from the right place however much the list reader consumed.
                case '\n': {
                    int size = ParcelReader.readSize(parcel, header);
                    int position = parcel.dataPosition();
                    if (size == 0) {
                        scopes = null;
                        break;
                    }
                    scopes = parcel.createTypedArrayList(Scope.CREATOR);
                    parcel.setDataPosition(position + size);
                    break;
                }
                case 11:
                    givenName = ParcelReader.readString(parcel, header);
                    break;
                case '\f':
                    familyName = ParcelReader.readString(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }

        ParcelReader.ensureAtEnd(parcel, end);

        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTime, obfuscatedIdentifier, scopes, givenName, familyName);
    }

    /**
     * The array is typed as GoogleSignInAccount so callers can cast it to that element type.
     */
    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }

}
