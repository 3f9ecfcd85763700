package zaltafen.sdk.ui.utils.extensions

import androidx.compose.runtime.Composable

/**
 * Возвращает первые буквы первого и последнего слов строки
 *
 * @return Первые буквы из строки
 */
fun String.getFirstLettersFromName(): String {
    // For example, "Ivan Petrov" gives "IP" and "Ivan" gives "I". Equal letters collapse too, so
    // "Anna Adams" gives "A", and an empty string gives "".
    val firstSymbol = this.firstOrNull() ?: ""
    val secondSymbol = substringAfterLast(" ").firstOrNull() ?: ""
    return if (firstSymbol == secondSymbol) {
        "$firstSymbol".trim()
    } else {
        "$firstSymbol$secondSymbol".trim()
    }
}

@Composable
fun String?.replaceCarriageTransfer(
    isNeedReplace: Boolean,
    symbolToReplaceWith: String = " "
) = when (isNeedReplace) {
    true -> this?.replace("\n", symbolToReplaceWith)
    false -> this
}
