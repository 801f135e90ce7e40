// Stand-in for LibVLC's org.videolan.libvlc.util.DisplayManager: only the type of
// MediaPlayer.attachViews' second parameter (the app passes null).
package org.videolan.libvlc.util;

public class DisplayManager {
}
