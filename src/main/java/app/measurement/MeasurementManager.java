/*
 * Declares one abstract operation that registers an attribution source Uri with an input event and
 * returns a future.
 */
package app.measurement;

import android.net.Uri;
import android.view.InputEvent;

public abstract class MeasurementManager {
    public abstract com.google.common.util.concurrent.ListenableFuture registerSource(Uri attributionSource, InputEvent inputEvent);
}
