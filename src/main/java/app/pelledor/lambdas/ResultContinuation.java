/*
 * Continuation frame for FileStore.process: its fields keep process's locals across suspension,
 * and resuming stores the result and calls process again with this frame.
 */
package app.pelledor.lambdas;

import dd.Continuation;

import vd.ScopeHolder;

public final class ResultContinuation extends fd.ContinuationImpl {
    public Object saved;
    public FileStore store;
    public ScopeHolder scope;
    public Object result;
    public int label;
    public final FileStore owner;

    public ResultContinuation(FileStore fileStore, Continuation continuation) {
        super(continuation);
        this.owner = fileStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while leaving its low bits as they were, before re-entering
        // process.
        this.label |= Integer.MIN_VALUE;
        return FileStore.process(this.owner, null, this);
    }
}
