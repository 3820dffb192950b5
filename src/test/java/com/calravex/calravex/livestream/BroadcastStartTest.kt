package com.calravex.calravex.livestream

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.common.db.AppDatabase
import com.calravex.calravex.livestream.broadcast.data.StreamRepository
import com.calravex.calravex.livestream.broadcast.data.api.StreamApiService
import com.calravex.calravex.livestream.broadcast.device.ChannelListener
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.domain.usecases.CreateStreamUseCase
import com.calravex.calravex.livestream.broadcast.domain.usecases.GetStreamTokenUseCase
import io.agora.rtc.IRtcEngineEventHandler
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/**
 * J21 as LiveStreamActivity runs it once the permissions are granted: the event's stream token,
 * joining its channel as broadcaster, then on the join creating the stream on the server with the
 * uid the channel gave. (The activity and its view model wait for BaseApp and the repositories.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // BaseApp is still left out of the build
class BroadcastStartTest {

    private val server = StubServer().start()

    @After
    fun tearDown() {
        LiveStreamEngine.destroy()
        server.stop()
    }

    @Test
    fun theOwnersBroadcastIsHeldByTheServerUnderTheJoinedUid() {
        val owner = server.addUser("owner@example.com", "secret123", "Olive Owner")
        val calendar = server.addCalendar(owner, "Club nights", "public")
        val eventId = server.addEvent(calendar, owner, "Opening night", "2027-01-10T19:00:00.000Z", "2027-01-10T22:00:00.000Z")
        val loginToken = server.loginToken(owner)
        val api = Retrofit.Builder()
            .baseUrl(server.url() + "/")
            .client(OkHttpClient.Builder().addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("login-token", loginToken).build())
            }.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StreamApiService::class.java)
        val repository = StreamRepository(api,
            AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).streamDao(), LiveStreamEngine)

        // EventDetailsActivity.startLiveStreamActivity: the token; LiveStreamActivity: the engine
        val token = runBlocking { GetStreamTokenUseCase(repository).execute(eventId) }!!
        LiveStreamEngine.create(ApplicationProvider.getApplicationContext(), "app-id")
        var joinedUid = 0
        LiveStreamEngine.addChannelJoinListener(object : ChannelListener {
            override fun onChannelLeave(stats: IRtcEngineEventHandler.RtcStats?) {}
            override fun onChannelJoined(channelName: String, uid: Int, elapsed: Int) { joinedUid = uid }
        })
        LiveStreamEngine.joinChannelAsBroadcaster(eventId, owner, token)
        shadowOf(Looper.getMainLooper()).idle()

        // LiveStreamViewModel.startBroadcast
        runBlocking { CreateStreamUseCase(repository).execute(eventId, owner, "Doors open") }

        val streams = server.streams(eventId)
        assertEquals(1, streams.size)
        assertEquals(owner, streams[0].get("streamId").asString)
        assertEquals("Doors open", streams[0].get("streamName").asString)
        assertEquals(joinedUid, streams[0].getAsJsonObject("initiator").get("uid").asInt)
    }
}
