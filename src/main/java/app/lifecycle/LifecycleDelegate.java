/*
 * Holds back lifecycle calls until a subclass supplies the real listener. onCreate and onStart go
 * through schedule, which runs the action at once when a delegate exists. Otherwise it queues the
 * action, merges any bundle into savedState and asks createDelegate for a delegate. The shared
 * ready listener stores the delegate and replays the queue. onStop and onLowMemory reach only an
 * existing delegate, and an early onStop trims queued starts.
 */
package app.lifecycle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

import l4.a0_2;

public abstract class LifecycleDelegate<T extends LifecycleListener> {




    /**
     * Called by every schedule that queues an action, so it may run more than once before the
     * callback fires. The subclass reports the delegate through callback.onDelegateReady.
     */
    protected abstract void createDelegate(DelegateCallback<T> callback);

    private Bundle savedState;
    /**
     * One listener per instance, passed to every createDelegate call.
     */
    private final DelegateCallback callback = new DelegateReadyListener(this);

    private LifecycleListener delegate;
    /**
     * Created on the first queued action and null until then.
     */
    private LinkedList pendingActions;




    /**
     * Builds a vertical layout holding a message and, only when the intent is non-null, a button
     * wired to ResolutionClickListener with that intent. The integer from availability.f feeds
     * both text lookups and availability.a. The value -2 is WRAP_CONTENT.
     */
    public static void addErrorView(FrameLayout container)
    {
        i4.e_2 availability = i4.e_2.l();
        Context context = container.getContext();
        int i = availability.f(context);
        String errorText = a0_2.c(context, i);
        String buttonText = a0_2.b(context, i);
        LinearLayout layout = new LinearLayout(container.getContext());
        layout.setOrientation(1);
        layout.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-2, -2));
        container.addView(layout);
        TextView textView = new TextView(container.getContext());
        textView.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-2, -2));
        textView.setText(errorText);
        layout.addView(textView);
        Intent intent = availability.a(context, i, null);
        if (intent != null)
        {
            Button button = new Button(context);
            button.setId(android.R.id.button1);
            button.setLayoutParams(new android.widget.FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            layout.addView(button);
            button.setOnClickListener(new ResolutionClickListener(context, intent));
        }
    }

    /**
     * These static accessors let the same-package tasks and ready listener reach private state.
     */
    static LifecycleListener peekDelegate(LifecycleDelegate lifecycledelegate)
    {
        return lifecycledelegate.delegate;
    }

    static LinkedList getPendingActions(LifecycleDelegate lifecycledelegate)
    {
        return lifecycledelegate.pendingActions;
    }

    static void setDelegate(LifecycleDelegate lifecycledelegate, LifecycleListener mapview)
    {
        lifecycledelegate.delegate = mapview;
    }

    static void clearSavedState(LifecycleDelegate lifecycledelegate, Bundle bundle)
    {
        // Sets savedState to null whatever bundle is passed in.
        lifecycledelegate.savedState = null;
    }

    // Drops queued actions whose priority is at or above the given one.
    private final void cancelPendingFrom(int i)
    {
        // Removes from the tail only and stops at the first action below the threshold. With
        // onStop's threshold of 5, StartTask (5) is dropped while CreateTask (1) is kept.
        while (!pendingActions.isEmpty() && ((PendingAction)pendingActions.getLast()).getPriority() >= i)
        {
            pendingActions.removeLast();
        }
    }

    private final void schedule(Bundle bundle, PendingAction pendingaction)
    {
        // With a delegate present, the action runs now and nothing is queued.
        if (delegate != null)
        {
            pendingaction.apply(delegate);
            return;
        }
        if (pendingActions == null)
        {
            pendingActions = new LinkedList();
        }
        pendingActions.add(pendingaction);
        if (bundle != null)
        {
            // The first bundle is cloned; later ones merge into that copy with putAll, where a
            // repeated key takes the newer value.
            if (savedState == null)
            {
                savedState = (Bundle)bundle.clone();
            } else
            {
                savedState.putAll(bundle);
            }
        }
        // Requested again on every queued action until a delegate arrives.
        createDelegate(callback);
    }

    public T getDelegate()
    {
        // Unchecked cast; returns null until the ready callback has run.
        return (T)delegate;
    }

    public void onCreate(Bundle bundle)
    {
      // The bundle feeds both the merged savedState and the CreateTask, which replays that same
      // bundle.
      schedule(bundle, new CreateTask(this, bundle));
    }



    public void onStart()
    {
        schedule(null, new StartTask(this));
    }

    public void onStop()
    {
        // Once a delegate exists, the stop goes straight to it.
        if (delegate != null)
        {
            delegate.onStop();
            return;
        } else
        {
            // If stopped before a delegate arrives, the queued start calls are discarded
            // rather than replayed; the queued create is kept.
            cancelPendingFrom(5);
            return;
        }
    }

    public void onLowMemory()
    {
        // Without a delegate the call is dropped, not queued.
        if (delegate != null)
        {
            delegate.onLowMemory();
        }
    }


}
