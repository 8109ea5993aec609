package app.pelledor.navigation;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Callback that, given a back stack entry, sets the shared BooleanRef to true and asks the
 * captured NavController to add the captured destination with its arguments and that entry. The
 * caller that owns the BooleanRef can read it afterwards to learn whether the callback ran.
 */
public final class NavGraphBuilderLambda extends Lambda
        implements Function1 {
    public final Ref.BooleanRef owner;
    public final NavController holder;
    public final NavDestination entry;
    public final Bundle args;

    public NavGraphBuilderLambda(
            Ref.BooleanRef owner, NavController holder, NavDestination entry, Bundle args) {
        super(1);
        this.owner = owner;
        this.holder = holder;
        this.entry = entry;
        this.args = args;
    }

    @Override
    public Object invoke(Object obj) {
        NavBackStackEntry navOptions = (NavBackStackEntry) obj;
        Intrinsics.checkNotNullParameter(navOptions, "it");
        // The flag is set before the entry is added, so it reads true even if addEntryToBackStack
        // throws.
        this.owner.element = true;
        this.holder.addEntryToBackStack(this.entry, this.args, navOptions, ad.p_2.a);
        return Unit.INSTANCE;
    }
}
