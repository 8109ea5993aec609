/*
 * Describes a credential by its type, id bytes and a list of transports, with value equality and a
 * SafeParcel encoding under ids 2 to 4. CREATOR, which is built with the argument 13, reads it
 * back.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.Arrays;

/** A FIDO credential descriptor: type, id and transports (FidoParcelCreator kind 13). */
public final class TransportDataList extends j6.a_2 {
    public static final Parcelable.Creator<TransportDataList> CREATOR = new i6.l_2(13);

    public final String type;
    public final byte[] id;
    public final ArrayList transports;

    public TransportDataList(String type, byte[] id, ArrayList transports) {
        this.type = type;
        this.id = id;
        this.transports = transports;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TransportDataList)) {
            return false;
        }
        TransportDataList other = (TransportDataList) obj;
        // The id bytes are compared by content and the transports list through ArrayList.equals,
        // so the order of the transports matters.
        return m4.a_2.c(this.type, other.type) && Arrays.equals(this.id, other.id) && m4.a_2.c(this.transports, other.transports);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.type, Arrays.hashCode(this.id), this.transports});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.type, false);
        SafeParcelWriter.writeByteArray(parcel, 3, this.id, false);
        // writeTypedList writes each transport as a Parcelable, so every element of the raw list
        // must be one. A null list is skipped.
        SafeParcelWriter.writeTypedList(parcel, 4, this.transports, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
