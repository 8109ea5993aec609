/*
 * Coroutine body that receives each emitted Label and loads it into a LabelFragment. create stores
 * the emitted value on a fresh instance, and invoke runs that instance at once. invokeSuspend sets
 * the fragment's current label and keeps a separate copy as the initial label. It then clears
 * fieldsPopulated and repopulates the fields. A null label leaves the fragment untouched.
 */
package app.pelledor.coroutines;

import app.pelledor.ui.fragments.LabelFragment;
import app.model.Label;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LabelStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final LabelFragment fragment;

    public LabelStateCollector(LabelFragment labelFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = labelFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        LabelStateCollector labelStateCollector = new LabelStateCollector(this.fragment, continuation);
        labelStateCollector.value = obj;
        return labelStateCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast to Label means only labels, or null, may be emitted to this collector.
        return ((LabelStateCollector) create((Label) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Label label = (Label) this.value;
        if (label == null) {
            return Unit.INSTANCE;
        }
        LabelFragment labelFragment = this.fragment;
        labelFragment.currentTag = label;
        // The new Label built from the same fields is a distinct object from currentTag, so
        // assigning a field on one does not show in the other.
        labelFragment.initialTag = new Label(label.id, label.isPerson, label.name, label.notes, label.color, label.icon, label.usages);
        // Reset before populateFields, so the flag starts false for the newly loaded label.
        labelFragment.fieldsPopulated = false;
        labelFragment.populateFields();
        return Unit.INSTANCE;
    }
}
