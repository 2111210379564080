package dev.bg.pelrevel.data.model.response;

import kotlinx.serialization.KSerializer;

/**
 * Provides PelrevelError.Companion.serializer(), which always returns the shared singleton.
 */
public final class PelrevelErrorCompanion {
    public final KSerializer serializer() {
        return PelrevelErrorSerializer.INSTANCE;
    }
}
