/*
 * Serializable announcement record with six fields, sm, tl, mg, bn, lk and fc, which BdSerializer
 * reads and writes in that index order. BdSerializer passes in a bitmask of the fields it read.
 * The constructor checks that mask before storing its own fields and throws MissingFieldException
 * naming each absent field. The same values are also handed to DialogDetails, with !fc as its
 * fourth argument. equals, hashCode and toString use only the six fields declared here.
 */
package app.model;

import java.util.ArrayList;

import kotlinx.serialization.MissingFieldException;

@kotlinx.serialization.Serializable
public final class BdData extends DialogDetails {
    /**
     * Gives callers serializer() for this type.
     */
    public static final BackgroundTask Companion = new BackgroundTask();
    public final boolean sm;
    public final String tl;
    public final String mg;
    public final String bn;
    public final String lk;
    public final boolean fc;

    public BdData(
            final int seen,
            final boolean sm,
            final String tl,
            final String mg,
            final String bn,
            final String lk,
            final boolean fc
    ) {
        // The announcement's dialog (DispatchRunnable case 12) and its action (ActionLambda case 1)
        // read it under their names: bn is the button's text and the id the action is logged under.
        super(tl, mg, bn, !fc, bn, lk, fc);
        // All six fields are required; report every one whose bit is missing.
        if (63 != (seen & 63)) {
            final var serializerDescriptor = BdSerializer.descriptor;
            dc.d0_2.k(serializerDescriptor, "descriptor");
            final ArrayList<String> missingFields = new ArrayList<>();
            // ~seen & 63 keeps a set bit for each missing field, and bit i maps to element i of
            // the descriptor. Example: seen = 59 (binary 111011) gives mask 4, so i = 2 adds the
            // name of element 2, mg. The loop runs on to 32 but finds no more bits.
            for (int i = 0, mask = ~seen & 63; i < 32; i++, mask >>>= 1) {
                if ((mask & 1) != 0) {
                    missingFields.add(serializerDescriptor.getElementName(i));
                }
            }
            final var descriptorName = serializerDescriptor.getSerialName();
            dc.d0_2.k(descriptorName, "serialName");
            // A single missing field gets the singular message; two or more get the list form.
            final var message = missingFields.size() == 1
                    ? "Field '" + missingFields.get(0) + "' is required for type with serial name '" + descriptorName + "', but it was missing"
                    : "Fields " + missingFields + " are required for type with serial name '" + descriptorName + "', but they were missing";
            throw new MissingFieldException(missingFields, message, null);
        }
        this.sm = sm;
        this.tl = tl;
        this.mg = mg;
        this.bn = bn;
        this.lk = lk;
        this.fc = fc;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof BdData)) return false;
        final var o = (BdData) other;
        if (this.sm != o.sm) return false;
        if (!dc.d0_2.e(this.tl, o.tl)) return false;
        if (!dc.d0_2.e(this.mg, o.mg)) return false;
        if (!dc.d0_2.e(this.bn, o.bn)) return false;
        if (!dc.d0_2.e(this.lk, o.lk)) return false;
        if (this.fc != o.fc) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.sm ? 1 : 0;
        // tl, mg, bn and lk are hashed with no null guard, so each must be non-null.
        result = result * 31 + this.tl.hashCode();
        result = result * 31 + this.mg.hashCode();
        result = result * 31 + this.bn.hashCode();
        result = result * 31 + this.lk.hashCode();
        result = result * 31 + (this.fc ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "BD(sm=" + this.sm + ", tl=" + this.tl + ", mg=" + this.mg + ", bn=" + this.bn + ", lk=" + this.lk + ", fc=" + this.fc + ")";
    }
}
