package org.videolan.libvlc.interfaces;

/** The base of LibVLC's events (type code), as in libvlc's interfaces package. */
public abstract class AbstractVLCEvent {
    public final int type;

    protected AbstractVLCEvent(int type) {
        this.type = type;
    }
}
