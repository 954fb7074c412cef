/*
 * Short names for kotlinx.serialization's Decoder and Encoder and their composite forms, with
 * one-letter extensions that forward to the calls a hand-written KSerializer makes to read or
 * write a class field by field.
 */
package ot

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

typealias e_2 = Decoder
typealias f_2 = Encoder
typealias c_2 = CompositeDecoder
typealias d_2 = CompositeEncoder

/**
 * c opens the composite decoder, and b must be called on it once the last element has been read.
 */
fun e_2.c(descriptor: SerialDescriptor): c_2 = beginStructure(descriptor)
/**
 * When m returns true, the elements can be read in index order without calling x.
 */
fun c_2.m(): Boolean = decodeSequentially()
/**
 * x returns the next element's index, or CompositeDecoder.DECODE_DONE (-1) once the structure is
 * finished.
 */
fun c_2.x(descriptor: SerialDescriptor): Int = decodeElementIndex(descriptor)
/**
 * previousValue lets a field that appears more than once merge with, or replace, the value already
 * read.
 */
fun <T : Any> c_2.C(descriptor: SerialDescriptor, index: Int, deserializer: DeserializationStrategy<T?>, previousValue: T?): T? =
    decodeNullableSerializableElement(descriptor, index, deserializer, previousValue)
fun c_2.b(descriptor: SerialDescriptor) = endStructure(descriptor)

fun f_2.c(descriptor: SerialDescriptor): d_2 = beginStructure(descriptor)
/**
 * D tells whether a property still at its default should be written, and false lets the encoder
 * skip it.
 */
fun d_2.D(descriptor: SerialDescriptor, index: Int): Boolean = shouldEncodeElementDefault(descriptor, index)
fun <T : Any> d_2.i(descriptor: SerialDescriptor, index: Int, serializer: SerializationStrategy<T>, value: T?) =
    encodeNullableSerializableElement(descriptor, index, serializer, value)
fun d_2.b(descriptor: SerialDescriptor) = endStructure(descriptor)
