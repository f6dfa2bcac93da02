/*
 * Dagger AndroidInjector for MainActivity, with a nested AndroidInjector.Factory type for building
 * it.
 */
package app.di4;

import com.dalnotra.lcbo.fancymain.MainActivity;

import dagger.android.AndroidInjector;

public interface MainComponent extends AndroidInjector<MainActivity> {
    interface MainComponentBuilder extends AndroidInjector.Factory<MainActivity> {
    }

}
