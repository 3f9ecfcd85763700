/*
 * Draws one check button per option of the current question and reports the selection to
 * resultCallback after every click. The selection is a snapshot list that lives as long as
 * resultCallback stays the same. A ListUpdater over that list is registered with the handler under
 * the question title.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember

@Composable
@Suppress("FunctionNaming")
fun FeedbackCheckComponent(resultCallback: (List<CheckOption>) -> Unit) {
    val question = ThemeLocals.themeLocal.current

    val onResult = remember(resultCallback) { { list: List<CheckOption> -> resultCallback(list) } }

    val stateProvider = CompositionLocals2.LocalStateProvider.current
    val dataList = remember(resultCallback) { mutableStateListOf<CheckOption>() }
    val listResult = remember(resultCallback) { ListUpdater(dataList, onResult) }

    stateProvider.handle(question.title, listResult)

    val onCheckItemClick = remember(resultCallback) {
        { option: CheckOption ->

            if (dataList.contains(option)) {
                dataList.remove(option)
            } else {
                // Picking an exclusive option clears every other choice, and picking a normal one
                // drops the exclusive ones. For example, with exclusive X chosen, clicking A
                // leaves [A].
                if (option.exclusive) {
                    dataList.clear()
                } else {
                    dataList.removeAll(dataList.filter { it.exclusive })
                }
                dataList.add(option)
            }

            onResult(dataList)
        }
    }

    question.options.forEach {
        FeedbackCheckItemButton(isSelect = dataList.contains(it), option = it, onClick = onCheckItemClick)
    }
}
