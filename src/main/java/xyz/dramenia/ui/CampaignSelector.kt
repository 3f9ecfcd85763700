/*
 * Picks one campaign to start by checking each campaign's trigger conditions against the supplied
 * event attributes, trying campaigns in ascending priority order and returning the first that
 * passes. Conditions with the LIST rule are not judged locally; they go to the network provider
 * only after every other condition has passed, so the server is asked only about
 * otherwise-eligible campaigns.
 */
package xyz.dramenia.ui

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import feedback.shared.sdk.api.network.entities.AttributeRule
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.TargetingAttribute
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.comparisons.compareValues

internal class CampaignSelector @AssistedInject constructor(
    @Assisted private val campaigns: List<Campaign>,
    @Assisted private val feedbackAttributes: EventAttributes,
    private val networkApi: ContextProvider.NetworkProvider,
    private val logEvents: EventLogger
) {
    /**
     * Returns null when no campaign qualifies, and suspends while waiting on the server check for
     * LIST conditions.
     */
    suspend fun selectCampaign(): Campaign? {
        var result: Campaign? = null
        val values = feedbackAttributes.attributes
        // The sort is stable, so campaigns with equal priority keep their input order.
        for (campaign in campaigns.sortedWith(PriorityComparator())) {
            val trigger = campaign.campaignInfo.targeting.trigger
            val conditions = trigger?.attributes ?: listOf()
            val triggerValue = trigger?.value ?: ""

            // A campaign needing more attributes than were supplied cannot have all its names
            // present, so it is skipped without further checks.
            if (conditions.size > values.size) {
                continue
            }
            // Because of the skip above, reaching here with no values means the campaign has no
            // conditions either, and a campaign without conditions is taken at once.
            if (values.isEmpty() || conditions.isEmpty()) {
                result = campaign
                break
            }
            // Every condition name must be present as a key; a key mapped to null still counts as
            // present here.
            if (!conditions.any { values.containsKey(it.attributeName).not() }) {
                if (!conditions.filter { it.rule != AttributeRule.LIST }
                        .any { matches(it, values).not() }) {
                    // LIST attributes are checked by the server
                    val listConditions = conditions.filter { it.rule == AttributeRule.LIST }
                    if (listConditions.isNotEmpty()) {
                        val request = listConditions.map { Pair(it.attributeName, values[it.attributeName].toString()) }
                        try {
                            val requestResult = networkApi.checkAttributes(campaign.campaignId, request)
                            // A rejection or a failed call only logs and moves on to the next
                            // campaign, so a lower-priority campaign can still be chosen.
                            if (requestResult.checkAttributes) {
                                result = campaign
                                break
                            } else if (requestResult.attributes.isEmpty()) {
                                logEvents.log(LogMessage.CAMPAIGN_START_ATTRIBUTES_NOT_VALID, triggerValue)
                            } else {
                                logEvents.log(LogMessage.CAMPAIGN_START_BAD_ATTRIBUTES_INFO, triggerValue, requestResult.attributes.toString())
                            }
                        } catch (e: Exception) {
                            logEvents.log(LogMessage.CAMPAIGN_START_ATTRIBUTES_NOT_VALID, triggerValue)
                        }
                    } else {
                        result = campaign
                        break
                    }
                }
            }
        }
        result?.let { logEvents.log(LogMessage.CAMPAIGN_CANDIDATE_SELECTED, it.campaignId.toString()) }
            ?: logEvents.log(LogMessage.CAMPAIGN_CANDIDATE_NOT_SELECTED)
        return result
    }

    /**
     * Checks one non-LIST condition against the supplied values; any exception, such as a failed
     * date parse or number conversion, yields false instead of propagating.
     */
    private fun matches(targetingAttribute: TargetingAttribute, values: Map<String, Any?>): Boolean {
        return try {
            when (targetingAttribute.rule) {
                AttributeRule.EQUAL -> {
                    // A missing or null value never matches; otherwise both sides are compared as
                    // strings, so an Int 5 matches the text 5.
                    val v = values[targetingAttribute.attributeName] ?: return false
                    targetingAttribute.value == v.toString()
                }
                // Only String values can match, by substring containment.
                AttributeRule.CONTAIN -> {
                    values[targetingAttribute.attributeName] is String &&
                            (values[targetingAttribute.attributeName] as String).contains(targetingAttribute.value.toString())
                }
                // Each bound is optional and inclusive, and a missing bound passes; with bounds 10
                // and 20, a value of 12 gives 10.0 <= 12.0 and 20.0 >= 12.0, so it matches, while
                // a null value fails any side that has a bound.
                AttributeRule.NUMBER_RANGE -> {
                    val tv = values[targetingAttribute.attributeName]
                    (targetingAttribute.valueFrom?.let {
                        it.toDouble() <= numberOrDefault(tv ?: return@let false, Double.MIN_VALUE)
                    } ?: true) &&
                            (targetingAttribute.valueTo?.let {
                                it.toDouble() >= numberOrDefault(tv ?: return@let false, Double.MAX_VALUE)
                            } ?: true)
                }
                AttributeRule.DATE_RANGE -> {
                    // Bounds are parsed as yyyy-MM-dd and compared inclusively against a Date
                    // value; a non-Date value is replaced by the latest possible date for the
                    // lower check and by the epoch for the upper check.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    (targetingAttribute.valueFrom?.let {
                        val lower = sdf.parse(it) ?: throw Exception("Bad string data")
                        val target =
                            (values[targetingAttribute.attributeName] ?: return@let false) as? Date
                                ?: Date(Long.MAX_VALUE)
                        lower.before(target) || lower == target
                    } ?: true) &&
                            (targetingAttribute.valueTo?.let {
                                val higher = sdf.parse(it) ?: throw Exception("Bad string data")
                                val target =
                                    (values[targetingAttribute.attributeName] ?: return@let false) as? Date
                                        ?: Date(0)
                                higher.after(target) || higher == target
                            } ?: true)
                }
                // Never reached from selectCampaign, which filters LIST conditions out before
                // calling this.
                AttributeRule.LIST -> false
            }
        } catch (e: Exception) {
            false
        }
    }

    // Only Float, Double, Int and Long count as numbers; any other value falls back to the given bound
    private fun numberOrDefault(value: Any, default: Double): Double = when (value) {
        is Float -> value.toDouble()
        is Double -> value
        is Int -> value.toDouble()
        is Long -> value.toDouble()
        else -> default
    }

    /**
     * Orders by priority alone, smallest value first.
     */
    internal class PriorityComparator : Comparator<Campaign> {

        override fun compare(o1: Campaign, o2: Campaign): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }
}
