/*
 * Pairs a type string with a boxed algorithm number and gives them value equality and a two-field
 * SafeParcel encoding under ids 2 and 3. CREATOR, which is built with the argument 14, reads it
 * back.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** A FIDO credential parameter: type and algorithm id (FidoParcelCreator kind 14). */
public final class StringIntegerData extends j6.a_2 {
    public static final Parcelable.Creator<StringIntegerData> CREATOR = new i6.l_2(14);

    public final String type;
    /**
     * The algorithm is boxed so it may be absent. A null here is skipped when the object is
     * written.
     */
    public final Integer algorithm;

    public StringIntegerData(String type, Integer algorithm) {
        this.type = type;
        this.algorithm = algorithm;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StringIntegerData)) {
            return false;
        }
        StringIntegerData other = (StringIntegerData) obj;
        return m4.a_2.c(this.type, other.type) && m4.a_2.c(this.algorithm, other.algorithm);
    }

    @Override
    public int hashCode() {
        // Both fields go into one array hash, so pairs that are equal under equals hash alike.
        // Null fields are allowed.
        return Arrays.hashCode(new Object[]{this.type, this.algorithm});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.type, false);
        SafeParcelWriter.writeIntegerObject(parcel, 3, this.algorithm, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
