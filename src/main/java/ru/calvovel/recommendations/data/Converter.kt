package ru.calvovel.recommendations.data

class Converter(
    val converters: Map<Class<*>, Any>
) {
    // Picks the converter registered for the item's runtime class
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : Any, R> convert(item: T): R? {
        // Lookup uses the exact runtime class, so a subclass of a registered type finds no
        // converter; a wrong registered type also falls to the throw.
        val converter = converters[item::class.java] as? DataConverter<T, R>
            ?: throw NullPointerException("There is no converter for class ${item::class.java.name}")
        return converter.convert(item)
    }
}
