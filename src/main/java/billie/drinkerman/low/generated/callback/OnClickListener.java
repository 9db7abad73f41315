/*
 * Adapts the platform's View.OnClickListener to a single Listener callback that also receives an
 * integer source ID. This lets one listener object serve several views and tell them apart. Each
 * instance stores the listener and the ID fixed at construction and forwards every click with
 * both.
 */
package billie.drinkerman.low.generated.callback;

import android.view.View;

/**
 * A callback to receive a click event from Android. See {@link Listener#_internalCallbackOnClick(int,
 * View)}.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;

    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        // Passes the clicked view through unchanged, together with the ID given at construction.
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    /**
     * Listener used in receiving a click event from Android.
     */
    public interface Listener {
        /**
         * Called from an Android click event with the {@code sourceId} and {@code view} that was
         * clicked.
         * @param sourceId The ID of the callback to differentiate between views that share an
         * OnClickListener instance.
         * @param view The view that was clicked.
         */
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
