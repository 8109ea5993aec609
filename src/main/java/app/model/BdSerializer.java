package app.model;

import kotlinx.serialization.UnknownFieldException;

/**
 * Field indices 0 to 5 must line up in four places: the descriptor names, the array returned by
 * a(), the decode switch and the encode calls. Reordering any one of them alone breaks round
 * trips.
 */
public final class BdSerializer implements ie.g0_2 {
    public static final BdSerializer INSTANCE = new BdSerializer();
    public static final ie.g1_2 descriptor;

    @Override
    public final fe.b_2[] a() {
        // One entry per field index, in descriptor order. Indices 0 and 5 share one entry and
        // indices 1 to 4 share the other.
        return new fe.b_2[]{
                ie.g_2.a,
                ie.r1_2.a,
                ie.r1_2.a,
                ie.r1_2.a,
                ie.r1_2.a,
                ie.g_2.a
        };
    }

    @Override
    public final Object c(final he.c_2 decoder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
        final var descriptor = BdSerializer.descriptor;
        final var compositeDecoder = decoder.b(descriptor);
        compositeDecoder.n();
        // Each bit marks a field that has been read.
        int bitMask = 0;
        boolean sm = false;
        boolean fc = false;
        String tl = null;
        String mg = null;
        String bn = null;
        String lk = null;
        // Reads until the decoder returns -1. Any index outside 0 to 5 throws
        // UnknownFieldException instead of being skipped. A repeated index overwrites the earlier
        // value and leaves its bit set.
        var proceed = true;
        while (proceed) {
            final var decodeElementIndex = compositeDecoder.l(descriptor);
            switch (decodeElementIndex) {
                case -1:
                    proceed = false;
                    break;
                case 0:
                    sm = compositeDecoder.s(descriptor, 0);
                    // Field i sets bit 1 << i; for example, index 4 sets 16. BdData accepts the
                    // result only when all six bits are set (63).
                    bitMask |= 1;
                    break;
                case 1:
                    tl = compositeDecoder.u(descriptor, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    mg = compositeDecoder.u(descriptor, 2);
                    bitMask |= 4;
                    break;
                case 3:
                    bn = compositeDecoder.u(descriptor, 3);
                    bitMask |= 8;
                    break;
                case 4:
                    lk = compositeDecoder.u(descriptor, 4);
                    bitMask |= 16;
                    break;
                case 5:
                    fc = compositeDecoder.s(descriptor, 5);
                    bitMask |= 32;
                    break;
                default:
                    throw new UnknownFieldException(decodeElementIndex);
            }
        }
        // The structure is ended before BdData is built, so a missing-field exception comes only
        // after the whole object has been consumed.
        compositeDecoder.a(descriptor);
        return new BdData(bitMask, sm, tl, mg, bn, lk, fc);
    }

    @Override
    public final void d(final he.d_2 encoder, Object obj) {
        final var value = (BdData) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        final var descriptor = BdSerializer.descriptor;
        final var beginStructure = encoder.b(descriptor);
        ((m2.c0_2) beginStructure).getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        final var concreteEncoder = (m2.c0_2) beginStructure;
        // Fields 0 and 5 are written as an index call followed by a value call. Fields 1 to 4 pass
        // the index and value together. The order follows the descriptor.
        concreteEncoder.I(descriptor, 0);
        concreteEncoder.k(value.sm);
        concreteEncoder.L(descriptor, 1, value.tl);
        concreteEncoder.L(descriptor, 2, value.mg);
        concreteEncoder.L(descriptor, 3, value.bn);
        concreteEncoder.L(descriptor, 4, value.lk);
        concreteEncoder.I(descriptor, 5);
        concreteEncoder.k(value.fc);
        beginStructure.a(descriptor);
    }

    @Override
    public final ge.g_2 e() {
        return descriptor;
    }


    @Override
    public final void b() {
    }

    static {
        // Six elements, each registered with false. The order of the names must match the indices
        // used in c and d, because BdData looks up missing names by bit position.
        final var generatedDescriptor = new ie.g1_2("app.pelledor.data.models.BD", INSTANCE, 6);
        generatedDescriptor.m("sm", false);
        generatedDescriptor.m("tl", false);
        generatedDescriptor.m("mg", false);
        generatedDescriptor.m("bn", false);
        generatedDescriptor.m("lk", false);
        generatedDescriptor.m("fc", false);
        descriptor = generatedDescriptor;
    }
}
