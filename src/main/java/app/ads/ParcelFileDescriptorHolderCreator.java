/*
 * Rebuilds a ParcelFileDescriptorHolder from a SafeParcel-encoded Parcel. It reads field 2 as a
 * ParcelFileDescriptor and skips every other field; newArray supplies typed arrays.
 */
package app.ads;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import safeparcel.SafeParcelReader;

public final class ParcelFileDescriptorHolderCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = parcel.readInt();
            // The cast to char keeps the low 16 bits of the header, which are the field number; if
            // field 2 is absent, the holder gets null.
            if ((char) readHeader != 2) {
                SafeParcelReader.skipUnknownField(parcel, readHeader);
            } else {
                parcelFileDescriptor = SafeParcelReader.createParcelable(parcel, readHeader, ParcelFileDescriptor.CREATOR);
            }
        }
        // Fails unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ParcelFileDescriptorHolder(parcelFileDescriptor);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelFileDescriptorHolder[i];
    }
}
