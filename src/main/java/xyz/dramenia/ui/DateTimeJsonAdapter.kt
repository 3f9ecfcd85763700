package xyz.dramenia.ui

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import org.joda.time.DateTime

/**
 * Gson adapter that stores DateTime as its default string form and parses it back.
 */
public class DateTimeJsonAdapter : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
  override fun deserialize(
    json: JsonElement,
    type: Type?,
    context: JsonDeserializationContext?
  ): DateTime {
    // Throws if the element is not a primitive string.
    return DateTime(json.asString)
  }

  override fun serialize(src: DateTime, type: Type?, context: JsonSerializationContext?): JsonElement {
    return JsonPrimitive(src.toString())
  }
}
