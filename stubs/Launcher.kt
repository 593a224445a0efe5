// The host part of the start command (tools/start): under Robolectric, the app's host here, it
// starts the app through its manifest (AuracastApp, then MainActivity) with stand-in receivers
// advertising, runs the main looper, taps the texts given in launch.taps (comma-separated) one
// after the other, and after each step prints the texts the screen shows and writes a PNG of it
// to target/screen-N.png.
package stubs

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.qualcomm.qti.leaudio.auracast.ui.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Launcher {

    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        startProcess(app.packageName)
        demoReceivers().forEach { it.advertise() }

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val taps = System.getProperty("launch.taps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        show(activity, 0)
        taps.forEachIndexed { i, text ->
            println("\n> tap \"$text\"")
            val target = findView(topWindow(activity)) { it is TextView && it.text.toString() == text }
                ?: error("\"$text\" is not on the screen")
            clickable(target).performClick()
            show(activity, i + 1)
        }
    }

    private fun show(activity: MainActivity, step: Int) {
        // The screen has settled once what it shows stays the same for two seconds.
        var shown = emptyList<String>()
        var since = System.currentTimeMillis()
        val end = since + 15_000
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - since < 2_000) {
            runMainLooper(100)
            visibleTexts(topWindow(activity)).let { if (it != shown) { shown = it; since = System.currentTimeMillis() } }
        }
        val root = topWindow(activity)
        println("--- screen $step ---")
        visibleTexts(root).forEach { println(it) }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen-$step.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("(${file.path})")
    }

    companion object {
        /** Receivers near the phone, each hearing a few broadcasts. */
        fun demoReceivers() = listOf(
            Receiver(
                "Living room speaker", "00:11:22:33:44:01",
                listOf(
                    Receiver.Source("Jazz FM", byteArrayOf(0x11, 0x22, 0x33)),
                    Receiver.Source("Airport gate 12", byteArrayOf(0x44, 0x55, 0x66)),
                    Receiver.Source("Cinema", byteArrayOf(0x77, 0x12, 0x34), code = "cinema".toByteArray().copyOf(16)),
                )
            ),
            Receiver("Earbuds", "00:11:22:33:44:02", listOf(Receiver.Source("Jazz FM", byteArrayOf(0x11, 0x22, 0x33)))),
        )

        /**
         * What the platform does when the app's process starts: the content providers of its
         * manifest, androidx.startup's among them, are created before the app is used.
         */
        fun startProcess(packageName: String) {
            // A new process has none of the androidx.startup state of an earlier one.
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            // Only the InitializationProvider of androidx.startup is created here. The platform
            // instead creates every content provider the manifest declares when the process
            // starts, before the Application's onCreate.
            Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        }

        /** Runs the main looper, its clock kept with the real one, for [ms] milliseconds. */
        fun runMainLooper(ms: Long) {
            val end = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(10)
            }
        }
    }
}

/** The window on top: the latest dialog's while it shows, else the activity's. */
fun topWindow(activity: Activity): View =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

/** The first view shown within [view] that [what] accepts. */
fun findView(view: View, what: (View) -> Boolean): View? = when {
    view.isShown && what(view) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findView(view.getChildAt(it), what) }
    else -> null
}

/** [view], or the nearest view holding it that takes clicks: what a tap on it reaches. */
fun clickable(view: View): View = if (view.isClickable || view.parent !is View) view else clickable(view.parent as View)

/** The texts that [view] shows, in the order of its views. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
