package app.text;

import com.dalnotra.lcbo.common.views.TextInputView;

/**
 * An adapter class for the listen interface so base class impls can be overridden
 */
public abstract class TextInputAdapter implements TextInputView.TextInputListener {

    /**
     * Called when the edit text changes content
     */
    @Override
    public void onTextChanged2(TextInputView view, String formattedText, int start, int before, int count) { }

    /**
     * Called when the edit text's focus state changes
     */
    @Override
    public void onFocusChange2(TextInputView view, boolean focused) { }

    /**
     * Called when the edit text performs a special action.
     *
     * @param action Action that was performed.
     */
    @Override
    public void onEditorAction2(TextInputView view, int action) { }
}
