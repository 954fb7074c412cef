package app.snapshot.apply

import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalConsumer

typealias StateObject = ModifierLocal<*>

typealias ValueConsumer = ModifierLocalConsumer

/** A node that provides values to the nodes after it and below it. */
interface ValueProviderNode {
    fun providedValues(): Collection<StateObject>
}
