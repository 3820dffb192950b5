/*
 * Adapts the parent click class to a plain callback. Each onDebouncedClick is handed to the stored
 * Listener together with the fixed source id chosen at construction.
 */
package android.databinding.generated.callback;

public final class DebounceJobClickListener extends com.calravex.calravex.common.utils.DebounceJobClickListener {
    final Listener mListener;
    final int mSourceId ;
    public DebounceJobClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onDebouncedClick(android.view.View callbackArg_0) {
        // The id passes through unchanged, so one Listener implementation can tell apart the views
        // that share it.
        this.mListener._internalCallbackOnDebouncedClick1(this.mSourceId , callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnDebouncedClick1(int sourceId ,android.view.View callbackArg_0);
    }
}
