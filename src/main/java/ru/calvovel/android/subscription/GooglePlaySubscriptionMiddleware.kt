/*
 * Binds FragmentsMiddleware to Unit and declares no members of its own.
 */
package ru.calvovel.android.subscription

import ru.calvovel.android.core.FragmentsMiddleware

class GooglePlaySubscriptionMiddleware : FragmentsMiddleware<Unit>()
