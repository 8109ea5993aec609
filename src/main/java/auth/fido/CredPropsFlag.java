/*
 * Parcelable wrapper for one boolean, compared by value and written as parcel field 1 through
 * m4.a_2.v.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class CredPropsFlag extends j6.a_2 {
   public static final Parcelable.Creator<CredPropsFlag> CREATOR = new i6.l_2(29);

   public final boolean value;

   public CredPropsFlag(boolean value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof CredPropsFlag)) {
         return false;
      } else {
         CredPropsFlag other = (CredPropsFlag)obj;
         return this.value == other.value;
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the boxed Boolean: true gives 31 + 1231 = 1262 and false gives 31 + 1237 = 1268.
      return Arrays.hashCode(new Object[]{this.value});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // flags is reused to hold the value returned by m4.a_2.N; the incoming flags are not
      // otherwise read.
      flags = m4.a_2.N(20293, parcel);
      m4.a_2.v(parcel, 1, this.value);
      m4.a_2.S(flags, parcel);
   }
}
