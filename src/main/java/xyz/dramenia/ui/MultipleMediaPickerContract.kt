package xyz.dramenia.ui

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

internal class MultipleMediaPickerContract : ActivityResultContracts.PickMultipleVisualMedia() {

    /**
     * Custom limit on the number of media items allowed to be selected.
     * It is only applied when greater than zero.
     */
    @JvmField
    var maxItems = 0

    /**
     * Overrides the picker limit with maxItems, but only when the platform request already carries
     * a limit extra.
     */
    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent {
        val intent = super.createIntent(context, input)

        val extras = intent.extras
        // If the key is absent, the intent is not for the system photo picker, so adding the extra
        // is skipped.
        if (extras != null && maxItems > 0 &&
            extras.containsKey(MediaStore.EXTRA_PICK_IMAGES_MAX)
        ) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, maxItems)
        }

        return intent
    }
}
