package inputcontrols

/** Height of a CustomButton: LARGE or the smaller one. */
enum class ButtonSize { LARGE, SMALL }

/** Height of a CustomTextField: LARGE or the smaller one. */
enum class CustomTextFieldSize { LARGE, SMALL }

typealias FieldSize = CustomTextFieldSize

/** Height of a CustomDropDown. */
enum class DropDownSize { LARGE, SMALL }
