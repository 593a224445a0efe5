/*
 * Drives the app in Robolectric tests as a user would: Screen starts MainActivity through
 * Robolectric activity controllers, keeps them as a stack, and taps, types, drags, holds keys and
 * presses back on the views of the topmost window. Every read of the screen (texts, shows,
 * viewWith, viewWhere) goes through the stubs helpers, which only see shown views of the latest
 * showing dialog, or else of the activity. Constructing a Screen starts the process anew and turns
 * on real view animations and draw traversals. closeAll must end each test: it finishes every
 * activity and turns both switches off again. termsAccepted saves the accepted-terms value in
 * SettingsRepository.
 */
package com.qualcomm.qti.leaudio.auracast.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.qualcomm.qti.leaudio.auracast.PreferencesKeys
import com.qualcomm.qti.leaudio.auracast.R
import com.qualcomm.qti.leaudio.auracast.app
import com.qualcomm.qti.leaudio.auracast.data.SettingsRepository
import com.qualcomm.qti.leaudio.auracast.pass
import com.qualcomm.qti.leaudio.auracast.provided
import com.qualcomm.qti.leaudio.auracast.waitFor
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowView
import stubs.Launcher
import stubs.clickable
import stubs.findView
import stubs.topWindow
import stubs.visibleTexts

/** The app on screen, driven as a user drives it. */
class Screen {
    /**
     * Each start pushes a controller, and close, background and foreground work on the last one,
     * so activity is the newest started one; with none started, last() throws
     * NoSuchElementException.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()
    val activity get() = controllers.last().get()

    init {
        Launcher.startProcess(app.packageName)
        // These ShadowView switches are static, not tied to this Screen, which is why closeAll
        // turns them off again.
        ShadowView.setUseRealViewAnimations(true)
        ShadowView.setUseRealDrawTraversals(true)
    }

    /** Starts MainActivity, as the launcher icon does. */
    fun start(): Screen {
        controllers += Robolectric.buildActivity(MainActivity::class.java).setup()
        return this
    }

    /** Leaves the app: its activity is finished. */
    fun close() {
        // The newest controller is removed first, so activities close in reverse order of their
        // starts; on an empty stack removeLast throws.
        controllers.removeLast().pause().stop().destroy()
    }

    fun closeAll() {
        while (controllers.isNotEmpty()) close()
        // The process lifecycle reaches the background (it waits 700 ms before telling).
        pass(1_000)
        ShadowView.setUseRealDrawTraversals(false)
        ShadowView.setUseRealViewAnimations(false)
    }

    /** The app goes to the background and comes back. */
    fun background() = controllers.last().pause().stop()
    fun foreground() = controllers.last().restart().resume()

    /**
     * Null when the nav controller has no current destination; otherwise the destination's id, to
     * compare with R.id values.
     */
    val destination get() = Navigation.findNavController(activity, R.id.navigation_container).currentDestination?.id

    private val window: View get() = topWindow(activity)

    fun texts() = visibleTexts(window)

    fun shows(text: String) = text in texts()

    fun waitForText(text: String, timeoutMs: Long = 10_000) = waitFor("\"$text\" on the screen", timeoutMs) { shows(text) }

    /** Waits as [waitFor] does, drawing the screen meanwhile, which runs its view animations. */
    fun whileDrawn(what: String, condition: () -> Boolean) {
        // A 1×1 bitmap is enough, since the drawing only runs the animation frames and its pixels
        // are never looked at.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        waitFor(what) {
            window.draw(canvas)
            condition()
        }
    }

    fun string(id: Int, vararg args: Any): String = app.getString(id, *args)

    /** The first view on the screen that [what] accepts. */
    fun viewWhere(what: (View) -> Boolean): View? = findView(window, what)

    /**
     * The text must match the whole TextView text exactly; when nothing matches, the message lists
     * every visible text to show what was there.
     */
    fun viewWith(text: String): View = viewWhere { it is TextView && it.text.toString() == text }
        ?: throw AssertionError("\"$text\" is not on the screen: ${texts()}")

    /** Taps the text, or the row or button that holds it. */
    fun tap(text: String) = clickable(viewWith(text)).performClick()

    fun tap(id: Int) = activity.findViewById<View>(id).performClick()

    fun menu(id: Int) = org.robolectric.Shadows.shadowOf(activity).clickMenuItem(id)

    fun menuItem(id: Int) = activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.action_bar).menu.findItem(id)

    fun type(id: Int, text: String) = activity.findViewById<TextView>(id).setText(text)

    /** Drags a finger over [view] from one of its points to another. */
    fun drag(view: View, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        // All events share one down time. The 20 moves come 10 ms apart, so dragging from x=0 to
        // x=100 moves 5 px a step, and the up comes at 210 ms, 10 ms after the last move.
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0))
        for (step in 1..20) {
            val x = fromX + (toX - fromX) * step / 20
            val y = fromY + (toY - fromY) * step / 20
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10L, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 210L, MotionEvent.ACTION_UP, toX, toY, 0))
    }

    /** Taps the middle of the character at [offset] in a text, where a link would be. */
    fun tapText(id: Int, offset: Int) {
        val view = activity.findViewById<TextView>(id)
        val line = view.layout.getLineForOffset(offset)
        // getPrimaryHorizontal gives the character's leading edge in layout coordinates; adding
        // the total left padding maps it into the view, and the extra 2 px lands inside the
        // character rather than on its edge.
        val x = view.layout.getPrimaryHorizontal(offset) + view.totalPaddingLeft + 2
        // The vertical middle of the character's line, shifted by the top padding into view
        // coordinates.
        val y = (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f + view.totalPaddingTop
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up follows 50 ms after the down, well short of a long press, so the view sees a
        // plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Swipes a list row away to the side. */
    fun swipeAway(row: View) {
        val list = row.parent as View
        // The row's top is relative to its parent, so y is the row's middle in the list's own
        // coordinates; the drag runs from 20 px in to the list's right edge.
        val y = row.top + row.height / 2f
        drag(list, 20f, y, list.width.toFloat(), y)
    }

    fun back() = activity.onBackPressedDispatcher.onBackPressed()

    /** Pulls down from the top of a refresh layout. */
    fun pullToRefresh(id: Int) {
        val view = activity.findViewById<View>(id)
        // The pull starts 10 px below the top and ends at 90% of the height: for a view 1000 px
        // high, from y=10 to y=900.
        drag(view, view.width / 2f, 10f, view.width / 2f, view.height * 0.9f)
    }

    /** Holds a key down long enough for [repeats] repeats. */
    fun holdKey(keyCode: Int, repeats: Int) {
        // The range is inclusive, so repeats=3 sends four downs with repeat counts 0, 1, 2 and 3,
        // 50 ms apart, then a single up.
        for (repeat in 0..repeats) {
            val time = SystemClock.uptimeMillis()
            activity.dispatchKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_DOWN, keyCode, repeat))
            pass(50)
        }
        val time = SystemClock.uptimeMillis()
        activity.dispatchKeyEvent(KeyEvent(time, time, KeyEvent.ACTION_UP, keyCode, 0))
    }
}

/** The terms were accepted at an earlier start. */
fun termsAccepted() = runBlocking { provided<SettingsRepository>().saveValue(true, PreferencesKeys.TERMS_KEY) }
