// Stand-in for the Didomi SDK's callback type, which no registry serves.
package io.didomi.sdk.functionalinterfaces;

public interface DidomiCallable {
    void call();
}
