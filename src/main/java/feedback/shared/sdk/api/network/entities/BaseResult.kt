/*
 * Declares the shape of an answer to one form field: type, id, scenarios, result and value arrays,
 * presence flag and setter.
 */
package feedback.shared.sdk.api.network.entities

abstract class BaseResult {
    /**
     * Starts as an empty array in every subclass.
     */
    var scenarios: Array<String> = arrayOf()
    abstract var type: FieldType
    abstract var fieldId: String
    abstract val results: Array<String>
    abstract val values: Array<String>
    abstract val isValuePresent: Boolean

    abstract fun setFieldValue(value: Any?)
}
