/*
 * Turns a source into one analytics pair: Push goes under source_external, any other source under
 * source_internal, with nameParam as the value.
 */
@file:JvmName("AbonnementLandingEventKt")

package ru.calvovel.android.analytic.manager.events

import ru.calvovel.android.core.models.analytic.SourceInternal

fun SourceInternal.getAsParam(): Pair<String, String> {
    return if (this == SourceInternal.Push) "source_external" to nameParam
    else "source_internal" to nameParam
}
