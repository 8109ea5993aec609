/*
 * Stores a suspended function's locals, iterator, counters and last result between suspensions,
 * and re-enters that function when the coroutine resumes.
 */
package app.query;

import app.model.ReportAlt;
import app.model.TimeSlot;
import app.model.Transaction;
import app.util.AppHelpersKt;
import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state of AppHelpersKt.resumeLabels
public final class SuspendState extends ContinuationImpl
{
    public TransactionReportDao dao;
    public Transaction transaction;
    public ReportAlt report;
    public Collection items;
    public Object first;
    public Object second;
    public Object third;
    public TimeSlot timeSlot;
    public Iterator iterator;
    public int count;
    public int index;
    public Object result;
    public int labelBits;

    public SuspendState(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets the sign bit of labelBits next to the stored result. It then calls resumeLabels
        // with null and 0 for its ordinary arguments and this object as the continuation; the
        // fields above hold the state across that call.
        this.labelBits |= Integer.MIN_VALUE;
        return AppHelpersKt.resumeLabels(null, null, 0, this);
    }
}
