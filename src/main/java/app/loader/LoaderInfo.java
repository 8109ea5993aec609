/*
 * Holds one signin.AsyncLoader under id 0 with no arguments and registers itself as that loader's
 * listener, so a loader can serve only one LoaderInfo. f restarts the loader's work, g clears its
 * started flag, and j passes a value to the superclass and then resets any pending loader. The
 * owner and observer kept in lifecycleOwner and callbacks let reobserve attach the same observer
 * again, and i forgets them.
 */
package app.loader;

import android.os.Bundle;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.w_2;

import navigation.NavigationHelper;

public final class LoaderInfo extends e0_2 implements f1.c_2 {

    public final int loaderId;

    public final Bundle args;

    public final f1.b_2 loader;

    public f1.b_2 pendingLoader;

    public w_2 lifecycleOwner;

    public LoaderObserver callbacks;

    public LoaderInfo(signin.AsyncLoader asyncLoader) {
        this.loaderId = 0;
        this.args = null;
        this.loader = asyncLoader;
        this.pendingLoader = null;
        // A second LoaderInfo for the same loader fails here instead of replacing the first
        // listener.
        if (asyncLoader.b != null) {
            throw new IllegalStateException("There is already a listener registered");
        }
        asyncLoader.b = this;
        asyncLoader.a = 0;
    }

    @Override
    public final void f() {
        f1.b_2 loader = this.loader;
        // Marks the loader as started and neither reset nor abandoned; dump prints these flags as
        // mStarted, mReset and mAbandoned.
        loader.c = true;
        loader.e = false;
        loader.d = false;
        // Drop stale permits, cancel any running load and start a fresh task.
        signin.AsyncLoader asyncLoader = (signin.AsyncLoader) loader;
        asyncLoader.semaphore.drainPermits();
        asyncLoader.a();
        asyncLoader.h = new f1.a_2(asyncLoader);
        asyncLoader.b();
    }

    @Override
    public final void g() {
        this.loader.c = false;
    }

    @Override
    public final void i(f0_2 observer) {
        super.i(observer);
        // With these cleared, reobserve returns without doing anything until they are set again.
        this.lifecycleOwner = null;
        this.callbacks = null;
    }

    @Override
    public final void j(Object obj) {
        super.j(obj);
        f1.b_2 loader = this.pendingLoader;
        if (loader != null) {
            // A pending loader is reset and dropped once a value has gone through, so it is
            // handled only once.
            loader.e = true;
            loader.c = false;
            loader.d = false;
            loader.f = false;
            this.pendingLoader = null;
        }
    }

    public final void reobserve() {
        w_2 owner = this.lifecycleOwner;
        LoaderObserver loaderObserver = this.callbacks;
        if (owner == null || loaderObserver == null) {
            return;
        }
        // super.i is called so the stored owner and observer survive. this.i would null them
        // before d could use them.
        super.i(loaderObserver);
        d(owner, loaderObserver);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        sb.append("LoaderInfo{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" #");
        sb.append(this.loaderId);
        sb.append(" : ");
        NavigationHelper.appendClassTag(sb, this.loader);
        sb.append("}}");
        return sb.toString();
    }
}
