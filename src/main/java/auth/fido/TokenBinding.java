/*
 * Token binding state built from a status string, which the constructor maps to a
 * TokenBindingStatus by exact match, plus a detail string that may be null. writeToParcel writes
 * the status's string form as field 2 and detail as field 3.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.TokenBinding.UnsupportedTokenBindingStatusException;
import com.google.android.gms.internal.fido.zzal;

import java.util.Arrays;

public final class TokenBinding extends j6.a_2 {
   public static final Parcelable.Creator<TokenBinding> CREATOR = new i6.l_2(21);

   public final TokenBindingStatus status;
   public final String detail;

   // Built and discarded; only the constructor's status check runs.
   static {
      // Both strings match a TokenBindingStatus value, so class initialization does not throw.
      new TokenBinding("supported", null);
      new TokenBinding("not-supported", null);
   }

   public TokenBinding(String status, String detail) {
      super();
      m2.c0_2.x(status);

      TokenBindingStatus valid = null;
      // Linear search with case-sensitive String.equals: "present" maps to PRESENT, while
      // "Present" or "unknown" matches nothing.
      for (TokenBindingStatus s: TokenBindingStatus.values()) {
         if (status.equals(s.value)) {
            valid = s;
            break;
         }
      }
      // An unmatched status becomes an IllegalArgumentException whose cause is an
      // UnsupportedTokenBindingStatusException built from the rejected string.
      if (valid == null) {
         throw new IllegalArgumentException(new UnsupportedTokenBindingStatusException(status));
      }
      this.status = valid;
      this.detail = detail;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof TokenBinding)) {
         return false;
      } else {
         TokenBinding other = (TokenBinding)obj;
         return zzal.zza(this.status, other.status) && zzal.zza(this.detail, other.detail);
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.status, this.detail});
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      int header = m4.a_2.N(20293, out);
      // Writes status.value rather than the enum, so the parcel holds the same kind of string the
      // constructor accepts.
      m4.a_2.H(out, 2, this.status.value, false);
      m4.a_2.H(out, 3, this.detail, false);
      m4.a_2.S(header, out);
   }
}
