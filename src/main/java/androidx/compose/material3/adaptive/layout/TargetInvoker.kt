package androidx.compose.material3.adaptive.layout

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.WindowInfo

import com.vk.id.internal.auth.AuthActivity

import kotlinx.coroutines.flow.MutableStateFlow

import kotlin.random.Random

import ru.calvovel.android.ralvano.presentation.add.AddPhoneNumberViewModel
import ru.calvovel.android.bonusannounce.presentation.faq.type.BonusFaqType
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.shared.homepage.ui.holders.dynamicswitchablearts.DynamicSwitchableTabsArtSliderBlockViewModel

/**
 * Each index casts target to one fixed type, so a target of another type throws ClassCastException
 * when invoked.
 */
class TargetInvoker(val target: Any, val index: Int) : () -> Any? {
  override operator fun invoke(): Any? {
    when(this.index) {
      0 -> return (target as ThreePaneScaffoldState).targetState
      1 -> return AuthActivity.b(target as AuthActivity)
      2 -> {
        // The update retries until no other writer has changed the value between the read and the
        // swap, so a concurrent update is never lost.
        val uiState: MutableStateFlow<AddPhoneNumberViewModel.UiState> = (target as AddPhoneNumberViewModel).mutableUiState
        // Atomically clears the error of the current state
        do {
          val old: AddPhoneNumberViewModel.UiState = uiState.value
        } while(!uiState.compareAndSet(old, old.copy(failure = null)))
        return Unit
      }
      3 -> {
        (target as Function1<BonusFaqType, Unit>)(BonusFaqType.HOW_TO_PAY_WITH_BONUSES)
        return Unit
      }
      4 -> return (target as WindowInfo).isWindowFocused
      5 -> {
        (target as DynamicSwitchableTabsArtSliderBlockViewModel).onRetryClick()
        return Unit
      }
      6 -> {
        val value: Boolean = (target as State<Boolean>).value
        return value
      }
      7 -> {
        (target as MutableState<Boolean>).value = false
        return Unit
      }
      // The random suffix gives a new key on each call, so two states made for the same list name
      // still differ.
      8 -> return mutableStateOf<Any?>((target as ComposeScreen.BooksList).listName + "_" + Random.Default.nextInt())
      else -> return (target as LazyListState).layoutInfo.visibleItemsInfo.lastOrNull()?.index
    }
  }
}
