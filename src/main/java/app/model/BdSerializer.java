/*
 * Reads and writes BdData through kotlinx.serialization, using a descriptor with six required
 * elements. Element index fixes the order everywhere: childSerializers, the decode switch,
 * serialize and the bit each field sets all follow sm, tl, mg, bn, lk, fc as indices 0 to 5.
 * deserialize gathers the fields into locals and a bitmask, then leaves the required-field check
 * to the BdData constructor.
 */
package app.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BdSerializer implements GeneratedSerializer<BdData> {
    public static final BdSerializer INSTANCE = new BdSerializer();
    /**
     * Built in the static block below, after the single INSTANCE has been created and passed into
     * it.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;

    /**
     * One serializer per element, in index order: booleans at 0 and 5, strings at 1 to 4.
     */
    @Override
    public final KSerializer<?>[] childSerializers() {
        return new KSerializer<?>[]{
                BooleanSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                BooleanSerializer.INSTANCE
        };
    }

    @Override
    public final BdData deserialize(final Decoder decoder) {
        dc.d0_2.k(decoder, "decoder");
        final var descriptor = BdSerializer.descriptor;
        final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Its result is not used. Fields are always read through the index loop below, whether or
        // not the decoder reports sequential order.
        compositeDecoder.decodeSequentially();
        // Each bit marks a field that has been read.
        int bitMask = 0;
        boolean sm = false;
        boolean fc = false;
        String tl = null;
        String mg = null;
        String bn = null;
        String lk = null;
        var proceed = true;
        while (proceed) {
            // -1 is the decoder's end-of-structure signal. Fields may arrive in any order; a
            // repeated index overwrites the earlier value and sets the same bit again.
            final var decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    proceed = false;
                    break;
                case 0:
                    sm = compositeDecoder.decodeBooleanElement(descriptor, 0);
                    // Element i sets bit 1 << i, so reading all six gives 63, the value BdData
                    // expects.
                    bitMask |= 1;
                    break;
                case 1:
                    tl = compositeDecoder.decodeStringElement(descriptor, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    mg = compositeDecoder.decodeStringElement(descriptor, 2);
                    bitMask |= 4;
                    break;
                case 3:
                    bn = compositeDecoder.decodeStringElement(descriptor, 3);
                    bitMask |= 8;
                    break;
                case 4:
                    lk = compositeDecoder.decodeStringElement(descriptor, 4);
                    bitMask |= 16;
                    break;
                case 5:
                    fc = compositeDecoder.decodeBooleanElement(descriptor, 5);
                    bitMask |= 32;
                    break;
                default:
                    // An index outside 0 to 5 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Example: input holding only sm and tl leaves bitMask at 3, and BdData then throws naming
        // mg, bn, lk and fc.
        return new BdData(bitMask, sm, tl, mg, bn, lk, fc);
    }

    @Override
    public final void serialize(final Encoder encoder, BdData obj) {
        final var value = (BdData) obj;
        dc.d0_2.k(encoder, "encoder");
        dc.d0_2.k(value, "value");
        final var descriptor = BdSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        dc.d0_2.k(descriptor, "descriptor");
        final var concreteEncoder = beginStructure;
        concreteEncoder.encodeBooleanElement(descriptor, 0, value.sm);
        concreteEncoder.encodeStringElement(descriptor, 1, value.tl);
        concreteEncoder.encodeStringElement(descriptor, 2, value.mg);
        concreteEncoder.encodeStringElement(descriptor, 3, value.bn);
        concreteEncoder.encodeStringElement(descriptor, 4, value.lk);
        concreteEncoder.encodeBooleanElement(descriptor, 5, value.fc);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }


    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer<?>[0];
    }

    static {
        // Elements added here take indices 0 to 5 in call order, and false marks each one as
        // required. The serial name given here is the one BdData puts in its missing-field
        // message.
        final var generatedDescriptor = new PluginGeneratedSerialDescriptor("app.pelledor.data.models.BD", INSTANCE, 6);
        generatedDescriptor.addElement("sm", false);
        generatedDescriptor.addElement("tl", false);
        generatedDescriptor.addElement("mg", false);
        generatedDescriptor.addElement("bn", false);
        generatedDescriptor.addElement("lk", false);
        generatedDescriptor.addElement("fc", false);
        descriptor = generatedDescriptor;
    }
}
