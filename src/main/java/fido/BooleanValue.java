package fido;

import android.os.Parcelable;

/** auth.fido.ReportRepository under the name the FIDO creator reads and builds (kind 7). */
public final class BooleanValue extends auth.fido.ReportRepository {
    public static final Parcelable.Creator<BooleanValue> CREATOR = new i6.l_2(7);

    public BooleanValue(boolean value) {
        super(value);
    }
}
