/*
 * Supplies a kotlinx.serialization serializer for the SIDErrorTypes enum, built from all of its
 * values() under its fully qualified serial name; each invoke creates a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.koin.generated.DefaultKy

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

object SIDErrorTypesSerializer : () -> KSerializer<sid.sdk.global.models.SIDErrorTypes> {
  override fun invoke(): KSerializer<sid.sdk.global.models.SIDErrorTypes> =
      createSimpleEnumSerializer(
          serialName = "sid.sdk.global.models.SIDErrorTypes",
          values = sid.sdk.global.models.SIDErrorTypes.values(),
      )
}
