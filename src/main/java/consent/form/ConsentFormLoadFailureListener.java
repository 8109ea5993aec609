package consent.form;

/** Listener to be notified when a consent form has failed to load. */
public interface ConsentFormLoadFailureListener {
  /**
   * Called when a consent form has failed to load.
   *
   * @param formError the error encountered while trying to load the consent form.
   */
  void onConsentFormLoadFailure(FormError formError);
}
