// Names an AndroidX Choreographer.FrameCallback holder (R8-merged; it re-posts itself each frame for its owner
// while the owner keeps it registered).
package frame;

import android.view.Choreographer;

public final class FrameCallbackHandler implements Choreographer.FrameCallback {
    public final Object owner;
    public long lastFrameTimeNanos;

    public FrameCallbackHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        lastFrameTimeNanos = frameTimeNanos;
    }
}
