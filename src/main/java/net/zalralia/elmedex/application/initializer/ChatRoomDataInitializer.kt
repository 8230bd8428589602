/*
 * Startup initializer that clears the chat room data source on every app start, after dependency
 * injection is ready, since the data source is resolved lazily through Koin.
 */
package net.zalralia.elmedex.application.initializer

import android.content.Context

import androidx.startup.Initializer

import com.linecorp.linemanth.android.base.local.chat.ChatRoomDataSource

import io.realm.internal.Keep

import org.koin.java.KoinJavaComponent.inject

@Keep
class ChatRoomDataInitializer : Initializer<Unit> {
    private val chartRoomDao: ChatRoomDataSource by inject(ChatRoomDataSource::class.java)

    override fun create(context: Context) {
        chartRoomDao.clear()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(
            DependencyInjectionInitializer::class.java
        )
    }
}
