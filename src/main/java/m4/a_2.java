/*
 * Static pass-throughs for writing a safe parcelable. N opens an object and returns its start
 * position, the writers each append one field tagged with its id, and S closes the object. Every
 * object needs N first and then S with N's result.
 */
package m4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/** Play services' SafeParcelWriter (and Objects.equal) under the minified names the FIDO model classes call. */
public final class a_2 {
    private a_2() {
    }

    /** Opens an object; the first argument is the object header magic, which SafeParcelWriter writes itself. */
    public static int N(int magic, Parcel parcel) {
        // The returned start position is what S later needs to back-fill the object's total
        // length.
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void S(int header, Parcel parcel) {
        // Writes the length from the header position to the current end, so it must follow every
        // field write.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    /**
     * With a null value, writeNull true records an empty field, and false writes nothing so that
     * the field is absent.
     */
    public static void H(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void v(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void B(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void E(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void G(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        // The flags are passed to the value's own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    public static void M(Parcel parcel, int id, List value, boolean writeNull) {
        SafeParcelWriter.writeTypedList(parcel, id, value, writeNull);
    }

    public static void y(Parcel parcel, int id, byte[] value, boolean writeNull) {
        SafeParcelWriter.writeByteArray(parcel, id, value, writeNull);
    }

    /**
     * True for two nulls or for equal values, false when only one is null.
     */
    public static boolean c(Object a, Object b) {
        return Objects.equal(a, b);
    }
}
