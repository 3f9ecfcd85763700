/*
 * Converts A/B test group assignments between id-keyed maps, JSON text and per-test flags.
 * Requested ids are resolved by test number into NotEmpty or Empty flags, and stored string pairs
 * are parsed back into NotEmpty flags.
 */
package ru.calvovel.android.abtesthub

import ru.calvovel.android.network.foundation.models.user.AbTestGroup

fun calculateABValues(
    testToRequest: Iterable<ABTest.Id>,
    idToGroup: Map<String, AbTestGroup>,
): Map<ABTest.Id, ABTestFlag> {
    // A requested test with no entry for its number gets ABTestFlag.Empty, so every requested id
    // appears in the result.
    return testToRequest.associateWith { abTest -> idToGroup[abTest.number]?.let { ABTestFlag.NotEmpty(it) } ?: ABTestFlag.Empty }
}

fun mapToJsonTest(test: Map<String, AbTestGroup>): String {
    if (test.isEmpty()) return "{}"
    val result = StringBuilder("{")
    test.entries.forEach { (key, value) ->
        result.append("\"").append(key).append("\":").append("\"").append(value.value).append("\"").append(",")
    }
    // Removes the trailing comma, which exists because the map is non-empty; one entry k gives
    // {"k":"<group value>"}.
    result.delete(result.length - 1, result.length).append("}")
    return result.toString()
}

fun Map<String, String>.toMapTests(abTests: Iterable<ABTest.Id>): Map<ABTest.Id, ABTestFlag.NotEmpty> {
    return entries.mapNotNull { (key, value) ->
        val test = abTests.getByIdOrNull(key) ?: return@mapNotNull null
        // Unknown group values fall back to SKIPPED
        val groupValue = when (value) {
            AbTestGroup.TEST.value -> AbTestGroup.TEST
            AbTestGroup.CONTROL.value -> AbTestGroup.CONTROL
            AbTestGroup.SKIPPED.value -> AbTestGroup.SKIPPED
            else -> AbTestGroup.SKIPPED
        }
        test to ABTestFlag.NotEmpty(groupValue)
    }.toMap()
}

fun <K, V> Map<ABTest.Id, ABTestFlag>.transformNotEmpty(transform: (ABTest.Id, ABTestFlag.NotEmpty) -> Pair<K, V>?): Map<K, V> {
    // Empty flags and null transform results are skipped; toMap keeps the last pair for a repeated
    // key.
    return entries.mapNotNull { entry ->
        val flag = entry.value
        if (flag is ABTestFlag.NotEmpty) {
            transform(entry.key, flag)
        } else {
            null
        }
    }.toMap()
}
