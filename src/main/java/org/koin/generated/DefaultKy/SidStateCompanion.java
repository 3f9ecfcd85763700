/*
 * Serializer accessor for SidState that returns the shared ELKRootSerializer.INSTANCE instead of
 * building one.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/** @noinspection unused*/
public final class SidStateCompanion {
	@NotNull
	public final KSerializer<SidState> serializer() {
		return ELKRootSerializer.INSTANCE;
	}
}
