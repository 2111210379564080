/*
 * Holds an error response body: an integer code, a message and an optional errors list, read and
 * written by PelrevelErrorSerializer. The four-argument constructor is the decoding path; the
 * three-argument one builds instances directly with no checks.
 */
package dev.bg.pelrevel.data.model.response;

import dev.bg.pelrevel.ErrorListSerializerFactory;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public class PelrevelError {

    public static final PelrevelErrorCompanion Companion = new PelrevelErrorCompanion();
    /**
     * Only index 2 is filled, because the errors list needs a custom serializer; PUBLICATION mode
     * lets several threads race to build it, but one value is kept.
     */
    public static final Lazy[] childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ErrorListSerializerFactory(10))};
    public final int code;

    public final String message;

    public final List errors;

    // Used by the serializer; seenMask marks which fields were present
    public PelrevelError(int seenMask, int code, String message, List errors) {
        // Bits 1 (code) and 2 (message) must both be set; for example, a mask of 5 fails because 5
        // & 3 = 1.
        if (3 != (seenMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 3, PelrevelErrorSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.message = message;
        // Bit 4 unset means the errors element was absent from the input, so the list defaults to
        // null.
        if ((seenMask & 4) == 0) {
            this.errors = null;
        } else {
            this.errors = errors;
        }
    }

    public PelrevelError(int code, String message, List errors) {
        this.code = code;
        this.message = message;
        this.errors = errors;
    }
}
