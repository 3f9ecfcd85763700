/*
 * Converts one segment of a split position string. Index 0 with fromStart gives "6!" for "3", and
 * other non-last segments are doubled. The last segment, at splitStartSize - 1, goes through
 * ReaderPresenter.getTextNodePath.
 */
package ru.calvovel.android.reader.ui.presenters

class ReaderPresenterCompanionWrapFb3PositionToEpubClosure(
    private val fromStart: Boolean,
    private val splitStartSize: Int
) : (Int, String) -> String {

    override operator fun invoke(index: Int, s: String): String =
        when {
            index == 0 && fromStart -> "${s.toInt() * 2}!"
            index != splitStartSize - 1 -> (s.toInt() * 2).toString()
            // For "5.12" this yields getTextNodePath("5") followed by ":12"; any further dot parts
            // are dropped.
            s.contains(".") ->
                s.split('.')
                    .let { splitPosition ->
                        "${ReaderPresenter.getTextNodePath(splitPosition.first())}:${splitPosition[1]}"
                    }
            else -> ReaderPresenter.getTextNodePath(s)
        }
}
