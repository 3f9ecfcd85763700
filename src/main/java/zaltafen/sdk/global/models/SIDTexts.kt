/*
 * Holds three optional error strings and merges replacements into them, with a null replacement
 * keeping the stored string.
 */
package zaltafen.sdk.global.models

data class SIDTexts(
    val titleError: String? = null,
    val descriptionError: String? = null,
    val buttonError: String? = null
) {
    // Null arguments keep the current values.
    fun copyNotNull(
        newTitleError: String? = this.titleError,
        newDescriptionError: String? = this.descriptionError,
        newButtonError: String? = this.buttonError
    ): SIDTexts {
        // Example: a stored titleError "A" with a null newTitleError fails the equality test, and
        // copy keeps "A" in a new, equal instance.
        return if (
            newTitleError == this.titleError &&
            newDescriptionError == this.descriptionError &&
            newButtonError == this.buttonError
        ) this
        else copy(
            titleError = newTitleError ?: this.titleError,
            descriptionError = newDescriptionError ?: this.descriptionError,
            buttonError = newButtonError ?: this.buttonError
        )
    }
}
