/*
 * Short names for Navigation types and three accessors. y reads the current back stack entry, i
 * reads its SavedStateHandle, and c reads a value by key, returning null when the key is absent.
 */
package l4

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

typealias v_2 = NavHostController
typealias i_2 = NavBackStackEntry

/** NavController.currentBackStackEntry. */
fun NavController.y(): NavBackStackEntry? = currentBackStackEntry

/** NavBackStackEntry.savedStateHandle. */
fun NavBackStackEntry.i(): SavedStateHandle = savedStateHandle

/** SavedStateHandle.get(key). */
fun <T> SavedStateHandle.c(key: String): T? = get<T>(key)
