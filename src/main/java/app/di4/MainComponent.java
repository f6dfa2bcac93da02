package app.di4;

import com.dalnotra.lcbo.fancymain.MainActivity;

import injector.ComponentBase;

/**
 * Injector component for MainActivity. Its builder adds nothing to the base builder.
 */
public interface MainComponent extends ComponentBase<MainActivity> {
    interface MainComponentBuilder extends ComponentBase.Builder<MainActivity> {
    }

}
