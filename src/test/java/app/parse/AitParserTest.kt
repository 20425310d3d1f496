/*
 * Builds application information table sections byte by byte and checks which applications the
 * parser turns into pairs of control code and URL. The helpers nest descriptors inside
 * applications and applications inside a section, each loop preceded by its length.
 */
package app.parse

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AitParserTest {
    private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }

    private fun descriptor(tag: Int, body: ByteArray) = bytes(tag, body.size) + body

    /**
     * The tag 2 body is 0, the protocol and 1, then for each URL a length byte, its text and three
     * fixed bytes.
     */
    private fun transport(protocol: Int, vararg urls: String) = descriptor(
        2, urls.fold(bytes(0, protocol, 1)) { all, url -> all + bytes(url.length) + url.toByteArray() + bytes(1, 1, 'x'.code) }
    )

    private fun location(name: String) = descriptor(0x15, name.toByteArray())

    // Organisation and application id, control code, then the descriptor loop with its 12-bit length.
    private fun application(control: Int, vararg descriptors: ByteArray): ByteArray {
        val loop = descriptors.fold(ByteArray(0)) { all, d -> all + d }
        // The 12-bit length is split into a high four bits under 0xF0 and a low eight in the next
        // byte. For example, 300 gives 0xF1 and then 0x2C, since toByte keeps only the low eight
        // bits.
        return ByteArray(6) + bytes(control, 0xF0 or (loop.size shr 8), loop.size) + loop
    }

    // Table id, section length, header, common descriptors (one of 2 bytes), application loop, CRC.
    private fun section(tableId: Int, vararg applications: ByteArray): ByteBuffer {
        val loop = applications.fold(ByteArray(0)) { all, a -> all + a }
        val body = ByteArray(5) + bytes(0xF0, 2, 9, 0) + bytes(0xF0 or (loop.size shr 8), loop.size) + loop + ByteArray(4)
        return ByteBuffer.wrap(bytes(tableId, 0xB0 or (body.size shr 8), body.size) + body)
    }

    @Test
    fun parsesEachApplicationIntoControlCodeAndUrl() {
        // The first application has two URLs, and the last one is used. The unknown 0x7F
        // descriptor is skipped, and the second application shows that descriptor order does not
        // matter.
        val ait = section(
            0x74,
            application(1, transport(3, "http://old/", "http://a/"), descriptor(0x7F, bytes(1, 2, 3)), location("index.html")),
            application(2, location("start.html"), transport(3, "http://b/")),
        )
        val entries = AitParser().parse(null, ait)!!.entries.map { it.toString() }
        assertEquals(listOf("Ait(controlCode=1,url=http://a/index.html)", "Ait(controlCode=2,url=http://b/start.html)"), entries)
    }

    @Test
    fun givesNullForAnotherTableOrNoCompleteApplication() {
        assertNull(AitParser().parse(null, section(0x75, application(1, transport(3, "http://a/"), location("i.html")))))
        // Each application lacks one thing: a transport, a location, or protocol 3 instead of 1.
        // With none complete, parse gives null, not an empty result.
        val incomplete = section(
            0x74,
            application(1, location("only-name.html")),
            application(2, transport(3, "http://only-base/")),
            application(3, transport(1, "http://not-http/"), location("i.html")),
        )
        assertNull(AitParser().parse(null, incomplete))
    }
}
