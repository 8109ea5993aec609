package fido;

import android.os.Parcelable;

/** auth.fido.Hints under the name the FIDO creator reads and builds (kind 10). */
public final class ByteArrayList extends auth.fido.Hints {
    public static final Parcelable.Creator<ByteArrayList> CREATOR = new i6.l_2(10);

    public ByteArrayList(byte[][] values) {
        super(values);
    }
}
