package uikit.informationComponents

/** A message sheet's button: test tag, label, optional icons, and what a click does. */
data class MessageBoxAction(
    val tag: String,
    val textRes: Int,
    val iconRes: Int? = null,
    val endIconRes: Int? = null,
    val closeSheetOnClick: Boolean = true,
    val onClick: () -> Unit,
)
