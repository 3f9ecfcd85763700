/*
 * Specializes FragmentsMiddleware with Unit as its type argument, adding no members.
 */
package ru.calvovel.android.subscription

import ru.calvovel.android.core.FragmentsMiddleware

class BuyByBalanceMiddleware : FragmentsMiddleware<Unit>()
