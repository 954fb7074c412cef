package vs

import app.screen.HomeState
import kotlinx.collections.immutable.ImmutableList

/** The servers home lists (app.screen.State). */
typealias ServerList = ImmutableList<HomeState>

object ImmutableLists {
    fun <E> empty(): ImmutableList<E> = a_2.b()
}
