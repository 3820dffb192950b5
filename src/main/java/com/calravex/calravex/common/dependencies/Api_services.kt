/*
 * Builds the networking objects once and publishes them as global properties for the rest of the
 * app. `initApis` creates a single OkHttpClient with a disk cache and an auth interceptor. It then
 * builds four Retrofit instances on that client, each with its own base URL, and creates the
 * service interfaces from them. Every property is a `Delegates.notNull` delegate, so `initApis`
 * must run before any of them is read.
 */
package com.calravex.calravex.common.dependencies

import com.calravex.calravex.BuildConfig
import com.calravex.calravex.activity.api.NotificationApiService
import com.calravex.calravex.auth.AuthInterceptor
import com.calravex.calravex.calendar.api.CalendarApiService
import com.calravex.calravex.calendar.people.data.MemberApiService
import com.calravex.calravex.chat.api.ChatApiService
import com.calravex.calravex.chat.api.ChatNotificationsApiService
import com.calravex.calravex.common.BaseApp
import com.calravex.calravex.common.data.livedata.LiveDataCallAdapterFactory
import com.calravex.calravex.common.pusher.PusherDelegate
import com.calravex.calravex.common.utils.CoroutineCallAdapterFactory
import com.calravex.calravex.common.utils.NullGsonConverterFactory
import com.calravex.calravex.common.utils.log.LimitedHttpLoggingInterceptor
import com.calravex.calravex.events.api.EventsApiService
import com.calravex.calravex.events.api.S3ApiService
import com.calravex.calravex.events.rsvp.RsvpApiService
import com.calravex.calravex.events.tickets.data.TicketsApiService
import com.calravex.calravex.livestream.broadcast.data.api.StreamApiService
import com.calravex.calravex.user.api.UserApiService
import kotlin.properties.Delegates
import kotlin.reflect.KClass
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Reading this or any other property below before it has been assigned throws
 * IllegalStateException.
 */
var pusherDelegate: PusherDelegate by Delegates.notNull()

var calendarApi: CalendarApiService by Delegates.notNull()
var memberApi: MemberApiService by Delegates.notNull()
var userApi: UserApiService by Delegates.notNull()
var eventsApi: EventsApiService by Delegates.notNull()
var ticketsApi: TicketsApiService by Delegates.notNull()
var rsvpApi: RsvpApiService by Delegates.notNull()
var notificationsApi: NotificationApiService by Delegates.notNull()
var chatNotificationsApi: ChatNotificationsApiService by Delegates.notNull()
var chatApi: ChatApiService by Delegates.notNull()
var client: OkHttpClient by Delegates.notNull()
var s3Api: S3ApiService by Delegates.notNull()
var streamApi: StreamApiService by Delegates.notNull()

/**
 * Calling this again replaces every property with new instances, including a new client and cache.
 */
fun initApis(app: BaseApp) {
    val loggingInterceptor = LimitedHttpLoggingInterceptor().apply { setLevel(LimitedHttpLoggingInterceptor.Level.BODY) }

    client = OkHttpClient.Builder().apply {
        // The cache limit is 300 × 1024 × 1024 = 314,572,800 bytes.
        cache(Cache(app.cacheDir, 300L * 1024 * 1024))
        // Every service shares this client, so the auth interceptor and the cache apply to all of
        // their requests.
        addInterceptor(AuthInterceptor(app))
    }.build()

    pusherDelegate = PusherDelegate()

    // Retrofit tries the call adapter factories in the order they are added and uses the first one
    // that can handle the return type. The LiveData adapter is therefore checked before the
    // coroutine adapter.
    val commonRetrofitBuilder = Retrofit.Builder()
        .client(client)
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())

    // Only this main instance uses `NullGsonConverterFactory`; the other three use the plain Gson
    // converter.
    val retrofit = commonRetrofitBuilder
            .baseUrl(BuildConfig.api_host_name)
            .addConverterFactory(NullGsonConverterFactory.create())
            .build()

    calendarApi = retrofit.create(CalendarApiService::class)
    memberApi = retrofit.create(MemberApiService::class)
    userApi = retrofit.create(UserApiService::class)
    eventsApi = retrofit.create(EventsApiService::class)
    rsvpApi = retrofit.create(RsvpApiService::class)
    notificationsApi = retrofit.create(NotificationApiService::class)

    streamApi = retrofit.create(StreamApiService::class)

    // The ticket service gets its own host but the same two call adapters as the main instance.
    val ticketRetrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.ticket_api_host_name)
        .client(client)
        .addCallAdapterFactory(LiveDataCallAdapterFactory())
        .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    ticketsApi = ticketRetrofit.create(TicketsApiService::class)

    // This instance and the chat instance register only the coroutine adapter, so their services
    // cannot return LiveData.
    val notificationRetrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.chat_notifications_api_host_name)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .build()

    chatNotificationsApi = notificationRetrofit.create(ChatNotificationsApiService::class)

    val chatRetrofit = Retrofit.Builder()
            .baseUrl(BuildConfig.chat_api_host_name)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory.create())
            .build()

    chatApi = chatRetrofit.create(ChatApiService::class)
    // The argument is already a Java class, so this calls Retrofit's own `create` on the main
    // instance and skips the KClass overload.
    s3Api = retrofit.create(S3ApiService::class.java)
}

/**
 * The KClass overload converts to the Java class and passes it to Retrofit's `create`.
 */
private fun <T : Any> Retrofit.create(klass: KClass<T>): T = create(klass.java)
