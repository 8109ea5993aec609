package consent.form;

/** Listener to be notified when the consent form has successfully loaded. */
public interface ConsentFormLoadSuccessListener {
  /**
   * Called when consent form has successfully loaded.
   *
   * @param consentForm the {@link ConsentForm} that was just loaded.
   */
  void onConsentFormLoadSuccess(ConsentForm consentForm);
}
