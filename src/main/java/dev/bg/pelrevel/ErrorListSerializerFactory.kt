/*
 * Creates, on every call, a kotlinx serializer that reads and writes a JSON array of strings.
 */
package dev.bg.pelrevel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Serializer of PelrevelError's errors list (the only id, 10).
 */
class ErrorListSerializerFactory(@JvmField val id: Int) : () -> KSerializer<List<String>> {
    override fun invoke() = ListSerializer(String.serializer())
}
