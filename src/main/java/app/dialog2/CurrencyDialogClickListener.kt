package app.dialog2

/** The currency dialog's clicks under the name CurrencyDialog calls them: DialogOnClickListener. */
typealias CurrencyDialogClickListener = DialogOnClickListener
