/*
 * Accessor that reads a DecodedUrlTypeDto's string value through Kotlin's property-reference
 * machinery.
 */
package ru.calvovel.android.network.foundation.models.url

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to DecodedUrlTypeDto.value, used by DecodedUrlTypeDto.Serializer
object DecodedUrlTypeDtoSerializerClosure : PropertyReference1Impl(DecodedUrlTypeDto::class.java,
    "value", "getValue()Ljava/lang/String;", 0) {
  /**
   * The receiver is cast unchecked, so any other receiver, including null, fails the cast.
   */
  override fun get(receiver: Any?): Any? = (receiver as DecodedUrlTypeDto).value
}
