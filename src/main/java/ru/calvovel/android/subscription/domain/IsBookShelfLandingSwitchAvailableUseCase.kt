/*
 * Reports the bookshelf landing switch as unavailable: invoke always returns false.
 */
package ru.calvovel.android.subscription.domain

class IsBookShelfLandingSwitchAvailableUseCase {

    operator fun invoke(): Boolean {
        return false
    }
}
