/*
 * Holds display text that becomes a String only inside composition, taken from a literal, a string
 * resource, or a resource formatted with arguments.
 */
package ru.calvovel.android.design.compose.components.models

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.res.stringResource

@Stable
interface TextUi {

    @Composable
    fun getText(): String

    data class DynamicTextUi(val text: String) : TextUi {
        @Composable
        override fun getText(): String = text
    }

    data class ResourceTextUi(@StringRes val resId: Int) : TextUi {
        @Composable
        override fun getText(): String = stringResource(id = resId)
    }

    /**
     * The list is spread as vararg format arguments, so its order must match the placeholders. For
     * example, listOf(3, "x") fills %1$d and %2$s.
     */
    data class ResourceTextWithArg(@StringRes val resId: Int, val arg: List<Any>) : TextUi {
        @Composable
        override fun getText(): String = stringResource(id = resId, formatArgs = *arg.toTypedArray())
    }

}
