package start

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command: `mvn -q test -Dtest=Start [-Dcalls=FILE]`. Starts the app under Robolectric as the launcher
 * does, with the stand-in platform server on this machine, then plays the calls file line by line (see [AppDriver]);
 * without a calls file it prints the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val driver = AppDriver()
        try {
            driver.launch()
            val calls = System.getProperty("calls")
            if (calls.isNullOrEmpty()) driver.run("@screen") else File(calls).readLines().forEach(driver::run)
        } finally {
            driver.stop()
        }
    }
}
