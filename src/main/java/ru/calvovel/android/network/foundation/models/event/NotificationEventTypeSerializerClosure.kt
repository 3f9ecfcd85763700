/*
 * Exposes one shared property reference that reads a NotificationEventType's string value, and
 * overrides get to read that value directly.
 */
package ru.calvovel.android.network.foundation.models.event

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to NotificationEventType.value, used by NotificationEventType.Serializer
class NotificationEventTypeSerializerClosure : PropertyReference1Impl(
  NotificationEventType::class.java,
  "value",
  "getValue()Ljava/lang/String;",
  0,
) {
  /**
   * Throws ClassCastException when given any other receiver type.
   */
  override fun get(receiver: Any?): Any? = (receiver as NotificationEventType).value

  companion object {
    @JvmField
    val instance = NotificationEventTypeSerializerClosure()
  }
}
