package auth.fido;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** A FIDO extension that holds a list of byte arrays (field 11 of ClientExtensionResults); fido.ByteArrayList is the same type under the creator's name. */
public class Hints extends j6.a_2 {
    public final byte[][] values;

    public Hints(byte[][] values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Hints && Arrays.deepEquals(this.values, ((Hints) obj).values);
    }

    @Override
    public int hashCode() {
        return Arrays.deepHashCode(this.values);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = m4.a_2.N(20293, parcel);
        SafeParcelWriter.writeByteArrayArray(parcel, 1, this.values, false);
        m4.a_2.S(header, parcel);
    }
}
