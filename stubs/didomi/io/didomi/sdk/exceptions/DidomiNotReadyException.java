// Stand-in for the Didomi SDK's not-ready exception, which no registry serves: thrown by consent
// queries made before the SDK is ready.
package io.didomi.sdk.exceptions;

public class DidomiNotReadyException extends Exception {

    public DidomiNotReadyException() {
        super("Didomi SDK is not ready");
    }
}
