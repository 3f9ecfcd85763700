/*
 * Rebuilds a ModuleInstallStatusUpdate from a parcel in safe-parcel form: createFromParcel walks
 * the tagged fields up to the object's end, and newArray supplies the typed array that a
 * Parcelable creator must provide.
 */
package com.google.android.gms.common.moduleinstall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallStatusUpdateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Any field missing from the parcel keeps these defaults, which are zero for the ints and
        // null for the two byte counts.
        int sessionId = 0;
        int installState = 0;
        Long bytesDownloaded = null;
        Long totalBytes = null;
        int errorCode = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields may come in any order because the id in each header picks the target, so ids
            // 1 to 5 map to the constructor arguments in that order.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    sessionId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    installState = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    bytesDownloaded = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 4:
                    totalBytes = SafeParcelReader.readLongObject(parcel, header);
                    break;
                case 5:
                    errorCode = SafeParcelReader.readInt(parcel, header);
                    break;
                // Ids outside 1 to 5 are skipped, so the loop moves past fields it does not know
                // instead of failing.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ModuleInstallStatusUpdate(sessionId, installState, bytesDownloaded, totalBytes, errorCode);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ModuleInstallStatusUpdate[size];
    }
}
