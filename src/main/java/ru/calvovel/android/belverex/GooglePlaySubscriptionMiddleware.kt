/*
 * FragmentsMiddleware with Unit as its type argument, registered by belverexModule as a single.
 */
package ru.calvovel.android.belverex

import ru.calvovel.android.core.FragmentsMiddleware

class GooglePlaySubscriptionMiddleware : FragmentsMiddleware<Unit>()
