/*
 * FragmentsMiddleware typed on CardProcessing, registered by belverexModule as a single.
 */
package ru.calvovel.android.belverex

import ru.calvovel.android.core.FragmentsMiddleware
import ru.calvovel.android.core.models.subscription.CardProcessing

class CardProcessingMiddleware : FragmentsMiddleware<CardProcessing>()
