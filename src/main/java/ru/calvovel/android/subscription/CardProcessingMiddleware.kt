/*
 * Specializes FragmentsMiddleware with the CardProcessing model as its type argument, adding
 * nothing else.
 */
package ru.calvovel.android.subscription

import ru.calvovel.android.core.FragmentsMiddleware
import ru.calvovel.android.subscription.data.models.CardProcessing

class CardProcessingMiddleware : FragmentsMiddleware<CardProcessing>()
