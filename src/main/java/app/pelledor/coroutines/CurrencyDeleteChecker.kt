package app.pelledor.coroutines

import app.pelledor.ui.fragments.CurrencyFragment
import app.model.Currency
import app.query.CountCall
import kotlin.coroutines.Continuation
import pro.pelledor.R

/**
 * Counts rows tied to currencyOwner.id through CountCall. It then either navigates with vd.a0_2.h
 * or shows can_not_delete_currency on the fragment's root view.
 */
class CurrencyDeleteChecker(
    @JvmField val fragment: CurrencyFragment,
    @JvmField val currencyOwner: Currency,
    completion: Continuation<Any?>?
) :
    fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CurrencyDeleteChecker(fragment, currencyOwner, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as CurrencyDeleteChecker).invokeSuspend(
            Unit
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fragment = fragment
        val rowCount = when(label) {
            0 -> {
                dc.g_2.o0(result)
                val mainViewModel = fragment.mainViewModel
                // Set before the query so that, if it suspends, the count comes back through
                // result in the label 1 branch.
                label = 1
                val currencyId = currencyOwner.id
                val dao = mainViewModel.dao
                val count = j8.n0_2.Q(dao.db, CountCall(dao, currencyId, 2), this)
                if (count == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                count
            }
            1 -> {
                dc.g_2.o0(result)
                result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The count arrives as Any?, either returned at once or delivered on resume, so it is read
        // as a Number and narrowed to Int.
        if ((rowCount as Number).toInt() > 0) {
            vd.a0_2.h(fragment).n()
        } else {
            dc.d0_2.f0(fragment.binding.root, fragment.getString(R.string.can_not_delete_currency), null,  6)
        }

        return Unit
    }
}
