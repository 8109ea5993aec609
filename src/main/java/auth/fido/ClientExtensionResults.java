/*
 * Value object of ten final fields: rp, user, challenge, pubKeyParams, timeout,
 * excludeCredentials, authenticatorSelection, attestation, extensions and hints. Each field has
 * its own parcelable type. equals and hashCode both cover all ten in declaration order.
 * writeToParcel writes them in that same order with field ids 2 to 11.
 */
package auth.fido;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ClientExtensionResults extends j6.a_2 {
   public static final Parcelable.Creator<ClientExtensionResults> CREATOR = new i6.l_2(28);

   public final ExtensionInputData rp;
   public final UserEntity user;
   public final LargeBlobFlag challenge;
   public final BooleanResultData pubKeyParams;
   public final TimeoutMillis timeout;
   public final ReportRepository excludeCredentials;
   public final AuthenticatorSelectionCriteria authenticatorSelection;
   public final AttestationPreference attestation;
   public final BooleanOptionData extensions;
   public final Hints hints;

   /**
    * challenge is assigned before user, unlike the parameter order. This has no effect, since each
    * final field is set exactly once. No argument is checked for null.
    */
   public ClientExtensionResults(ExtensionInputData rp, UserEntity user, LargeBlobFlag challenge, BooleanResultData pubKeyParams, TimeoutMillis timeout, ReportRepository excludeCredentials, AuthenticatorSelectionCriteria authenticatorSelection, AttestationPreference attestation, BooleanOptionData extensions, Hints hints) {
      this.rp = rp;
      this.challenge = challenge;
      this.user = user;
      this.pubKeyParams = pubKeyParams;
      this.timeout = timeout;
      this.excludeCredentials = excludeCredentials;
      this.authenticatorSelection = authenticatorSelection;
      this.attestation = attestation;
      this.extensions = extensions;
      this.hints = hints;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof ClientExtensionResults)) {
         return false;
      } else {
         ClientExtensionResults other = (ClientExtensionResults)obj;
         // && short-circuits, so fields after the first unequal one are never compared.
         return m4.a_2.c(this.rp, other.rp) && m4.a_2.c(this.user, other.user) && m4.a_2.c(this.challenge, other.challenge) && m4.a_2.c(this.pubKeyParams, other.pubKeyParams) && m4.a_2.c(this.timeout, other.timeout) && m4.a_2.c(this.excludeCredentials, other.excludeCredentials) && m4.a_2.c(this.authenticatorSelection, other.authenticatorSelection) && m4.a_2.c(this.attestation, other.attestation) && m4.a_2.c(this.extensions, other.extensions) && m4.a_2.c(this.hints, other.hints);
      }
   }

   @Override
   public final int hashCode() {
      // Null fields hash as 0, so two instances whose ten fields are all null get the same hash.
      return Arrays.hashCode(new Object[]{this.rp, this.user, this.challenge, this.pubKeyParams, this.timeout, this.excludeCredentials, this.authenticatorSelection, this.attestation, this.extensions, this.hints});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = m4.a_2.N(20293, parcel);
      // Ids start at 2, so id 1 is never written. Each field keeps a fixed id, from 2 for rp to 11
      // for hints, and changing a pairing changes the parcel layout.
      m4.a_2.G(parcel, 2, this.rp, flags, false);
      m4.a_2.G(parcel, 3, this.user, flags, false);
      m4.a_2.G(parcel, 4, this.challenge, flags, false);
      m4.a_2.G(parcel, 5, this.pubKeyParams, flags, false);
      m4.a_2.G(parcel, 6, this.timeout, flags, false);
      m4.a_2.G(parcel, 7, this.excludeCredentials, flags, false);
      m4.a_2.G(parcel, 8, this.authenticatorSelection, flags, false);
      m4.a_2.G(parcel, 9, this.attestation, flags, false);
      m4.a_2.G(parcel, 10, this.extensions, flags, false);
      m4.a_2.G(parcel, 11, this.hints, flags, false);
      m4.a_2.S(header, parcel);
   }
}
