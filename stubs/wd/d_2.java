package wd;

import android.os.Handler;

/**
 * Stand-in for kotlinx.coroutines' HandlerContext, whose handler (c) the served library keeps
 * private: NavCallbackLambda's case 15 removes a pending runnable from it.
 */
public final class d_2 {
    public Handler c;
}
