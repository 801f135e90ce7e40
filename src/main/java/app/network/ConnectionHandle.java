/*
 * Interface for a connection that can report whether it is open and can be shut down.
 */
package app.network;

public interface ConnectionHandle {
    boolean isOpen();

    void shutdown();
}
