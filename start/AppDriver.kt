/*
 * Runs the app inside Robolectric from text commands, one line at a time. run splits each line
 * into tokens and sends it to a command or a reflective static call. It then calls settle, which
 * idles the main looper and opens or finishes activities until nothing changes. Standard output is
 * redirected, so each printed line is both kept in lines and echoed to the real console.
 * Activities sit on a stack of controllers whose last entry is top, so launch must come first, and
 * stop stops the server, clears the login property and restores the console.
 */
package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cocos.game.AppActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import standin.server.PlatformServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.lang.reflect.Modifier
import java.util.Collections

/**
 * Drives the app as the Cocos engine's reflection bridge would, one calls-file line at a time:
 * `methodName arg...` calls a static method of AppActivity; `@call pkg.Class.method arg...` any static method;
 * `@channel NAME`, `@install PACKAGE`, `@network none|wifi|mobile`, `@login cancel|fail|OPENID`, `@click TEXT-OR-ID`,
 * `@back`, `@wait`, `@screen [FILE.png]`. Prints each script handed to the engine, each activity start and each toast.
 */
class AppDriver {
    val server: PlatformServer = PlatformServer().start()
    val app: Application = RuntimeEnvironment.getApplication()

    /** Every line printed while the driver runs, scripts handed to the engine included. */
    val lines: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * This must be declared above the init block, because Kotlin runs initializers in order, so it
     * captures the real output before it is replaced; flush echoes to it and stop restores it.
     */
    private val console = System.out
    /**
     * Controllers in start order; settle pushes opened activities and removes finished ones, and
     * the last entry is the foreground one.
     */
    private val activities = mutableListOf<ActivityController<out Activity>>()
    /**
     * The number of toasts already reported, so that settle prints each new toast once.
     */
    private var toasts = 0

    init {
        // Autoflush makes each println flush; the text ends with a line break, so lines() ends
        // with an empty element that dropLast(1) removes, e.g. "toast: hi\n" gives ["toast: hi",
        // ""] and stores one line.
        System.setOut(PrintStream(object : ByteArrayOutputStream() {
            override fun flush() = synchronized(this) {
                toString().lines().dropLast(1).forEach { lines += it }
                console.print(toString())
                reset()
            }
        }, true))
    }

    /**
     * This throws NoSuchElementException while the stack is empty, that is, before launch.
     */
    val top: Activity get() = activities.last().get()

