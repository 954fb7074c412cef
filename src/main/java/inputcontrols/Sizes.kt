package inputcontrols

/** Height of a CustomButton: LARGE or the smaller one. */
enum class ButtonSize { LARGE, SMALL }

/** Height of a CustomTextField: LARGE or the smaller one. */
enum class CustomTextFieldSize { LARGE, SMALL }

typealias FieldSize = CustomTextFieldSize

/** Height of a CustomDropDown. */
enum class DropDownSize { LARGE, SMALL }

/** Height and label style of a CustomToggle: LARGE or the smaller one. */
enum class ToggleSize { LARGE, SMALL }

/** Corners of a CustomToggle: square (NONE) or round (CIRCLE). */
enum class ToggleShape { NONE, CIRCLE }

/** Text style and padding of a CustomListBox row: LARGE or the smaller one. */
enum class Size { LARGE, SMALL }
