package app.state

/**
 * What a view model shows: its state value, that value while loading, or that value with an error to show.
 * The value stays readable in every kind, so a screen keeps drawing it under the error snack.
 */
open class StateContainer<out T>(val value: T) {
    val data: T get() = value
    val state: T get() = value
    val domain: T get() = value
    val content: T get() = value

    class Loading<out T>(value: T) : StateContainer<T>(value)

    class Error<out T>(value: T, val error: Throwable?) : StateContainer<T>(value)

    companion object {
        fun <T> Data(value: T) = StateContainer(value)
        fun <T> Content(value: T) = StateContainer(value)
        fun <T> Initial(value: T) = StateContainer(value)
        fun <T> Value(value: T) = StateContainer(value)
    }
}
