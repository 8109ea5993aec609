package fido;

import android.os.Parcelable;

/** auth.fido.BooleanResultData under the name the FIDO creator reads and builds (kind 5). */
public final class BooleanResultData extends auth.fido.BooleanResultData {
    public static final Parcelable.Creator<BooleanResultData> CREATOR = new i6.l_2(5);

    public BooleanResultData(boolean value) {
        super(value);
    }
}
