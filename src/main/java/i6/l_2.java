package i6;

import android.os.Parcel;
import android.os.Parcelable;

import fido.parcel.FidoParcelCreator;

/** The FIDO model classes' merged creator under the name their CREATOR fields call: hands on to FidoParcelCreator. */
public final class l_2 implements Parcelable.Creator {
    private final FidoParcelCreator creator;

    public l_2(int kind) {
        this.creator = new FidoParcelCreator(kind);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return creator.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return creator.newArray(size);
    }
}
