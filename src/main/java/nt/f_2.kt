/*
 * Lets nt code refer to SerialDescriptor by a short name.
 */
package nt

typealias f_2 = kotlinx.serialization.descriptors.SerialDescriptor