    fun launch(): AppActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(intent)
        // The cast holds only while the package's launcher activity is AppActivity.
        return top as AppActivity
    }

    fun stop() {
        server.stop()
        System.clearProperty("tapsdk.login")
        System.setOut(console)
    }

    fun run(line: String) {
        // Quoted text stays one token without its quotes, so `@click "Log in"` gives [@click, Log
        // in]; an empty pair "" has an empty group, so ifEmpty keeps the two quote marks as the
        // token.
        val args = Regex("\"([^\"]*)\"|(\\S+)").findAll(line).map { it.groupValues[1].ifEmpty { it.value } }.toList()
        // Blank and # lines return before settle, so they do nothing at all.
        if (args.isEmpty() || args[0].startsWith("#")) return
        val value = args.getOrNull(1).orEmpty()
        when (args[0]) {
            "@channel" -> shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
                .applicationInfo!!.metaData.putString("CHANNEL_NAME", value)
            "@install" -> shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                // This makes the package manager report the package as installed, for code that
                // checks for another app.
                packageName = value
                applicationInfo = ApplicationInfo().apply { packageName = value }
            })
            "@network" -> network(value)
            "@login" -> System.setProperty("tapsdk.login", value)
            "@click" -> click(value)
            "@back" -> windows().last().let {
                // A down then an up event reach the top window, as one press of the back key.
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
                it.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            }
            "@wait" -> waitIdle()
            "@screen" -> screen(args.getOrNull(1))
            "@call" -> invoke(Class.forName(value.substringBeforeLast('.')), value.substringAfterLast('.'), args.drop(2))
            else -> invoke(AppActivity::class.java, args[0], args.drop(1))
        }
        // Every command ends here, so activities started, finished or toasts shown by it are
        // handled before the next line.
        settle()
    }

    /** Runs the main looper until it has no work left and no request is on its way or in hand. */
    fun waitIdle(timeoutMillis: Long = 15_000) {
        // The loop ends after five quiet checks in a row, about 100 ms at 20 ms each; any busy
        // check sets the count back to zero, and the timeout returns without an error.
        val end = System.currentTimeMillis() + timeoutMillis
        var quiet = 0
        while (quiet < 5 && System.currentTimeMillis() < end) {
            settle()
            Thread.sleep(20)
            quiet = if (shadowOf(Looper.getMainLooper()).isIdle && !networkBusy()) quiet + 1 else 0
        }
    }

    /** A request in hand at the server, or a client thread (OkHttp's or a coroutine worker) at work. */
    private fun networkBusy() = server.pending.get() > 0 || Thread.getAllStackTraces().keys.any {
        // Only running threads count, and they are known by the name prefixes of OkHttp and
        // coroutine worker threads.
        it.state == Thread.State.RUNNABLE && (it.name.startsWith("OkHttp") || it.name.startsWith("DefaultDispatcher"))
    }

    /** Visible window roots, bottom to top: activities, dialogs, pop-ups (by window type, then as added). */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }
        .sortedBy { (it.layoutParams as? WindowManager.LayoutParams)?.type ?: 0 }

    /** The visible views of every window whose text or id name is [name], top window first. */
    fun find(name: String): List<View> = windows().reversed().flatMap { views(it) }.filter { view ->
        (view is TextView && view.text.toString() == name) ||
            (view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() == name)
    }

    fun click(name: String) {
        // say returns Unit, so the elvis prints the message and leaves click.
        var view: View? = find(name).firstOrNull() ?: return say("click: nothing shows $name")
        // The search climbs to the nearest clickable ancestor, since a label is often inside a
        // clickable row; if no ancestor is clickable, nothing is clicked and nothing is printed.
        while (view != null && !view.isClickable) view = view.parent as? View
        view?.performClick()
    }

    fun screen(file: String? = null) {
        say("screen: ${top.javaClass.name}")
        // A dialog is named by the DialogFragment that owns it when the top activity has one,
        // otherwise by its own class.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val fragment = (top as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.firstOrNull { (it as? DialogFragment)?.dialog === dialog }
            say("dialog: ${(fragment ?: dialog).javaClass.name}")
        }
        windows().flatMap { views(it) }.forEach { view ->
            when {
                view is TextView && view.text.isNotEmpty() -> say("text: ${view.text}")
                view is WebView -> say("webview: ${shadowOf(view).lastLoadedUrl}")
            }
        }
        if (file != null) {
            val root = windows().last()
            // createBitmap rejects a zero size, so a window that was never laid out still gives a
            // 1×1 picture.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(file).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            say("picture: $file")
        }
    }

    /**
     * A hidden view drops its whole subtree; the order is depth first, parent before children.
     */
    private fun views(view: View): List<View> =
        if (!view.isShown) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun network(kind: String) {
        // Any other kind, such as none, gives null, and setting null leaves no active network.
        val type = mapOf("wifi" to ConnectivityManager.TYPE_WIFI, "mobile" to ConnectivityManager.TYPE_MOBILE)[kind]
        val info = type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        }
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(info)
    }

    /** Calls the static method [name] of [type]; of overloads such as openURL(String) / openURL(boolean), the first
     * whose parameters take the arguments, String parameters tried last. */
    private fun invoke(type: Class<*>, name: String, args: List<String>) {
        // Overloads with fewer String parameters are tried first: for "true", openURL(boolean)
        // converts and wins, while for a URL toBooleanStrict throws, so openURL(String) is used.
        // firstNotNullOf throws when no method matches by name, count and conversion.
        val (method, values) = type.methods
            .filter { it.name == name && it.parameterCount == args.size && Modifier.isStatic(it.modifiers) }
            .sortedBy { method -> method.parameterTypes.count { it == String::class.java } }
            .firstNotNullOf { method -> runCatching { method to method.parameterTypes.zip(args).map(::convert) }.getOrNull() }
        val result = method.invoke(null, *values.toTypedArray())
        // Only non-void results are printed, as "name: result".
        if (method.returnType != Void.TYPE) say("$name: $result")
    }

    private fun convert(parameter: Pair<Class<*>, String>): Any = parameter.let { (type, arg) ->
        when (type) {
            Float::class.javaPrimitiveType -> arg.toFloat()
            Int::class.javaPrimitiveType -> arg.toInt()
            Long::class.javaPrimitiveType -> arg.toLong()
            Double::class.javaPrimitiveType -> arg.toDouble()
            // Only "true" or "false" is accepted, so "1" throws and the caller skips that
            // overload.
            Boolean::class.javaPrimitiveType -> arg.toBooleanStrict()
            else -> arg
        }
    }

    /** Idles the main looper, starts the app's activities that were asked for, ends the finished ones. */
    private fun settle() {
        // The loop repeats while anything changed, because a new or resumed activity can itself
        // start or finish others.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            var changed = false
            while (true) {
                val intent = shadowOf(app).nextStartedActivity ?: break
                say("startActivity: ${intent.action} ${intent.dataString} ${intent.component?.className}")
                // Intents for other packages, such as a browser or a store, are only printed.
                if (intent.component?.packageName == app.packageName) {
                    // The current activity is paused before the new one is created, as Android
                    // orders a switch.
                    activities.lastOrNull()?.pause()
                    open(intent)
                    changed = true
                }
            }
            // filter makes a copy, so removing from activities inside forEach is allowed.
            activities.filter { it.get().isFinishing }.forEach {
                it.pause().stop().destroy()
                activities -= it
                // The activity below the removed one comes back to the foreground.
                activities.lastOrNull()?.resume()
                changed = true
            }
            // Only the latest text is printed, so if several toasts appear in one pass, only the
            // last is shown.
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount()
                say("toast: ${ShadowToast.getTextOfLatestToast()}")
            }
        } while (changed)
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start, resume and visible.
        activities += Robolectric.buildActivity(type, intent).setup()
        // Work posted during creation runs now, before the caller reads top.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * say goes through println, so its lines also land in lines.
     */
    private fun say(line: String) = println(line)
}
