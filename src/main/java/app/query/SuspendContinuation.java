/*
 * Carries the state between suspensions of processEntries: a repository, an iterator with index
 * and count, a flag, and pending and result values. When resumed, it stores the incoming value,
 * sets label's top bit, and calls processEntries again with itself.
 */
package app.query;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.util.AppHelpersKt;

public final class SuspendContinuation extends ContinuationImpl {
    public ReportRepository repository;
    public Object pending;
    public Iterator iterator;
    public int index;
    public int count;
    public boolean flag;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AppHelpersKt.processEntries(null, 0, null, false, 0, this);
    }
}
