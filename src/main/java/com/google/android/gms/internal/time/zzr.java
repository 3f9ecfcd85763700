/*
 * Rebuilds a zzq from a SafeParcelable-encoded Parcel. createFromParcel reads the object header to
 * find where the object ends, then loops over field headers and dispatches on each field id. Ids 1
 * to 3 are nested parcelables read with their own CREATORs, ids 4 and 5 are typed lists of zzm,
 * and any other id is skipped. The five collected values then go to the zzq constructor.
 */
package com.google.android.gms.internal.time;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class zzr implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
		// A field missing from the parcel keeps its null and reaches zzq as null.
		zzg sourceInfo = null;
		zzi sourceConfig = null;
		zzo syncConfig = null;
		ArrayList<zzm> firstList = null;
		ArrayList<zzm> secondList = null;
		while (parcel.dataPosition() < validateObjectHeader) {
			int readHeader = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(readHeader)) {
				case 1:
					sourceInfo = SafeParcelReader.createParcelable(parcel, readHeader, zzg.CREATOR);
					break;
				case 2:
					sourceConfig = SafeParcelReader.createParcelable(parcel, readHeader, zzi.CREATOR);
					break;
				case 3:
					syncConfig = SafeParcelReader.createParcelable(parcel, readHeader, zzo.CREATOR);
					break;
				case 4:
					firstList = SafeParcelReader.createTypedList(parcel, readHeader, zzm.CREATOR);
					break;
				case 5:
					secondList = SafeParcelReader.createTypedList(parcel, readHeader, zzm.CREATOR);
					break;
				default:
					// Skipping unknown ids lets a parcel with extra fields still be read.
					SafeParcelReader.skipUnknownField(parcel, readHeader);
					break;
			}
		}
		// Throws if reading ended anywhere other than the end position taken from the header.
		SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
		return new zzq(sourceInfo, sourceConfig, syncConfig, firstList, secondList);
	}

	@Override
	public final Object[] newArray(int i) {
		return new zzq[i];
	}
}
