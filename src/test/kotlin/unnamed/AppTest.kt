/*
 * Composes the real App under Koin as main() starts it and checks two things. The first test
 * checks the split between the two panes by reading single pixels. The second checks that the
 * image loader provided through composition local can fetch an image from the stub server.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.runComposeUiTest
import com.seiko.imageloader.ImageLoader
import com.seiko.imageloader.LocalImageLoader
import com.seiko.imageloader.model.ImageRequest
import com.seiko.imageloader.model.ImageResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.runBlocking
import stubs.server.StubServer

@OptIn(ExperimentalTestApi::class)
class AppTest {
    // The light palette's backgroundPrimary, which the navigator pane's scaffold paints.
    private val scaffold = Color(0xf2, 0xf4, 0xf8)

    /**
     * JUnit 4 creates a new instance for each test method, so Koin is started before every test
     * and stopped after it by stop().
     */
    init { startAppKoin() }

    @After
    fun stop() = stopAppKoin()

    @Test
    fun rootContentShowsDevicePaneAndNavigatorPaneOneToTwoAndAHalf() = runComposeUiTest {
        // The theme polls the system setting forever, so the test clock is left to stand still.
        mainClock.autoAdvance = false
        setContent { App() }
        val pixels = onRoot().captureToImage().toPixelMap()
        // The width is split into 1 part for the device pane and 2.5 parts for the navigator pane.
        // For example, a width of 700 gives a split at 200, and the checks fall at x = 196, 204
        // and 696 on the middle row.
        val split = pixels.width / 3.5f
        val y = pixels.height / 2
        // The pixel 4 px left of the split must not have the scaffold's colour, while the pixel 4
        // px right of it and the one near the right edge must have it.
        assertNotEquals(scaffold, pixels[(split - 4).toInt(), y])
        assertEquals(scaffold, pixels[(split + 4).toInt(), y])
        assertEquals(scaffold, pixels[pixels.width - 4, y])
    }

    @Test
    fun appIconComesThroughTheImageLoaderThatAppProvides() = runComposeUiTest {
        StubServer.start()
        lateinit var loader: ImageLoader
        // The loader is captured from inside the configurer's content, so the test uses the same
        // instance that App's children get.
        setContent { ImageLoaderConfiguration.ImageLoaderConfigurer { loader = LocalImageLoader.current } }
        val result = runBlocking { loader.execute(ImageRequest("https://store-api.example/api/v2/images/bank.png")) }
        // The result's text serves as the failure message, showing an error result if the fetch
        // does not give a bitmap.
        assertTrue(result.toString(), result is ImageResult.Bitmap)
    }
}
