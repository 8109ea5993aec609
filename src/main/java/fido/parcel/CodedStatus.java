/*
 * An immutable status made of two integer codes, a message and a flag. It compares and hashes by
 * all four fields and writes them as one safe-parcel object.
 */
package fido.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/** Two codes, a message and a flag, read by FidoParcelCreator kind 2. */
public final class CodedStatus extends j6.a_2 {
    public static final Parcelable.Creator<CodedStatus> CREATOR = new i6.l_2(2);

    public final int firstCode;
    public final int secondCode;
    public final String message;
    public final boolean flag;

    public CodedStatus(int firstCode, int secondCode, String message, boolean flag) {
        this.firstCode = firstCode;
        this.secondCode = secondCode;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CodedStatus)) {
            return false;
        }
        CodedStatus other = (CodedStatus) obj;
        // Compares all four fields, the codes and flag with == and the message through the helper.
        // A status that differs only in its message is therefore unequal.
        return this.firstCode == other.firstCode && this.secondCode == other.secondCode && m4.a_2.c(this.message, other.message) && this.flag == other.flag;
    }

    @Override
    public int hashCode() {
        // The two ints and the boolean are boxed and hashed together with the message. The fields
        // match those in equals, so equal statuses hash alike.
        return Arrays.hashCode(new Object[]{this.firstCode, this.secondCode, this.message, this.flag});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The header opened here is closed by finishObjectHeader after the four writes, which
        // records the object's length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Write order differs from the constructor: flag is id 1, message 2, firstCode 3,
        // secondCode 4. A reader must map ids, not argument positions, back to the constructor.
        SafeParcelWriter.writeBoolean(parcel, 1, this.flag);
        // With false, a null message is left out of the parcel rather than written as null.
        SafeParcelWriter.writeString(parcel, 2, this.message, false);
        SafeParcelWriter.writeInt(parcel, 3, this.firstCode);
        SafeParcelWriter.writeInt(parcel, 4, this.secondCode);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
