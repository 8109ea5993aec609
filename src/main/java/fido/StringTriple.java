/*
 * An immutable value of three strings. It compares and hashes by all three fields and writes them
 * into a parcel as one safe-parcel object.
 */
package fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** A FIDO relying-party entity: id, name and icon (FidoParcelCreator kind 16). */
public final class StringTriple extends j6.a_2 {
    public static final Parcelable.Creator<StringTriple> CREATOR = new i6.l_2(16);

    public final String id;
    public final String name;
    public final String icon;

    public StringTriple(String id, String name, String icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StringTriple)) {
            return false;
        }
        StringTriple other = (StringTriple) obj;
        return m4.a_2.c(this.id, other.id) && m4.a_2.c(this.name, other.name) && m4.a_2.c(this.icon, other.icon);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal triples give equal hashes.
        // Arrays.hashCode counts a null field as 0.
        return Arrays.hashCode(new Object[]{this.id, this.name, this.icon});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a header and returns its position, and finishObjectHeader
        // fills in the object's length there. Both calls must bracket all the field writes.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field ids run 2, 3, 4 for id, name and icon, and a reader finds fields by these ids, so
        // they must not shift. With false, a null string is left out of the parcel entirely.
        SafeParcelWriter.writeString(parcel, 2, this.id, false);
        SafeParcelWriter.writeString(parcel, 3, this.name, false);
        SafeParcelWriter.writeString(parcel, 4, this.icon, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
