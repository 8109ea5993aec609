package app.handlers

import app.bindings.TransactionInputHolder
import app.model.LabelItem
import app.pelledor.adapter.LabelSuggestionAdapter
import app.pelledor.ui.bottomsheets.TransactionBottomSheet

/**
 * Runs when the notes' selection moves (kind 1): while the caret ends a '#' or '@' word, the
 * labels of that kind starting with the word are suggested in place of the action row.
 */
class SelectionChangeHandler(
    private val sheet: TransactionBottomSheet,
    private val binding: TransactionInputHolder,
    private val adapter: LabelSuggestionAdapter,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        val notes = binding.edtNotes
        val caret = notes.selectionEnd
        val text = notes.text?.toString() ?: ""
        if (kind != 1 || caret < 1 || notes.selectionStart != caret || caret > text.length) {
            sheet.setCalcVisibility(false)
            return
        }
        val start = text.lastIndexOfAny(charArrayOf('#', '@', ' ', '\n'), caret - 1)
        val word = if (start >= 0 && (text[start] == '#' || text[start] == '@')) text.substring(start, caret) else null
        val matches = if (word == null) emptyList() else sheet.labelSuggestions.filter {
            it.name.startsWith(word, ignoreCase = true) && it.name != word
        }
        adapter.setItems(ArrayList<LabelItem>(matches))
        sheet.setCalcVisibility(matches.isNotEmpty())
    }
}
