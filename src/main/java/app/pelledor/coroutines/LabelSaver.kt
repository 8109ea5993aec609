package app.pelledor.coroutines

import app.pelledor.ui.fragments.LabelFragment
import app.model.Label
import app.query.TransactionLambda
import com.google.android.material.textfield.TextInputLayout
import tasks.LoadSettingsCoroutine
import kotlin.coroutines.Continuation
import pro.pelledor.R

/**
 * Saves labelModel from LabelFragment. A blank name returns with no message. When checkDuplicate
 * is set, the outcome waits on a database transaction. Otherwise LoadSettingsCoroutine is handed
 * off and navigation runs with no suspension point.
 */
class LabelSaver(
    @JvmField val labelModel: Label,
    @JvmField val fragment: LabelFragment,
    completion: Continuation<Any?>?
) :
    fd.h_2(2, completion), Function2<Any?, Any?, Any?> {

    // Resume point of the state machine
    @JvmField
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return LabelSaver(labelModel, fragment, completion as Continuation<Any?>)
    }

    override operator fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(scope, completion as Continuation<*>) as LabelSaver).invokeSuspend(
            Unit
        )
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        val fragment = fragment
        val result_ = when(label) {
            0 -> {
                dc.g_2.o0(result)
                // This local shadows the label field, which is why the state is written through
                // this.label below.
                val label = labelModel
                if(td.i_2.O0(label.name)) {
                    return Unit
                }
                // A blank description is stored as null, so blank and missing end up the same.
                label.description?.let { d ->
                    if (td.i_2.O0(d)) {
                        label.description = null
                    }
                }
                val exists = if(fragment.tagViewModel.checkDuplicate) {
                    val mainViewModel = fragment.mainViewModel
                    // Set before the transaction call so a suspension resumes in the label 1
                    // branch with the transaction's result.
                    this.label = 1
                    val dao = mainViewModel.dao
                    val transaction = TransactionLambda(dao, label, 1)
                    v2.g_2.W(dao.db, transaction, this)
                } else {
                    val mainViewModel = fragment.mainViewModel
                    dc.g_2.Z(vd.a0_2.r(mainViewModel), null, 0, LoadSettingsCoroutine(mainViewModel, label, null), 3)
                    vd.a0_2.h(fragment).n()
                    return Unit
                }
                if (exists == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                exists
            }
            1 -> {
                dc.g_2.o0(result)
                result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // The result arrives either returned at once or delivered on resume, and is read as a
        // Boolean. True leaves the screen, and false keeps it open with the duplicate error on
        // buttonView.
        if(result_ as Boolean) {
            vd.a0_2.h(fragment).n()
        } else {
            val buttonView = (fragment.binding.buttonView as TextInputLayout)
            buttonView.error = fragment.getString(R.string.error_label_duplicate)
        }

        return Unit
    }
}
