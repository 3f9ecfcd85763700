package ru.ixrenia.pub.sdk

import java.util.Date

/**
 * Класс, описывающий пользовательские атрибуты для опросов.
 */
public class UxFbAttributes {

    /**
     * Keyed by attribute name, so adding the same name again replaces the earlier value, even when
     * the new value has another type.
     */
    private val values: MutableMap<String, Any> = mutableMapOf()

    /**
     * Добавляет атрибут с типом данных `Double`
     *
     * @param attributeName имя атрибута
     * @param value значение атрибута
     */
    public fun addValue(attributeName: String, value: Double): UxFbAttributes {
        values[attributeName] = value
        // Returns the same instance so calls can be chained; the other overloads follow the same
        // rule.
        return this@UxFbAttributes
    }

    /**
     * Добавляет атрибут с типом данных `Float`
     *
     * @param attributeName имя атрибута
     * @param value значение атрибута
     */
    public fun addValue(attributeName: String, value: Float): UxFbAttributes {
        values[attributeName] = value
        return this@UxFbAttributes
    }

    /**
     * Добавляет атрибут с типом данных `Int`
     *
     * @param attributeName имя атрибута
     * @param value значение атрибута
     */
    public fun addValue(attributeName: String, value: Int): UxFbAttributes {
        values[attributeName] = value
        return this@UxFbAttributes
    }

    /**
     * Добавляет атрибут с типом данных `String`
     *
     * @param attributeName имя атрибута
     * @param value значение атрибута
     */
    public fun addValue(attributeName: String, value: String): UxFbAttributes {
        values[attributeName] = value
        return this@UxFbAttributes
    }

    /**
     * Добавляет атрибут с типом данных `Date`
     *
     * @param attributeName имя атрибута
     * @param value значение атрибута
     */
    public fun addValue(attributeName: String, value: Date): UxFbAttributes {
        values[attributeName] = value
        return this@UxFbAttributes
    }

    /**
     * Добавляет атрибут с типом данных `Boolean`
     *
     * @param attributeName имя атрибута
     * @param value значение атрибута
     */
    public fun addValue(attributeName: String, value: Boolean): UxFbAttributes {
        values[attributeName] = value
        return this@UxFbAttributes
    }

    /**
     * Hands out the live backing map rather than a copy, so later addValue calls show up in a map
     * that was already returned.
     */
    @JvmName("getValuesMap")
    internal fun getValuesMap(): Map<String, Any> {
        return values
    }

}
