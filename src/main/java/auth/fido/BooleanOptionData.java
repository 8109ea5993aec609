/*
 * Wraps one boolean as a parcelable value with content equality and writes it as field 1 through
 * the m4.a_2 helpers.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** A FIDO extension that holds one boolean (field 10 of ClientExtensionResults). */
public final class BooleanOptionData extends j6.a_2 {
    public static final Parcelable.Creator<BooleanOptionData> CREATOR = new i6.l_2(8);

    public final boolean value;

    public BooleanOptionData(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BooleanOptionData && this.value == ((BooleanOptionData) obj).value;
    }

    @Override
    public int hashCode() {
        // The boolean is boxed into a one-element array, so true and false each give one fixed
        // hash value, which agrees with equals.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = m4.a_2.N(20293, parcel);
        m4.a_2.v(parcel, 1, this.value);
        m4.a_2.S(header, parcel);
    }
}
