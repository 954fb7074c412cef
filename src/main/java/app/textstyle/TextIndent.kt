/*
 * Holds an offset for the first line and one for the remaining lines, compared by value; None is a
 * shared instance with both offsets at their defaults.
 */
package app.textstyle

import q2.v_2
import q2.w_2

class TextIndent(
    val firstLine: v_2 = w_2.f(0),
    val restLine: v_2 = w_2.f(0),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false
        if (firstLine != other.firstLine) return false
        if (restLine != other.restLine) return false
        return true
    }

    /**
     * Mixes the same two fields that equals compares, so equal instances always hash alike.
     */
    override fun hashCode(): Int = firstLine.hashCode() * 31 + restLine.hashCode()

    override fun toString(): String = "TextIndent(firstLine=$firstLine, restLine=$restLine)"

    companion object {
        // Shared instance built with the default offsets.
        val None = TextIndent()
    }
}
