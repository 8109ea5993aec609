/*
 * Static pass-throughs for reading a safe parcelable field by field. readObjectStart checks the
 * header and gives the object's end position. Each field header is then dispatched to a typed
 * reader, or to skipUnknownField when it is unknown. finishObject checks that reading stopped
 * exactly at that end. Each reader takes the field's header so it can learn the field's size.
 */
package parcels;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Play services' SafeParcelReader under the names the FIDO creator calls. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static int readObjectStart(Parcel parcel) {
        // Throws if the header is not an object header. The returned end position must be kept for
        // finishObject.
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static void finishObject(int end, Parcel parcel) {
        // Throws a ParseException unless the parcel position equals end, so it catches a field
        // read too far or too short.
        SafeParcelReader.ensureAtEnd(parcel, end);
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        // Moves past the field by its size, so readers that do not know a newer field id keep
        // working.
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static int readFieldSize(int header, Parcel parcel) {
        // The header's high 16 bits hold the size. When they are all ones, the real size follows
        // as a separate int.
        return SafeParcelReader.readSize(parcel, header);
    }

    /** Reads the field's size and fails unless it is the expected one. */
    public static void checkFieldSize(Parcel parcel, int header, int expected) {
        int size = SafeParcelReader.readSize(parcel, header);
        // A mismatch is a malformed field. Expecting 4 but reading 8 throws "Expected size 4 got 8
        // (0x8)".
        if (size != expected) {
            throw new SafeParcelReader.ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
        }
    }

    public static String readStringField(int header, Parcel parcel) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static int readIntField(int header, Parcel parcel) {
        return SafeParcelReader.readInt(parcel, header);
    }

    public static long readLongField(int header, Parcel parcel) {
        return SafeParcelReader.readLong(parcel, header);
    }

    public static boolean readBooleanField(int header, Parcel parcel) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static IBinder readBinderField(int header, Parcel parcel) {
        return SafeParcelReader.readIBinder(parcel, header);
    }

    public static byte[] readByteArrayField(int header, Parcel parcel) {
        return SafeParcelReader.createByteArray(parcel, header);
    }

    public static Integer readIntegerField(int header, Parcel parcel) {
        // Returns null when the field was written empty, that is with size 0, and otherwise reads
        // a 4-byte int.
        return SafeParcelReader.readIntegerObject(parcel, header);
    }

    public static Double readDoubleField(int header, Parcel parcel) {
        return SafeParcelReader.readDoubleObject(parcel, header);
    }

    public static Long readLongObjectField(int header, Parcel parcel) {
        return SafeParcelReader.readLongObject(parcel, header);
    }

    public static Parcelable readParcelableField(Parcel parcel, int header, Parcelable.Creator creator) {
        // The creator builds the object from the field's bytes, and an empty field yields null.
        return SafeParcelReader.createParcelable(parcel, header, creator);
    }

    public static ArrayList readParcelableListField(Parcel parcel, int header, Parcelable.Creator creator) {
        // Each list element is built with the same creator.
        return SafeParcelReader.createTypedList(parcel, header, creator);
    }
}
