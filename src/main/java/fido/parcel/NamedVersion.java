/*
 * An immutable value of an int number, a long version and a name. It compares and hashes by all
 * three fields and writes them as one safe-parcel object.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** A name with a number and a version, read by FidoParcelCreator kind 0. */
public final class NamedVersion extends j6.a_2 {
    public static final Parcelable.Creator<NamedVersion> CREATOR = new i6.l_2(0);

    public final int number;
    public final long version;
    public final String name;

    public NamedVersion(int number, long version, String name) {
        this.number = number;
        this.version = version;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NamedVersion)) {
            return false;
        }
        NamedVersion other = (NamedVersion) obj;
        // The number and version are compared with ==, the name through the helper. Values that
        // agree on the name but differ in version are unequal.
        return this.number == other.number && this.version == other.version && m4.a_2.c(this.name, other.name);
    }

    @Override
    public int hashCode() {
        // number and version are boxed to Integer and Long and hashed with the name. These are the
        // fields equals compares, so equal values hash alike.
        return Arrays.hashCode(new Object[]{this.number, this.version, this.name});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header opened here must be closed by finishObjectHeader after the last field, which
        // records the length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The name takes id 1 although the constructor takes it last; number is id 2 and version
        // id 3. version is written with writeLong, so all 64 bits are kept. With false, a null
        // name is left out.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeInt(parcel, 2, this.number);
        SafeParcelWriter.writeLong(parcel, 3, this.version);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
