package app.pelledor.data.models

import app.model.BdData

/** The remote announcement, under the name and field names the start-up's fetch reads. */
typealias BD = BdData

val BdData.isActive get() = sm
val BdData.identifier: String get() = bn
val BdData.title: String get() = tl
val BdData.message: String get() = mg
val BdData.link: String get() = lk
