package ru.calvovel.android.user.mybooks.presentation.observer.strategy

import ru.calvovel.android.user.mybooks.presentation.observer.UpdateEvent
import kotlin.reflect.KClass

/**
 * Generic deduplication strategy for UpdateEvent optimization.
 *
 * Supports two modes of operation:
 * 1. Class-only mode: When keySelector is null, only one event of this class is kept
 * 2. Grouped mode: When keySelector is provided, events are grouped by key and deduplicated within each group
 *
 * Example use case:
 * - Class-only: FullRefresh - keep only the last event regardless of content
 *
 * @param eventClass The specific event type this strategy handles
 * @param keySelector Optional function to extract grouping key from event. If null, only class-based deduplication is applied.
 */
open class DeduplicationStrategy<T : UpdateEvent>(
    private val eventClass: KClass<T>,
    private val keySelector: ((T) -> Any)? = null,
    private val prioritySelector: ((T) -> DeduplicationPriority?)? = null,
    private val mergeFunction: ((List<T>) -> T)? = null
) : EventOptimizationStrategy {

    /**
     * Matching events are pulled out and reduced, then appended after all other events; the
     * relative order of non-matching events is kept, but the kept event moves to the end of the
     * result.
     */
    override fun optimize(events: List<UpdateEvent>): List<UpdateEvent> {
        // The cast is unchecked but holds, because filterIsInstance on eventClass.java keeps only
        // instances of T.
        val targetEvents = events.filterIsInstance(eventClass.java) as List<T>
        val otherEvents = events.filter { !eventClass.isInstance(it) }

        // Grouped mode yields one event per distinct key; an empty input gives no groups and
        // therefore no output.
        val deduplicatedEvents = keySelector?.let { selector ->
            // Grouped mode: deduplicate within each key group
            targetEvents.groupBy { selector(it) }.map { (_, eventsInGroup) ->
                selectEvent(eventsInGroup)
            }
        } ?: run {
            // Class-only mode: keep only one event per event class
            if (targetEvents.isNotEmpty()) {
                listOf(selectEvent(targetEvents))
            } else {
                // Skipping selectEvent here means mergeFunction is never called with an empty
                // list.
                emptyList()
            }
        }

        // A null from selectEvent drops that group entirely instead of passing it through.
        return otherEvents + deduplicatedEvents.filterNotNull()
    }

    /**
     * When priorities tie, maxWithOrNull keeps the first maximum. Example: priorities 3, 5, 5
     * select the second event.
     */
    fun selectEvent(events: List<T>): T? {
        // A custom merge function takes precedence over any other selection.
        return if (mergeFunction != null) {
            mergeFunction(events)
        } else if (prioritySelector != null) {
            // Selects the event with the highest priority, falling back to the last event.
            events.maxWithOrNull(compareBy<T> { prioritySelector(it) })
                ?: events.lastOrNull()
        } else {
            // Simply keeps the last event of this type.
            events.lastOrNull()
        }
    }
}
