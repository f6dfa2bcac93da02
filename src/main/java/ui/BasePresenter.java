/*
 * Both hooks do nothing here; presenters that hold a view override them.
 */
package ui;

/**
 * Base of the screens' presenters. A screen attaches itself once its views exist and detaches
 * when they go away; a presenter keeps the view only between the two calls.
 */
public abstract class BasePresenter {

    public void attachView(BaseView view) {
    }

    public void detachView() {
    }
}
