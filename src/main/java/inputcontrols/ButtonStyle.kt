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
}
