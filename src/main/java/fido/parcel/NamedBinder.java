/*
 * An immutable value of a name, an IBinder and two flags. It compares and hashes by all four
 * fields and writes them as one safe-parcel object with ids following constructor order.
 */
package fido.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** A name, a binder and two flags, read by FidoParcelCreator kind 3. */
public final class NamedBinder extends j6.a_2 {
    public static final Parcelable.Creator<NamedBinder> CREATOR = new i6.l_2(3);

    public final String name;
    public final IBinder binder;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public NamedBinder(String name, IBinder binder, boolean firstFlag, boolean secondFlag) {
        this.name = name;
        this.binder = binder;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NamedBinder)) {
            return false;
        }
        NamedBinder other = (NamedBinder) obj;
        // All four fields must match: the name and binder through the helper, and the flags with
        // ==. Two values holding the same name but different binders are unequal.
        return m4.a_2.c(this.name, other.name) && m4.a_2.c(this.binder, other.binder) && this.firstFlag == other.firstFlag && this.secondFlag == other.secondFlag;
    }

    @Override
    public int hashCode() {
        // Boxes the two flags and hashes them with the name and binder, the same fields that
        // equals uses, so equal values hash alike.
        return Arrays.hashCode(new Object[]{this.name, this.binder, this.firstFlag, this.secondFlag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header position returned here is closed by finishObjectHeader once every field is
        // written, which records the object's length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids are name 1, binder 2, firstFlag 3, secondFlag 4. A reader locates fields by these
        // ids, so they must stay fixed. With false, a null name or binder is omitted from the
        // parcel.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.writeBoolean(parcel, 3, this.firstFlag);
        SafeParcelWriter.writeBoolean(parcel, 4, this.secondFlag);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
