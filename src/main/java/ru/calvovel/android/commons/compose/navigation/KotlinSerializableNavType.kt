package ru.calvovel.android.commons.compose.navigation

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * Создает навигационный тип для Navigation Component, который позволяет передавать объекты, сериализуемые с помощью kotlinx.serialization.
 * Поддерживает передачу объектов в Navigation Component
 * @param <T> Тип сериализуемого объекта.
 * @param kSerializer Сериализатор объекта, используемый для преобразования между объектом и его строковым представлением в JSON.
 */
public class KotlinSerializableNavType<T : Any>(
    private val kSerializer: KSerializer<T>, override val isNullableAllowed: Boolean,
) : NavType<T>(isNullableAllowed) {

    /**
     * Возвращает объект типа [T], сериализованный в строку JSON по ключу [key] из [Bundle].
     *
     */
    override fun get(bundle: Bundle, key: String): T? {
        // A missing key yields null instead of an error; a present but malformed JSON string
        // throws from parseValue.
        return bundle.getString(key)?.let { parseValue(it) }
    }

    /**
     * Преобразует строковое значение в объект типа T.
     * @param value: JSON строка, представляющая объект
     */
    override fun parseValue(value: String): T {
        // Uses the default Json configuration, so unknown keys in the string cause decoding to
        // fail.
        return Json.decodeFromString(kSerializer, value)
    }

    /**
     * Cериализует объект.
     * Сохраняет переданный объект в [bundle] по ключу [key].
     * Метод записывает значение как строку в формате JSON.
     *
     * @param bundle: Bundle Navigation Component
     * @param key : используется для хранения сериализованного состояния
     * @param value : объект, который будет сериализован и сохранен в bundle.
     */
    override fun put(bundle: Bundle, key: String, value: T) {
        // The value is stored as a JSON string, so get must read it back with the same serializer.
        bundle.putString(key, serializeAsValue(value))
    }

    /**
     * @param value of generic type
     * @return JSON string
     */
    override fun serializeAsValue(value: T): String {
        // Must produce exactly the format parseValue accepts, since put and get round-trip through
        // it.
        return Json.encodeToString(kSerializer, value)
    }
}
