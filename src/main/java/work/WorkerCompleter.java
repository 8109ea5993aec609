package work;

import x2.ResultFuture;

/** A coroutine worker as CallbackLambda's case 9 reads it: the future its result goes to. */
public final class WorkerCompleter {
    public final ResultFuture future = new ResultFuture();
}
