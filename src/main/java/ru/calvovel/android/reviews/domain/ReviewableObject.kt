package ru.calvovel.android.reviews.domain

/**
 * Object that can receive reviews.
 *
 * Универсальный тип объекта, к которому можно привязать отзывы.
 */
sealed interface ReviewableObject {
    /**
     * Identifier of the reviewed object; its meaning depends on the implementing type.
     */
    val id: Long
}
