/*
 * Parcelable enum of three token binding states. Each state's string is what TokenBinding's
 * constructor matches against, and writeToParcel writes that string rather than the ordinal.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

public enum TokenBindingStatus implements Parcelable {
   PRESENT("present"),
   SUPPORTED("supported"),
   NOT_SUPPORTED("not-supported");

   public static final Parcelable.Creator<TokenBindingStatus> CREATOR = new i6.l_2(20);

   public final String value;

   private TokenBindingStatus(String value) {
      this.value = value;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final String toString() {
      return this.value;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.value);
   }
}
