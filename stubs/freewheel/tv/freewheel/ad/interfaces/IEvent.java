// Stand-in for a FreeWheel event, which no registry serves: a type and its data.
package tv.freewheel.ad.interfaces;

import java.util.Map;

public interface IEvent {

    String getType();

    Map<String, Object> getData();
}
