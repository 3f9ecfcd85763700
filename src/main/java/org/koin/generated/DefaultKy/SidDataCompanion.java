/*
 * Serializer accessor for ExchangeTokenResponse that returns the shared
 * ExchangeTokenResponseSerializer.INSTANCE instead of building one.
 */
package org.koin.generated.DefaultKy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

/** @noinspection unused*/
public final class SidDataCompanion {
	@NotNull
	public final KSerializer<ExchangeTokenResponse> serializer() {
		return ExchangeTokenResponseSerializer.INSTANCE;
	}
}
