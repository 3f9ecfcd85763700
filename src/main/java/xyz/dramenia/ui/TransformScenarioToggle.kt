/*
 * Adds a transform scenario id to the holder's list when checked is true, skipping ids already
 * present, and removes it when checked is false, so toggling never adds duplicates.
 */
package xyz.dramenia.ui

class TransformScenarioToggle(
    val baseField: BaseField
) : (Boolean, String) -> Unit {

    override fun invoke(checked: Boolean, transformScenarioId: String) {
        if (checked) {
            if (!baseField.holder.transformScenarioIds.contains(transformScenarioId)) {
                baseField.holder.transformScenarioIds.add(transformScenarioId)
            }
        } else if (!checked) {
            baseField.holder.transformScenarioIds.remove(transformScenarioId)
        }
    }
}
