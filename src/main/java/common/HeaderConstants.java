package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The shared do-nothing action, for a dialog button that only closes the dialog. */
public final class HeaderConstants implements Function0<Unit> {
    public static final HeaderConstants instance = new HeaderConstants();

    private HeaderConstants() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
