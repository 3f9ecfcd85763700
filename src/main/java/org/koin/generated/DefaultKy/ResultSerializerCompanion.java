/*
 * Serializer accessor for OffersResponse that returns the shared OffersSerializer.INSTANCE instead
 * of building a serializer.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/** @noinspection unused*/
public final class ResultSerializerCompanion {
	@NotNull
	public final KSerializer<OffersResponse> serializer() {
		return OffersSerializer.INSTANCE;
	}
}
