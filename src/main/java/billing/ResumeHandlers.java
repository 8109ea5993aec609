package billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The handlers a worker's continuation is resumed with; a cancelled resume has nothing to undo. */
public enum ResumeHandlers implements Function1<Throwable, Unit> {
    CANCEL_HANDLER,
    ERROR_HANDLER;

    @Override
    public Unit invoke(Throwable cause) {
        return Unit.INSTANCE;
    }
}
