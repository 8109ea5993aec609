package app.adapters

/** The name the transaction sheet's time picker calls DispatchClickListener by (its case 9). */
typealias TimePickerListener = app.pelledor.adapter.DispatchClickListener
