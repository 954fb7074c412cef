/*
 * Three singleton window size classes, each printing its bare name, e.g. Medium as "Medium".
 */
package windowsize

sealed class SizeClass {
    data object Compact : SizeClass() {
        override fun toString(): String = "Compact"
    }

    data object Medium : SizeClass() {
        override fun toString(): String = "Medium"
    }

    data object Expanded : SizeClass() {
        override fun toString(): String = "Expanded"
    }
}
