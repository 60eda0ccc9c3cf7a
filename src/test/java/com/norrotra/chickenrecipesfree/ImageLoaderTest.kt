/*
 * Checks the recipe picture loader against a local HTTP server that counts the requests for each
 * path and serves one PNG from the app's resources at /chicken.png, with 404 for any other path.
 * Recipe 3's image_url points at that server before the app starts and its details screen is
 * opened. The test then checks three things: the header shows a loaded bitmap, a second load of
 * the same URL reuses that bitmap without another request, and a failed URL shows the placeholder
 * and is fetched again on the next load.
 */
package com.norrotra.chickenrecipesfree

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import app.recipe.details.util.ImageLoader2
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ImageLoaderTest : AppTest() {
    private val requests = ConcurrentHashMap<String, Int>()
    /**
     * Port 0 lets the system pick a free port, which url reads back from the running server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            requests.merge(path, 1, Int::plus)
            // The path is relative to the working directory the tests run in.
            val picture = File("src/main/res/drawable/ic_favorite_red.png").readBytes()
            if (path == "/chicken.png") {
                exchange.sendResponseHeaders(200, picture.size.toLong())
                exchange.responseBody.write(picture)
            } else {
                // A length of -1 sends the 404 with no body.
                exchange.sendResponseHeaders(404, -1)
            }
            exchange.close()
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}"

    @After
    fun stopServer() = server.stop(0)

    /** Lets the loader's threads and the main looper work until the condition holds, or five seconds pass. */
    private fun await(condition: () -> Boolean) {
        // 500 rounds of 10 ms make the five seconds; the loop stops early but never fails, leaving
        // that to the assertion after it.
        for (i in 0 until 500) {
            idle()
            if (condition()) break
            Thread.sleep(10)
        }
    }

    /** The drawable's resource, -1 for a loaded bitmap. */
    private fun picture(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun theRecipePictureIsLoadedOnceAndFailuresAreNotKept() {
        // The row is changed before start() so the details screen reads the server's URL the first
        // time it loads recipe 3.
        database.openHelper.writableDatabase.execSQL("UPDATE recipe_table SET image_url = ? WHERE recipe_id = 3", arrayOf("$url/chicken.png"))
        start()
        navController.navigate(R.id.action_thirdFragment_to_recipeDetailsFragment, android.os.Bundle().apply { putInt("recipeID", 3) })
        idle()
        val header = rows()[0].findViewById<ImageView>(R.id.native_icon_image)
        await { picture(header) == -1 }
        assertEquals(-1, picture(header))

        val again = ImageView(activity)
        // No await here: the second load must set the picture at once, and assertSame shows it is
        // the very bitmap the header got, not a new decode.
        ImageLoader2.load(activity, "$url/chicken.png", again)
        assertSame((header.drawable as BitmapDrawable).bitmap, (again.drawable as BitmapDrawable).bitmap)

        val missing = ImageView(activity)
        ImageLoader2.load(activity, "$url/missing.png", missing)
        await { requests["/missing.png"] == 1 }
        // The count rises when the server sees the request, before the 404 reaches the loader, so
        // the test waits a little longer and idles to let the failure reach the view.
        Thread.sleep(200)
        idle()
        assertEquals(R.drawable.placeholder, picture(missing))
        ImageLoader2.load(activity, "$url/missing.png", missing)
        await { requests["/missing.png"] == 2 }
        // Two requests for the missing path show the failure was not kept; one for the picture
        // shows the success was.
        assertEquals(mapOf("/chicken.png" to 1, "/missing.png" to 2), requests)
    }
}
