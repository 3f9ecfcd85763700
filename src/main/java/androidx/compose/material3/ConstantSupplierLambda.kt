package androidx.compose.material3

import kotlinx.serialization.json.JsonObject

/**
 * No-argument functions of several callers sharing one class; [index] selects the body: the zero
 * scroll position of a semantics axis range, the JsonObject descriptor that the JsonElement
 * descriptor defers to, and the empty click handlers of previews.
 */
class ConstantSupplierLambda(@JvmField val index: Int) : () -> Any? {

    override fun invoke(): Any? = when (index) {
        0 -> 0f
        6 -> JsonObject.serializer().descriptor
        // 12, 13 and 14: preview callbacks that do nothing.
        else -> Unit
    }
}
