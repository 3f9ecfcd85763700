/*
 * Public interface of the client that TrustedTime.createClient yields, which zzc builds as a zzbm.
 * Callers can read the latest TimeSignal, or the current time as an Instant or as Unix epoch
 * milliseconds, and each of these may be null. They can also add or remove listeners for new
 * signals and call dispose, which returns a Task.
 */
package com.google.android.gms.time;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.time.trustedtime.OnNewTimeSignalAvailableListener;
import com.google.android.gms.time.trustedtime.TimeSignal;

import java.time.Instant;

public interface TrustedTimeClient {
	@NonNull
	Task<Void> dispose();

	@Nullable
	TimeSignal getLatestTimeSignal();

	/**
	 * Limited to API 26 because java.time.Instant is available only from that level.
	 */
	@Nullable
	@RequiresApi(api = 26)
	Instant computeCurrentInstant();

	void addTimeSignalListener(@NonNull OnNewTimeSignalAvailableListener onNewTimeSignalAvailableListener);

	void removeTimeSignalListener(@NonNull OnNewTimeSignalAvailableListener onNewTimeSignalAvailableListener);

	@Nullable
	Long computeCurrentUnixEpochMillis();
}
