/*
 * Finds a drawable's id by name; getIdentifier returns 0 when none exists.
 */
package windowsize

import android.content.Context

object FlagResolver {
    fun getFlagDrawableId(
        context: Context,
        flagResName: String,
    ): Int = context.resources.getIdentifier(flagResName, "drawable", context.packageName)
}
