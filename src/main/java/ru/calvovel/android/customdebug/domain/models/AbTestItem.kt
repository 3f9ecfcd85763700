/*
 * Holds one A/B test row with its checked state and an optional current value; the secondary
 * constructor derives the title from the test.
 */
package ru.calvovel.android.customdebug.domain.models

import ru.calvovel.android.abtesthub.ABTest
import ru.calvovel.android.abtesthub.ABTest.Id
import ru.calvovel.android.abtesthub.ABTestValue

data class AbTestItem(
    val id: Id,
    val title: String,
    val isChecked: Boolean,
    val currentValue: ABTestValue? = null
){
    /**
     * Joins the id's number and the test's name with a space, so number 42 and name Promo give the
     * title "42 Promo".
     */
    constructor(abTestId: Id, abTest: ABTest, isChecked: Boolean, currentValue: ABTestValue?): this(
        id = abTestId,
        title = "${abTestId.number} ${abTest.name}",
        isChecked = isChecked,
        currentValue = currentValue,
    )
}
