/*
 * Parcelable wrapper for a timeout in milliseconds held as a long, compared by value and written
 * as parcel field 1 through m4.a_2.E.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class TimeoutMillis extends j6.a_2 {
   public static final Parcelable.Creator<TimeoutMillis> CREATOR = new i6.l_2(6);

   public final long timeoutMillis;

   public TimeoutMillis(long timeoutMillis) {
      // The long is boxed so it can be passed to m2.c0_2.x, then unboxed back into the field.
      Long timeoutMillis_ = timeoutMillis;
      m2.c0_2.x(timeoutMillis_);
      this.timeoutMillis = timeoutMillis_;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof TimeoutMillis)) {
         return false;
      } else {
         TimeoutMillis other = (TimeoutMillis)obj;
         if (this.timeoutMillis == other.timeoutMillis) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the boxed Long: 5000 gives 31 + 5000 = 5031, because Long.hashCode folds the high
      // 32 bits into the low ones and both are zero here.
      return Arrays.hashCode(new Object[]{Long.valueOf(this.timeoutMillis)});
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      flags = m4.a_2.N(20293, out);
      m4.a_2.E(out, 1, this.timeoutMillis);
      m4.a_2.S(flags, out);
   }
}
