package inputcontrols

import androidx.compose.runtime.Immutable

/**
 * Config class for storing test id packs
 */
@Immutable
data class TestIdPack(
    val flagId: String = "",
    val titleId: String = "",
    val descriptionId: String = ""
)
