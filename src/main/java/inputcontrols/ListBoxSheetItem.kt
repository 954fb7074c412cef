package inputcontrols

/**
 * An item of a list box sheet.
 */
public data class ListBoxSheetItem(
    val id: String,
    val title: String,
)
