/*
 * Checks that a StreamView tile shows one remote stream at a time. The tile gets the
 * LiveStreamEngine singleton, which is created before and destroyed after the test. The first
 * initRemoteVideo adds a SurfaceView, and later calls keep that same view. Only cleanRemoteVideo
 * frees the tile for another uid.
 */
package com.calravex.calravex.livestream

import android.view.SurfaceView
import androidx.test.core.app.ApplicationProvider
import com.calravex.calravex.livestream.broadcast.device.LiveStreamEngine
import com.calravex.calravex.livestream.broadcast.ui.view.StreamView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tile that shows one stream (event details preview, single view, grid tiles). */
@RunWith(RobolectricTestRunner::class)
class StreamViewTest {

    @Before
    fun setUp() = LiveStreamEngine.create(ApplicationProvider.getApplicationContext(), "app-id")

    @After
    fun tearDown() = LiveStreamEngine.destroy()

    @Test
    fun aTileShowsItsFirstRemoteStreamUntilCleanedAndThenTheNext() {
        val view = StreamView(ApplicationProvider.getApplicationContext())
        // The tile needs the engine before any initRemoteVideo call.
        view.setEngine(LiveStreamEngine)

        // The uids 7 and 9 are plain distinct ids; no channel is joined.
        view.initRemoteVideo(7)
        val first = view.getChildAt(0)
        assertTrue(first is SurfaceView)
        // A second uid while one is shown changes nothing: still one child, the same SurfaceView.
        view.initRemoteVideo(9)
        assertEquals(1, view.childCount)
        assertTrue(view.getChildAt(0) === first)

        // Cleaning removes the surface, so the tile is empty again.
        view.cleanRemoteVideo()
        assertEquals(0, view.childCount)
        // After the clean the tile takes the next uid and adds a new surface.
        view.initRemoteVideo(9)
        assertEquals(1, view.childCount)
    }
}
