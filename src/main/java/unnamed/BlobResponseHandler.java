/*
 * One method maps a response's raw bytes to an object for JS.
 */
package unnamed;

/** Turns a blob response's bytes into the description sent to JS; a module registers it in NetworkingModule.responseHandlers. */
public interface BlobResponseHandler {
    Object handle(byte[] bytes);
}
