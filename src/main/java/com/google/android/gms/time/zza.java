/*
 * An unchecked exception that carries only a message.
 */
package com.google.android.gms.time;

public final class zza extends RuntimeException {
	public zza(String str) {
		super(str);
	}
}
