/*
 * An immutable value of a name, an IBinder and four flags. It compares and hashes by all six
 * fields and writes them as one safe-parcel object.
 */
package fido.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** A name, four flags and a binder, read by FidoParcelCreator kind 1. */
public final class BinderOptions extends j6.a_2 {
    public static final Parcelable.Creator<BinderOptions> CREATOR = new i6.l_2(1);

    public final String name;
    public final boolean flag1;
    public final boolean flag2;
    public final IBinder binder;
    public final boolean flag3;
    public final boolean flag4;

    public BinderOptions(String name, boolean flag1, boolean flag2, IBinder binder, boolean flag3, boolean flag4) {
        this.name = name;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.binder = binder;
        this.flag3 = flag3;
        this.flag4 = flag4;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BinderOptions)) {
            return false;
        }
        BinderOptions other = (BinderOptions) obj;
        // Every one of the six fields takes part: the four flags are compared with == and the name
        // and binder through the same helper.
        return m4.a_2.c(this.name, other.name) && this.flag1 == other.flag1 && this.flag2 == other.flag2 && m4.a_2.c(this.binder, other.binder) && this.flag3 == other.flag3 && this.flag4 == other.flag4;
    }

    @Override
    public int hashCode() {
        // The four booleans are boxed and hashed together with the name and binder, the same six
        // fields that equals compares. Equal objects therefore hash alike.
        return Arrays.hashCode(new Object[]{this.name, this.flag1, this.flag2, this.binder, this.flag3, this.flag4});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The returned header position must be passed to finishObjectHeader after the last field,
        // so that the object's length is recorded.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids follow constructor order: name 1, flag1 2, flag2 3, binder 4, flag3 5, flag4 6. The
        // binder sits between the two flag pairs, so these ids define the layout a reader expects.
        // With false, a null name or binder is omitted rather than written.
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeBoolean(parcel, 2, this.flag1);
        SafeParcelWriter.writeBoolean(parcel, 3, this.flag2);
        SafeParcelWriter.writeIBinder(parcel, 4, this.binder, false);
        SafeParcelWriter.writeBoolean(parcel, 5, this.flag3);
        SafeParcelWriter.writeBoolean(parcel, 6, this.flag4);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
