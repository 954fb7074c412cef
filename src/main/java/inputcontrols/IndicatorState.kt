package inputcontrols

/**
 * Visual state of an indicator: filled, default, or an error carrying a value.
 */
public sealed class IndicatorState {
    public data object Filled : IndicatorState()

    public data object Default : IndicatorState()

    /**
     * Only Error carries data, and its value has no range enforced here.
     */
    public data class Error(val value: Int) : IndicatorState()

    companion object {
        /** No error: the name some callers use for Default. */
        val None: IndicatorState get() = Default
    }
}

typealias TextFieldIndicatorState = IndicatorState
