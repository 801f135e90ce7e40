package app.catalog;

/**
 * The bootstrap {@link Result} under the shrinker's name, the type of the saved result in
 * app.sync.SyncContinuation (the frame of BootstrapRepository.fetch).
 */
public abstract class D_2 extends Result {
}
