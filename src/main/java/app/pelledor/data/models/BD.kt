package app.pelledor.data.models

import app.model.BdData

/** The remote announcement, under the name and field names the start-up's fetch reads (its identifier, title and message are DialogDetails' fields). */
typealias BD = BdData

val BdData.isActive get() = sm
val BdData.link: String get() = lk
