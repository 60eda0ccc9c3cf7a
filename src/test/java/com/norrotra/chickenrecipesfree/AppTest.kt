package com.norrotra.chickenrecipesfree

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.norrotra.chickenrecipesfree.activity.MainActivity
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as its launcher does and reads its screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var activity: MainActivity

    /** The view model factory keeps the first test's application, the snackbar queue its snackbar:
     *  each test starts without them. */
    @Before
    fun forgetTheLastTest() {
        // Both fields are static, so set with a null receiver clears them; if either field is
        // renamed, getDeclaredField throws NoSuchFieldException and every test fails here.
        for ((owner, field) in listOf(ViewModelProvider.AndroidViewModelFactory::class.java to "sInstance",
                Class.forName("com.google.android.material.snackbar.SnackbarManager") to "snackbarManager")) {
            owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The database's reads and refreshes run on the thread that asks for them, and what they post
     *  to the main thread runs when a test idles. */
    @Before
    fun runDatabaseWorkInPlace() {
        // The delegate stays for the whole process and covers every later LiveData and Room task,
        // so a write has finished by the time the call that made it returns.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            // Posting keeps main-thread callbacks waiting until the test calls idle(), so
            // observers never run in the middle of a test step.
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.getMainLooper().isCurrentThread
        })
    }

    val database get() = (RuntimeEnvironment.getApplication() as RecipeApplication).database

    fun start() {
        // setup() takes the activity through create, start and resume; idle() then runs what those
        // steps posted.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Before start() the activity is uninitialised, so this and screen throw.
     */
    val navController get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    val screen: Fragment
        get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The rows that the screen's list shows, after a layout pass. */
    fun rows(id: Int = R.id.recyclerView, root: View = screen.requireView()): List<View> {
        val list = root.findViewById<RecyclerView>(id)
        // RecyclerView creates only the rows that fit, so a list taller than 5000 px returns just
        // its first rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun click(view: View) {
        view.performClick()
        idle()
    }
}
