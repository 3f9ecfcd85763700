package serialization

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import kotlinx.serialization.modules.SerializersModule

// Json is sealed in the library, so inheriting from it here needs these suppressions.
@Suppress("SEALED_INHERITOR_IN_DIFFERENT_PACKAGE", "SEALED_INHERITOR_IN_DIFFERENT_MODULE")
class AppJson(
    configuration: JsonConfiguration,
    module: SerializersModule
) : Json(configuration, module)
