package auth.fido;

import android.os.Parcel;

import java.util.Arrays;

/** A FIDO extension that holds one boolean; fido.BooleanResultData is the same type under the creator's name. */
public class BooleanResultData extends j6.a_2 {
    public final boolean value;

    public BooleanResultData(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BooleanResultData && this.value == ((BooleanResultData) obj).value;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = m4.a_2.N(20293, parcel);
        m4.a_2.v(parcel, 1, this.value);
        m4.a_2.S(header, parcel);
    }
}
