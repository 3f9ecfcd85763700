/*
 * Keeps Android input views from echoing state back into themselves, and debounces text edits and
 * clicks through coroutine flows. Each debounced factory creates its own flow and hands it to
 * observe with the lifecycle owner and the STARTED state. It then returns a listener that only
 * pushes values into that flow.
 */
package ru.calvovel.android.commons.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import ru.calvovel.android.core.extentions.observe

@Deprecated(
    "Уйти от цикличного ввода в андроид вьюхах",
    ReplaceWith(".syncWithState(text)", "ru.calvovel.android.commons.utils")
)
/**
 * Skipping setText when the text already matches avoids firing text watchers and resetting the
 * cursor; a null field counts as an empty string.
 */
fun EditText.compareAndSet(text: String?) {
    if ((this.text?.toString() ?: "") != text) {
        setText(text)
    }
}

fun debouncedAfterTextChangedWatcher(
    lifecycleOwner: LifecycleOwner,
    timeoutMillis: Long = 300,
    block: (String) -> Unit,
): TextWatcher {
    // The null start keeps block silent until the first edit, and a state flow emits nothing when
    // set to a value equal to its current one.
    val input = MutableStateFlow<String?>(null)

    val collector = object : FlowCollector<String> {
        override suspend fun emit(value: String) {
            block(value)
        }
    }

    // Example: typing "a" then "ab" within 300 ms delivers only "ab", once timeoutMillis has
    // passed without another edit.
    input.filterNotNull()
        .debounce(timeoutMillis)
        .observe(lifecycleOwner, Lifecycle.State.STARTED, collector)

    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            input.value = s?.toString()
        }
    }

    return watcher
}

/**
 * Создаёт [View.OnClickListener], который игнорирует частые нажатия.
 *
 * @param action метод, который выполнится при клике.
 */
fun debouncedClickListener(
    lifecycleOwner: LifecycleOwner,
    timeoutMillis: Long = 200,
    action: () -> Unit,
): View.OnClickListener {

    // One buffer slot with DROP_OLDEST lets tryEmit succeed on every tap; with debounce, taps 100
    // ms apart run action once, 200 ms after the last tap.
    val eventsFlow = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    eventsFlow
        .debounce(timeoutMillis)
        .observe(
            lifecycleOwner,
            Lifecycle.State.STARTED,
            FlowCollector { action() },
        )

    val onClickListener = View.OnClickListener { eventsFlow.tryEmit(Unit) }

    return onClickListener
}

/**
 * Example: a field showing "abc" given newText "abd" keeps "abc", an empty field takes "abd", and
 * a null or "" newText clears the field.
 */
fun EditText.syncWithState(newText: String?) {
    // Only replaces the text when the field has none or the new text is empty
    if (!this.text.isNullOrEmpty() && !newText.isNullOrEmpty()) {
        return
    }
    setText(newText)
}

fun CheckBox.compareAndSet(isChecked: Boolean) {
    if (this.isChecked != isChecked) {
        this.setChecked(isChecked)
    }
}
