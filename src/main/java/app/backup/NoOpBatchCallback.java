/*
 * Lets Drive batch requests be queued when their individual outcomes are not needed; since both
 * methods are empty, any per-request error goes unnoticed.
 */
package app.backup;

import com.google.api.client.googleapis.batch.json.JsonBatchCallback;
import com.google.api.client.googleapis.json.GoogleJsonError;
import com.google.api.client.http.HttpHeaders;

// Batch callback that ignores both results and errors.
public final class NoOpBatchCallback extends JsonBatchCallback<Void> {
    @Override
    public void onFailure(GoogleJsonError e, HttpHeaders responseHeaders) {
    }

    @Override
    public void onSuccess(Void unused, HttpHeaders responseHeaders) {
    }
}
