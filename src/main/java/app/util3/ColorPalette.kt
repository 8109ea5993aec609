package app.util3

import app.model.LabelItem

/** First sort key of the labels found in a transaction's notes: tags before people. */
object ColorPalette : (LabelItem) -> Comparable<*> {
    override fun invoke(label: LabelItem): Comparable<*> = label.isPerson
}

/** Second sort key of the labels found in a transaction's notes: the name. */
object ColorPaletteAlt : (LabelItem) -> Comparable<*> {
    override fun invoke(label: LabelItem): Comparable<*> = label.name
}
