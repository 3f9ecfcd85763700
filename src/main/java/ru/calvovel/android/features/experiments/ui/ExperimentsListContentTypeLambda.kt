package ru.calvovel.android.features.experiments.ui

class ExperimentsListContentTypeLambda<T>(
    private val items: List<T>,
) : Function1<Int, Any?> {
    /**
     * An index outside items throws IndexOutOfBoundsException before null is returned.
     */
    override fun invoke(index: Int): Any? {
        // Every item has the same (null) content type; the lookup still checks the index.
        items[index]
        return null
    }
}
