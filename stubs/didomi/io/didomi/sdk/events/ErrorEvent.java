// Stand-in for a Didomi SDK event, which no registry serves: carries no data here.
package io.didomi.sdk.events;

public class ErrorEvent {
}
