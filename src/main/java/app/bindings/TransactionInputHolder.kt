/*
 * Holds the transaction sheet's views as public fields. The primary constructor's @JvmField
 * properties become plain Java fields with no getters, so Java callers read holder.txtAmount just
 * as they would a Java binding's field. Unlike the other binding classes, it does not implement
 * ViewBinding, and its root is a NestedScrollView. Many parameters share the type TextView,
 * including the ten digit views txtNum0 to txtNum9, so the argument order alone decides which view
 * lands in which field.
 */
package app.bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.pelledor.ui.MyEditText
import app.pelledor.ui.ToggleView

/**
 * View binding of the transaction sheet (layout bottom_sheet_transaction). The helpers read some
 * views under a second name: input, noteInput and editText are edtNotes; amountView is txtAmount;
 * calcButton is imgDoneEqual; valueText is txtCalc.
 */
class TransactionInputHolder(
    @JvmField val root: NestedScrollView,
    @JvmField val clCalc: View,
    @JvmField val edtNotes: MyEditText,
    @JvmField val imgCalcNotes: ImageView,
    @JvmField val imgCloseSuggestions: ImageView,
    @JvmField val imgDate: ImageView,
    @JvmField val imgDelete: ImageView,
    @JvmField val imgDoneEqual: ImageView,
    @JvmField val imgPerson: ImageView,
    @JvmField val imgRemove: ImageView,
    @JvmField val imgTag: ImageView,
    @JvmField val imgTime: ImageView,
    @JvmField val rvLabelSuggestions: RecyclerView,
    @JvmField val toggleView: ToggleView,
    @JvmField val txtAmount: TextView,
    @JvmField val txtAsset: TextView,
    @JvmField val txtCalc: TextView,
    @JvmField val txtDate: TextView,
    @JvmField val txtDecimalSeparator: TextView,
    @JvmField val txtDiv: TextView,
    @JvmField val txtMinus: TextView,
    @JvmField val txtMul: TextView,
    @JvmField val txtNeg: TextView,
    @JvmField val txtNum0: TextView,
    @JvmField val txtNum1: TextView,
    @JvmField val txtNum2: TextView,
    @JvmField val txtNum3: TextView,
    @JvmField val txtNum4: TextView,
    @JvmField val txtNum5: TextView,
    @JvmField val txtNum6: TextView,
    @JvmField val txtNum7: TextView,
    @JvmField val txtNum8: TextView,
    @JvmField val txtNum9: TextView,
    @JvmField val txtPar: TextView,
    @JvmField val txtPercent: TextView,
    @JvmField val txtPlus: TextView,
    @JvmField val txtSave: TextView,
    @JvmField val txtTime: TextView,
    @JvmField val viewGap: View
) {
    // The six alias fields are set once from constructor properties while the object is built.
    // Because they are vals holding the same objects, each always points to the same view as its
    // source, so text or a listener set through an alias changes that view.
    @JvmField val input: MyEditText = edtNotes
    @JvmField val noteInput: MyEditText = edtNotes
    @JvmField val editText: MyEditText = edtNotes
    @JvmField val amountView: TextView = txtAmount
    @JvmField val calcButton: ImageView = imgDoneEqual
    @JvmField val valueText: TextView = txtCalc
}
