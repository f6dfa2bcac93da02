/*
 * Reads the asset fully as UTF-8 text; use closes the stream even if reading throws.
 */
package app.ui.widgets

import android.content.res.AssetManager

/**
 * Reads a text file (JSON) bundled in the app's assets.
 */
object AssetJsonReader {

    @JvmStatic
    fun readAsset(assetManager: AssetManager, path: String): String =
        assetManager.open(path).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
