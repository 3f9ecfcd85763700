package org.koin.generated.DefaultKy

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet fragment that hosts the SSO loading sheet; its dialog is cancelled when loading ends.
 */
open class BottomSheetDialogHost : BottomSheetDialogFragment()
