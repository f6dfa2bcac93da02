/*
 * Base for bottom sheet dialogs whose content comes from a subclass layout. setupDialog inflates
 * that layout, opens the sheet expanded with the subclass peek height and makes the sheet's
 * container transparent. It then binds views and hands the view to onContentViewReady. A shared
 * callback dismisses the dialog once the sheet is hidden, so dragging it away closes it.
 */
package ui;

import android.app.Dialog;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BottomSheetBaseFragment extends BottomSheetDialogFragment {
    public BottomSheetBaseFragment() {
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), getLayoutResId(), null);
        dialog.setContentView(view);

        // The parent is the container that setContentView placed the view in; its layout params
        // must be CoordinatorLayout params, or the cast throws.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((View) view.getParent()).getLayoutParams();
        CoordinatorLayout.Behavior behavior = params.getBehavior();

        // These settings apply only when the container's behavior is a BottomSheetBehavior.
        if (behavior instanceof BottomSheetBehavior) {
            ((BottomSheetBehavior) behavior).addBottomSheetCallback(getBottomSheetCallback());
            ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            ((BottomSheetBehavior) behavior).setPeekHeight(getPeekHeight());
        }

        int colorTransparent = ContextCompat.getColor(requireContext(), android.R.color.transparent);
        ((View) view.getParent()).setBackgroundColor(colorTransparent);

        // Binding comes after the view is attached, and onContentViewReady is called last, so
        // subclasses see bound fields.
        ButterKnife.bind(this, view);
        onContentViewReady(view);
    }

    /**
     * The default -1 goes to setPeekHeight unchanged, matching BottomSheetBehavior's automatic
     * peek height value.
     */
    protected int getPeekHeight() {
        return -1;
    }

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };

    /**
     * A subclass callback replaces this one rather than adding to it, so the hide-to-dismiss
     * behavior is lost unless the subclass keeps it.
     */
    protected BottomSheetBehavior.BottomSheetCallback getBottomSheetCallback() {
        return bottomSheetCallback;
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    protected void onContentViewReady(View contentView) {

    }
}
