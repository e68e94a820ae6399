/*
 * Parcelable that pairs an int code with a byte array. It is written in safe-parcel form: a header
 * is opened, field 1 holds the code and field 2 the bytes, and then the header is finished.
 * Instances are read back through ParcelableBlobCreator.
 */
package app.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBlob extends safeparcel.BaseSafeParcelable {
    public static final Parcelable.Creator<ParcelableBlob> CREATOR = new ParcelableBlobCreator();
    public final int code;
    public final byte[] data;

    public ParcelableBlob(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int code = this.code;
        // The value returned by beginHeader must be passed to finishHeader to close the header.
        int o = common.CommonUtil.beginHeader(parcel, 20293);
        common.CommonUtil.writeInt(parcel, 1, code);
        common.CommonUtil.writeByteArray(parcel, 2, this.data);
        common.CommonUtil.finishHeader(parcel, o);
    }
}
