package selectorlambdas

import ru.calvovel.android.commons.baseui.adapter.DelegateAdapterItem

/**
 * Key selectors of lazy lists; [id] picks which one.
 * 8: the languages list (LanguagesLazyColumn), keyed by each DelegateAdapterItem's stable id().
 */
class KeySelectorLambda(private val id: Int) : (Any) -> Any {
    override fun invoke(item: Any): Any = when (id) {
        8 -> (item as DelegateAdapterItem).id()
        else -> throw IllegalArgumentException("Unknown key selector $id")
    }
}
