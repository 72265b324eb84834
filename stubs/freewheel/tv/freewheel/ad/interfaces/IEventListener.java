// Stand-in for FreeWheel's event listener, which no registry serves.
package tv.freewheel.ad.interfaces;

public interface IEventListener {
    void run(IEvent event);
}
