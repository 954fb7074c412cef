/*
 * Subclasses kotlinx.serialization's plugin-generated descriptor, so a descriptor is built by
 * constructing it and then calling l once per element; each call takes the next element index.
 */
package pt;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** PluginGeneratedSerialDescriptor; `l` adds an element. */
public final class x1_2 extends PluginGeneratedSerialDescriptor {
    public x1_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public void l(String name, boolean isOptional) { addElement(name, isOptional); }
}
