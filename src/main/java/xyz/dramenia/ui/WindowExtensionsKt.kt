package xyz.dramenia.ui

import android.app.Dialog
import android.os.Build
import android.view.WindowManager
import androidx.activity.ViewTreeOnBackPressedDispatcherOwner
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.savedstate.ViewTreeSavedStateRegistryOwner

/**
 * Установить на window смену высоты при активации клавиатуры
 */
internal fun Dialog.configureSoftInput() {
   val dialogWindow = this.window ?: return
   // On R and above the padding is set by hand from the IME insets; older versions fall back to
   // adjust-resize.
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      ViewCompat.setOnApplyWindowInsetsListener(
         dialogWindow.decorView
      ) { v, insets ->
         val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
         // Padding without the keyboard is minus the navigation bar height; with it, IME bottom
         // minus twice the bar. For example, IME 900 and bar 48 give 804.
         val navigationBarsBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
         // Нижний отступ с учётом клавиатуры и панели навигации
         v.setPadding(
            0,
            0,
            0,
            if (imeBottom == 0) -navigationBarsBottom else imeBottom - navigationBarsBottom * 2
         )
         // The insets are returned unconsumed, so child views still receive them.
         insets
      }
   } else {
      dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
   }
}

/**
 * Привязать владельцев ViewTree к decorView окна диалога
 */
internal fun AppCompatDialog.setViewTreeOwners() {
   // Compose content in the dialog window looks up these owners from the decorView, so they are
   // set before content is attached.
   window?.let {
      ViewTreeLifecycleOwner.set(it.decorView, this)
      ViewTreeOnBackPressedDispatcherOwner.set(it.decorView, this)
      ViewTreeSavedStateRegistryOwner.set(it.decorView, this)
   }
}

/**
 * Сдвинуть окно диалога за пределы экрана
 */
internal fun FeedbackDialog.moveOffScreen() {
   // The window is hidden by a large y offset, not dismissed, so the dialog and its state are
   // kept.
   window?.decorView?.y = 10000f
}

/**
 * Вернуть окно диалога на экран
 */
internal fun FeedbackDialog.moveOnScreen() {
   window?.decorView?.y = 0f
}
