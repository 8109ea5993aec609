package auth.fido;

import android.os.Parcel;

import java.util.Arrays;

/** A FIDO extension that holds one string (field 9 of ClientExtensionResults); fido.StringValue is the same type under the creator's name. */
public class AttestationPreference extends j6.a_2 {
    public final String value;

    public AttestationPreference(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof AttestationPreference && m4.a_2.c(this.value, ((AttestationPreference) obj).value);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = m4.a_2.N(20293, parcel);
        m4.a_2.H(parcel, 1, this.value, false);
        m4.a_2.S(header, parcel);
    }
}
