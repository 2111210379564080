/*
 * Converts PelrevelError to and from any kotlinx format element by element, using one descriptor
 * built in the static block, in which code and message are required and errors is optional.
 * Deserialize gathers elements in any order into locals plus a bitmask, then passes them to
 * PelrevelError's mask-checking constructor, which rejects input lacking code or message.
 * Serialize always writes code and message, and writes errors only when it is non-null or the
 * format asks for defaults. Both directions take the errors list serializer from
 * PelrevelError.childSerializers[2].
 */
package dev.bg.pelrevel.data.model.response;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Reads and writes PelrevelError as code, message and an optional nullable errors list.
 */
public final class PelrevelErrorSerializer implements GeneratedSerializer {

    public static final PelrevelErrorSerializer INSTANCE;

    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches element indexes 0 to 2; errors is wrapped as nullable so that a null
        // list can be both written and read.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable((KSerializer) PelrevelError.childSerializers[2].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        boolean reading = true;
        // Bit 1 marks code, bit 2 message and bit 4 errors; input with only message and errors
        // yields 6, which the constructor rejects.
        int seenMask = 0;
        int code = 0;
        String message = null;
        List errors = null;
        while (reading) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain, which ends the loop.
                case -1:
                    reading = false;
                    break;
                case 0:
                    code = input.decodeIntElement(serialDesc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    message = input.decodeStringElement(serialDesc, 1);
                    seenMask |= 2;
                    break;
                case 2:
                    // The current value is passed as the previous value, for formats that merge a
                    // repeated element into it.
                    errors = (List) input.decodeNullableSerializableElement(serialDesc, 2,
                            (KSerializer) PelrevelError.childSerializers[2].getValue(), errors);
                    seenMask |= 4;
                    break;
                // Any other index, including the decoder's unknown-name result, aborts decoding
                // with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        return new PelrevelError(seenMask, code, message, errors);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PelrevelError value = (PelrevelError) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        List errors = value.errors;
        output.encodeIntElement(serialDesc, 0, value.code);
        output.encodeStringElement(serialDesc, 1, value.message);
        // A null list is omitted unless the format encodes defaults; decoding then leaves bit 4
        // clear and errors null, so the round trip still holds.
        if (output.shouldEncodeElementDefault(serialDesc, 2) || errors != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, (KSerializer) PelrevelError.childSerializers[2].getValue(), errors);
        }
        output.endStructure(serialDesc);
    }

    static {
        PelrevelErrorSerializer pelrevelErrorSerializer = new PelrevelErrorSerializer();
        // INSTANCE is assigned before the descriptor is built, and the descriptor receives the
        // serializer itself as its generator.
        INSTANCE = pelrevelErrorSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dev.bg.pelrevel.data.model.response.PelrevelError", pelrevelErrorSerializer, 3);
        // The boolean marks optionality: code and message are required, and only errors may be
        // missing.
        pluginGeneratedSerialDescriptor.addElement("code", false);
        pluginGeneratedSerialDescriptor.addElement("message", false);
        pluginGeneratedSerialDescriptor.addElement("errors", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }
}
