/*
 * Decodes a full JSON object with BdSerializer and compares it to a BdData, then decodes one
 * without the tl key and expects the library to refuse it.
 */
package app.model

import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The remote announcement (BD) as the app decodes it: every field is required. */
class BdSerializerTest {
    @Test
    fun decodesAllFieldsAndRefusesAMissingOne() {
        val bd = Json.decodeFromString(BdSerializer.INSTANCE, """{"sm":true,"tl":"T","mg":"M","bn":"B","lk":"https://x","fc":false}""")
        // The expected value starts with 63, which no key in the JSON supplies.
        assertEquals(BdData(63, true, "T", "M", "B", "https://x", false), bd)
        val e = assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(BdSerializer.INSTANCE, """{"sm":true,"mg":"M","bn":"B","lk":"L","fc":true}""")
        }
        assertEquals(listOf("tl"), e.missingFields)
    }
}
