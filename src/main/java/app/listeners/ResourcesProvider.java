/*
 * Exposes an Android Resources object through a single getter.
 */
package app.listeners;

import android.content.res.Resources;

public interface ResourcesProvider {
    Resources getResources();
}
