package com.calravex.calravex.common.data.resource

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calravex.calravex.common.AppExecutors
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // BaseApp is still left out of the build
class NetworkBoundResourceTest {

    private val executors = AppExecutors()

    /** A table of one row, read as LiveData, as a DAO gives it. */
    private val row = MutableLiveData<String>()
    private var saved: String? = null
    private val call = MutableLiveData<Response<String>>()

    private fun databaseResource() = object : NetworkBoundDatabaseResource<String, String>(executors) {
        override fun saveCallResult(processedResponse: String?) {
            saved = processedResponse
            row.postValue(processedResponse)
        }

        override fun createCall(): LiveData<Response<String>> = call
        override fun shouldFetch(data: String?) = true
        override fun loadFromDb(): LiveData<String> = row
    }

    @Test
    fun databaseValueComesFirstThenTheSavedNetworkValue() {
        row.value = "stored"
        val states = record(databaseResource().asLiveData())

        assertEquals(Resource.loading("stored"), states.last())
        call.value = Response.success("fetched")
        awaitMain { states.last().status == Status.SUCCESS }

        assertEquals("fetched", saved)
        assertEquals(Resource.success("fetched"), states.last())
    }

    @Test
    fun failedRequestGivesErrorWithTheDatabaseValueAndSavesNothing() {
        row.value = "stored"
        val states = record(databaseResource().asLiveData())

        call.value = Response.error(500, ResponseBody.create(MediaType.parse("text/plain"), "server down"))
        awaitMain { states.last().status == Status.ERROR }

        assertNull(saved)
        assertEquals(Resource.error("server down", "stored"), states.last())
    }

    @Test
    fun requestResourceSavesTheProcessedBodyBeforeSuccessAndReportsFailures() {
        val resource = object : NetworkBoundResource<Int, String>(executors, { it?.length }) {
            override fun createCall(): LiveData<Response<String>> = call
            override fun saveCallResult(processedResponse: Int?) {
                saved = processedResponse.toString()
            }
        }
        val states = record(resource.asLiveData())
        assertEquals(Resource.loading<Int>(null), states.last())

        call.value = Response.success("four")
        awaitMain { states.last().status == Status.SUCCESS }
        assertEquals("4", saved)
        assertEquals(Resource.success(4), states.last())

        saved = null
        val failing = object : NetworkBoundResource<Int, String>(executors, { it?.length }) {
            override fun createCall(): LiveData<Response<String>> =
                MutableLiveData(Response.error(404, ResponseBody.create(null, "")))
            override fun saveCallResult(processedResponse: Int?) {
                saved = processedResponse.toString()
            }
        }
        val failed = record(failing.asLiveData())
        awaitMain { failed.last().status == Status.ERROR }
        assertNull(saved)
        assertEquals(Status.ERROR, failed.last().status)
    }

    private fun <T> record(liveData: LiveData<T>): MutableList<T> =
        mutableListOf<T>().also { list -> liveData.observeForever { list.add(it) } }

    /** Runs the main looper until the disk thread's work has come back to it. */
    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
