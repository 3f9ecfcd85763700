/*
 * Lets the host answer shouldNotShowReadBySubscription for each book.
 */
package ru.calvovel.android.slider

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

interface SliderDependencyProvider {
    fun shouldNotShowReadBySubscription(bookMainInfo: BookInfoDomain): Boolean
}
