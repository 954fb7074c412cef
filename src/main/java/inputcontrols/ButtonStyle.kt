package inputcontrols

/**
 * Sealed so that the exhaustive whens in CustomButton must list every style. Styles decide colors,
 * padding, height, underline and press feedback there.
 */
sealed class ButtonStyle {
    /**
     * Зеленая кнопка с текстом белого цвета
     * ТАЧ: Зеленый
     * НЕ ТАЧ: Зеленый
     */
    data object Green : ButtonStyle()

    /**
     * Красная кнопка с текстом белого цвета
     * ТАЧ: Красный
     * НЕ ТАЧ: Красный
     */
    data object Red : ButtonStyle()

    /**
     * Белая кнопка с текстом черного цвета
     */
    data object White : ButtonStyle()

    data object Grey : ButtonStyle()

    data object Social : ButtonStyle()

    /**
     * Белая кнопка в рамке
     */
    data object Stroke : ButtonStyle()

    /**
     * Зеленая Кнопка с границами зеленого цвета
     */
    data object GreenStroke : ButtonStyle()

    /**
     * Красная Кнопка с границами красного цвета
     */
    data object RedStroke : ButtonStyle()

    /**
     * Кнопка без фона с текстом зеленого цвета
     */
    data object Text : ButtonStyle()

    /** The other names callers use for these styles. */
    companion object {
        val GREEN: ButtonStyle get() = Green
        val RED: ButtonStyle get() = Red
        val WHITE: ButtonStyle get() = White
        val GREY: ButtonStyle get() = Grey
        val SOCIAL: ButtonStyle get() = Social
        val GREEN_STROKE: ButtonStyle get() = GreenStroke
        val RED_STROKE: ButtonStyle get() = RedStroke
        val PRIMARY: ButtonStyle get() = Green
        val OUTLINE: ButtonStyle get() = Stroke
        val Outline: ButtonStyle get() = Stroke
        val Secondary: ButtonStyle get() = Grey
        val SnackBarAction: ButtonStyle get() = Text
    }
}
