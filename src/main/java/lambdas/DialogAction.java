package lambdas;

import app.pelledor.core.ActionLambda;

import kotlin.jvm.functions.Function0;

/**
 * A confirmation dialog's action under the name the account screen's lines call: the merged
 * ActionLambda, whose case 3 restores the picked backup file with the waiting dialog showing.
 */
public final class DialogAction implements Function0<Object> {
    public final ActionLambda action;

    public DialogAction(int action, Object target, Object argument) {
        this.action = new ActionLambda(action, target, argument);
    }

    @Override
    public Object invoke() {
        return action.invoke();
    }
}
