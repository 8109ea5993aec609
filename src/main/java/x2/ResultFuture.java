package x2;

import androidx.work.impl.utils.futures.AbstractFuture;

/** WorkManager's settable future under the name its callers use. */
public final class ResultFuture extends AbstractFuture<Object> {
    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
