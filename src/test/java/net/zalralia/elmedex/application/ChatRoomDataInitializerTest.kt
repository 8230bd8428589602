/*
 * Checks that ChatRoomDataInitializer.create empties the "chat_room" shared preferences, so chat
 * room entries written by an earlier run are gone after a start.
 */
package net.zalralia.elmedex.application

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import net.zalralia.elmedex.application.initializer.ChatRoomDataInitializer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatRoomDataInitializerTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun startClearsTheChatRoomsOfTheLastRun() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val store = app.getSharedPreferences("chat_room", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the seeded entry is stored before create runs.
        store.edit().putString("room-1", "{\"orderId\":\"LM-1001\"}").commit()

        ChatRoomDataInitializer().create(app)

        assertTrue(store.all.isEmpty())
    }
}
