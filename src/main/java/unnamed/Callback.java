/*
 * Two outcome hooks, each given the Call they concern.
 */
package unnamed;

import java.io.IOException;

/** Receives the outcome of an HTTP call. */
public interface Callback {
    void onFailure(Call call, IOException exception);

    void onResponse(Call call, Response response);
}
