/*
 * Has the same forwarding shape as the other callback adapter. It is built on the short variant of
 * the parent class and calls a Listener method that has no numeric suffix.
 */
package android.databinding.generated.callback;

public final class ShortDebounceJobClickListener extends com.calravex.calravex.common.utils.ShortDebounceJobClickListener {
    final Listener mListener;
    final int mSourceId ;
    public ShortDebounceJobClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onDebouncedClick(android.view.View callbackArg_0) {
        // A null listener given to the constructor shows up here as a NullPointerException,
        // because the call is made on the field directly.
        this.mListener._internalCallbackOnDebouncedClick(this.mSourceId , callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnDebouncedClick(int sourceId ,android.view.View callbackArg_0);
    }
}
