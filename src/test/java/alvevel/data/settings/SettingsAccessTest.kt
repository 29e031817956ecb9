/*
 * Exercises the settings access built by AndroidSettingsModule from the Robolectric application:
 * round trips for each primitive kind, defaults for unwritten keys, observation of one and of
 * several settings, and blob data stored through its primitive. Every test body runs under
 * runBlocking with a timeout. Observation tests collect flows into channels via child coroutines
 * and cancel those children at the end.
 */
package alvevel.data.settings

import com.inkapplications.data.transformer.DataTransformer
import com.inkapplications.data.validator.DataValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import alvevel.data.settings.structure.BlobData
import alvevel.data.settings.structure.BlobSetting
import alvevel.data.settings.structure.DoubleSetting
import alvevel.data.settings.structure.LongSetting
import alvevel.data.settings.structure.StringSetting
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsAccessTest {
    private val access = AndroidSettingsModule(RuntimeEnvironment.getApplication()).settingsAccess

    /**
     * The timeout is 20,000 milliseconds, so a receive that never gets a value fails the test
     * instead of hanging it.
     */
    private fun test(block: suspend CoroutineScope.() -> Unit) = runBlocking { withTimeout(20_000, block) }

    /**
     * The unlimited channel means send never suspends the collector, and the launched collection
     * runs until its scope's children are cancelled.
     */
    private fun <T> observed(scope: CoroutineScope, flow: Flow<T>): Channel<T> {
        val values = Channel<T>(Channel.UNLIMITED)
        scope.launch { flow.collect { values.send(it) } }
        return values
    }

    @Test
    fun writesAndReadsEachKind() = test {
        val text = StringSetting("text", "Text")
        val number = LongSetting("number", "Number")
        val real = DoubleSetting("real", "Real")
        val blob = BlobSetting("blob", "Blob")
        access.writeSetting(text, "hello")
        access.writeSetting(number, 42L)
        access.writeSetting(real, 1.5)
        access.writeSetting(blob, byteArrayOf(1, 2, 3))

        assertEquals("hello", access.getSetting(text))
        assertEquals(42L, access.getSetting(number))
        // A delta of 0.0 demands exact equality, which holds for 1.5 because it is exactly
        // representable as a double.
        assertEquals(1.5, access.getSetting(real), 0.0)
        assertArrayEquals(byteArrayOf(1, 2, 3), access.getSetting(blob))
    }

    @Test
    fun unwrittenSettingGivesItsDefault() = test {
        assertNull(access.getSetting(StringSetting("missing", "Missing")))
        // With nothing written, the read falls back to the setting's default: null when none is
        // given, 7 here.
        assertEquals(7L, access.getSetting(LongSetting("count", "Count", defaultValue = 7L)))
    }

    @Test
    fun observeGivesStoredValueThenNewOne() = test {
        val setting = StringSetting("theme", "Theme")
        access.writeSetting(setting, "light")
        // Observing only after the write means the first emitted value should be "light".
        val values = observed(this, access.observeSetting(setting))

        assertEquals("light", values.receive())
        access.writeSetting(setting, "dark")
        assertEquals("dark", values.receive())
        // Without this the collecting child never finishes, and runBlocking would wait until the
        // timeout fails the test.
        coroutineContext.cancelChildren()
    }

    @Test
    fun blobDataIsStoredThroughItsPrimitive() = test {
        val transformer = object : DataTransformer<ByteArray, String> {
            override fun transform(data: ByteArray): String = data.decodeToString()
            override fun reverseTransform(data: String): ByteArray = data.encodeToByteArray()
        }
        val data = BlobData("name", "Name", transformer, "none", DataValidator { it.length <= 5 })
        val primitive = data.toPrimitive()

        // Before any write, the test expects the primitive's stored bytes to decode to the "none"
        // given to BlobData.
        assertEquals("none", transformer.transform(access.getSetting(primitive)))
        access.writeSetting(primitive, "alice".encodeToByteArray())
        assertEquals("alice", transformer.transform(access.getSetting(primitive)))
        // "bob" decodes to 3 characters and passes the at-most-5 check, while "alexander" has 9
        // and fails, matching validation of the decoded text.
        assertTrue(primitive.inputValidator.validate("bob".encodeToByteArray()))
        assertFalse(primitive.inputValidator.validate("alexander".encodeToByteArray()))
    }

    @Test
    fun observeSettingsGivesEntriesOfAll() = test {
        val text = StringSetting("text", "Text")
        val number = LongSetting("number", "Number", defaultValue = 3L)
        val lists = observed(this, access.observeSettings(listOf(text, number)))

        val first = lists.receive()
        // text has no default, so its entry holds null, while number's holds its default 3.
        assertEquals(listOf(text.toEntry(null), number.toEntry(3L)), first)
        access.writeSetting(text, "hello")
        var next = lists.receive()
        // Skips emissions equal to the first list, in case the flow repeats it before the written
        // value appears.
        while (next == first) next = lists.receive()
        assertEquals(listOf(text.toEntry("hello"), number.toEntry(3L)), next)
        coroutineContext.cancelChildren()
    }
}
