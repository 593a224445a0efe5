/*
 * Helpers that let Robolectric tests drive the real app. They reach objects in its Hilt component,
 * grant permissions, toggle Bluetooth, run the main looper until a condition holds, and keep flows
 * and LiveData observed. A test calls bluetoothReady, takes repositories with provided, acts on
 * them and polls the results with waitFor. NoCrashRule wraps each test and makes sure the app's
 * coroutine scopes end before the next test.
 */
package com.qualcomm.qti.leaudio.auracast

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.Collections
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.Launcher

val app: AuracastApp get() = RuntimeEnvironment.getApplication() as AuracastApp

val adapter: BluetoothAdapter
    get() = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

/**
 * The instance of [T] that the app's own Hilt graph (RepoModule and the rest) holds; [named]
 * picks one of several of that type by the name of its binding.
 */
inline fun <reified T> provided(named: String = ""): T {
    val component = (app as GeneratedComponentManagerHolder).componentManager().generatedComponent()
    // The component has one Provider field per binding, matched on Provider<T> or Provider of a
    // generic T and on a name prefix. For example, "providesCoroutineScope" does not match a field
    // starting with providesBtCoroutineScope. The empty default takes the first field of that
    // type, and no match makes first throw.
    val field = component.javaClass.declaredFields.first {
        val type = it.genericType as? ParameterizedType
        type?.rawType == Provider::class.java && it.name.startsWith(named) &&
            type.actualTypeArguments[0].let { t -> t == T::class.java || (t as? ParameterizedType)?.rawType == T::class.java }
    }
    field.isAccessible = true
    return (field.get(component) as Provider<*>).get() as T
}

/** A copy of one of the app's DataStore files, as a later start of the app reads it. */
fun restartCopy(name: String): File {
    val file = app.preferencesDataStoreFile(name)
    // DataStore refuses a second active instance on the same file in one process, so a later start
    // is imitated by opening this copy; overwrite lets each call replace an earlier copy.
    return file.copyTo(File(app.filesDir, "restart/${file.name}"), overwrite = true)
}

/** The permissions the app asks for granted; Bluetooth is on from the start (stubs.ShadowBluetoothAdapterOn). */
fun bluetoothReady() {
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
}

/** Switches Bluetooth off (or on) as the system does, with its broadcast. */
fun switchBluetooth(on: Boolean) {
    shadowOf(adapter).setEnabled(on)
    app.sendBroadcast(
        Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF)
    )
}

/** Runs the main looper (its clock kept with the real one) until [condition] holds. */
fun waitFor(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // The condition is checked before each looper run, so one that already holds costs no time;
    // the deadline is wall-clock time, not the looper's clock.
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Launcher.runMainLooper(10)
    }
    // A last idle runs the tasks due now, so work queued by the step that made the condition true
    // has run before the test goes on.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper for [ms] milliseconds. */
fun pass(ms: Long) = Launcher.runMainLooper(ms)

/** Keeps this state collected by [scope], as a screen would, so that it follows its source. */
fun <T> StateFlow<T>.kept(scope: CoroutineScope): StateFlow<T> {
    // The collector never finishes, so the flow stays collected until the scope is cancelled.
    scope.launch { collect {} }
    return this
}

/** Observes this for as long as the test runs and gives its latest value. */
fun <T> LiveData<T>.observed(): () -> T? {
    // The empty observer is never removed, which keeps the LiveData active; the lambda reads the
    // value at the time of the call.
    observeForever {}
    return { value }
}

/**
 * Fails the test when the app crashes on another thread, as its process would end; when the test
 * ends, so does the app's background work, as with its process.
 */
class NoCrashRule : TestRule {
    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
            val previous = Thread.getDefaultUncaughtExceptionHandler()
            // Exceptions from other threads are only recorded; a failure on the test thread still
            // leaves base.evaluate as usual.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
            try {
                base.evaluate()
            } finally {
                val scopes = listOf("providesBtCoroutineScope", "providesCoroutineScope").map { provided<CoroutineScope>(it) }
                scopes.forEach { it.cancel() }
                // Work already running ends before the next test's app starts, which it could
                // otherwise lock out of Robolectric's shared state.
                waitFor("the app's background work to end") { scopes.all { it.coroutineContext.job.isCompleted } }
                Thread.setDefaultUncaughtExceptionHandler(previous)
            }
            // Reached only when the test itself passed, since a failure from base.evaluate
            // propagates past this line.
            crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
        }
    }
}
