/*
 * Declares the Retrofit endpoints for accounts, sessions, profiles, devices and per-user lists.
 * Retrofit generates the implementation: it sends each request model as the JSON body and parses
 * the answer into the declared type. Most methods suspend and return a Response, so an HTTP error
 * arrives as a status code the caller must check, while a network failure throws. The rest return
 * a Deferred, LiveData, Call or bare list, and each reports failures in its own way. Deferred and
 * LiveData results need matching call adapter factories on the Retrofit instance.
 */
package com.calravex.calravex.user.api

import androidx.lifecycle.LiveData
import com.calravex.calravex.calendar.invite.data.entity.Contact
import com.calravex.calravex.events.model.api.LocationApiModel
import com.calravex.calravex.organisations.OrganisationApiModel
import com.calravex.calravex.organisations.SetOrgApiModel
import com.calravex.calravex.user.auth.model.api.AccountSettings
import com.calravex.calravex.user.auth.model.api.CheckRegistrationRequest
import com.calravex.calravex.user.auth.model.api.CheckRegistrationResponse
import com.calravex.calravex.user.auth.model.api.LoginRequest
import com.calravex.calravex.user.auth.model.api.Profile
import com.calravex.calravex.user.auth.model.api.RegisterRequest
import com.calravex.calravex.user.auth.model.api.ResetPasswordRequest
import com.calravex.calravex.user.auth.model.api.SocialLoginRequest
import com.calravex.calravex.user.model.User
import com.calravex.calravex.user.model.api.DeviceTokenApiModel
import com.calravex.calravex.user.model.api.NotificationsPreferenceApiModel
import com.calravex.calravex.user.model.api.OtherUserProfileApiModel
import com.calravex.calravex.user.model.api.PasswordChangeApiModel
import com.calravex.calravex.user.model.api.RecentTimeZonesApiModel
import com.calravex.calravex.user.model.api.ReportUserApiModel
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Accounts, sessions and profiles. Login, social login and register answer with the user,
 * including its loginToken.
 */
interface UserApiService {

    /**
     * A leading slash resolves from the host root and drops any path of the base URL, whereas the
     * users/ paths below resolve against it.
     */
    @POST("/login")
    suspend fun login(@Body body: LoginRequest): Response<User>

    @POST("/login/social")
    suspend fun socialLogin(@Body body: SocialLoginRequest): Response<User>

    /**
     * ResponseBody leaves the answer unparsed, so only the status code reports success.
     */
    @POST("/logout")
    suspend fun logout(): Response<ResponseBody>

    @POST("/register")
    suspend fun register(@Body body: RegisterRequest): Response<User>

    /**
     * Only asks about the email; no account is created here.
     */
    @POST("/register/check")
    suspend fun checkCanRegister(@Body body: CheckRegistrationRequest): Response<CheckRegistrationResponse>

    @POST("/password/reset")
    suspend fun resetPassword(@Body body: ResetPasswordRequest): Response<String>

    /**
     * Unlike the account routes below, no user id is put in the path.
     */
    @PUT("/password")
    suspend fun changePassword(@Body body: PasswordChangeApiModel): Response<ResponseBody>

    /**
     * Retrofit URL-encodes userId into the path segment.
     */
    @GET("users/{userId}/account")
    suspend fun getAccount(@Path("userId") userId: String): Response<User>

    /**
     * Answers with the stored user after the change.
     */
    @PUT("users/{userId}/account")
    suspend fun putProfile(@Path("userId") userId: String, @Body profile: Profile): Response<User>

    /**
     * Not suspend: the call runs behind a Deferred, and its outcome, failure included, is seen
     * only when the caller awaits it.
     */
    @DELETE("users/{userId}/account")
    fun deleteAccountAsync(@Path("userId") userId: String): Deferred<Response<Unit>>

    @PUT("users/{userId}/settings")
    suspend fun putAccountSettings(@Path("userId") userId: String, @Body settings: AccountSettings): Response<ResponseBody>

    @PUT("users/{userId}/settings/notifications")
    suspend fun putNotificationsPreference(@Path("userId") userId: String, @Body body: NotificationsPreferenceApiModel): Response<ResponseBody>

    /**
     * Registers the device's FCM token for push notifications.
     */
    @PUT("users/{userId}/devices")
    suspend fun putDeviceToken(@Path("userId") userId: String, @Body body: DeviceTokenApiModel): Response<ResponseBody>

    @DELETE("users/{userId}/devices")
    suspend fun deleteDeviceTokens(@Path("userId") userId: String): Response<ResponseBody>

    /**
     * HTTP 400 means the account was deleted.
     */
    @GET("users/{userId}/profile")
    suspend fun getUserProfile(@Path("userId") userId: String): Response<OtherUserProfileApiModel>

    /**
     * HTTP 429 means the current user already reported this one.
     */
    @POST("users/{userId}/report")
    suspend fun reportUser(@Path("userId") userId: String, @Body body: ReportUserApiModel): Response<ResponseBody>

    @GET("users/{userId}/timezones")
    suspend fun getTimezones(@Path("userId") userId: String): Response<RecentTimeZonesApiModel>

    /**
     * With no Response wrapper, a non-2xx status throws an HttpException from the call instead of
     * returning.
     */
    @GET("users/{userId}/locations")
    suspend fun getRecentlyUsedLocations(@Path("userId") userId: String): List<LocationApiModel>

    /**
     * The status is kept in the emitted Response, so observers must check it before reading the
     * list.
     */
    @GET("users/{userId}/organizations")
    fun getOrgs(@Path("userId") userId: String): LiveData<Response<List<OrganisationApiModel>>>

    /**
     * A Call sends nothing until the caller executes or enqueues it.
     */
    @PUT("users/{userId}/organizations")
    fun setOrg(@Path("userId") userId: String, @Body body: SetOrgApiModel): Call<ResponseBody>

    /**
     * The query text is URL-encoded into the q parameter; results and failures arrive when the
     * Deferred is awaited.
     */
    @GET("/search/users")
    fun userSearch(@Query("q") query: String): Deferred<List<Contact>>
}
