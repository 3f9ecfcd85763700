/*
 * Creates a bottom sheet fragment whose arguments hold the ElkRoot data as a JSON string. Kotlin
 * serialization is tried first and Gson is tried second, and each failure is logged under PARSER.
 */
package org.koin.generated.DefaultKy

import android.os.Bundle

public object DialogFragmentFactory {
  public fun createDialog(data: ElkRoot): BottomSheetFragment {
    // If both serializers fail or return null, an empty string is stored in the bundle.
    val dataSerialized = runCatching {
      SerializerConfig.json.encodeToString(ElkRoot.serializer(), data)
    }
        .onFailure { error ->
          logList("Kotlin serializer couldn't serialize ${ElkRoot::class.java} - $data \nCause: $error", "PARSER")
        }
        .getOrNull()
        ?: runCatching { SerializerConfig.gson.toJson(data) }
            .onFailure { error ->
              logList("Gson couldn't serialize ${ElkRoot::class.java} - $data \nCause: $error", "PARSER")
            }
            .getOrNull()
        ?: ""
    val newDialogFragment = BottomSheetFragment()
    val arguments = Bundle(1)
    arguments.putString("NativeDialogFragmentTag", dataSerialized)
    newDialogFragment.arguments = arguments
    return newDialogFragment
  }
}
