// Stand-in for a FreeWheel ad slot, which no registry serves: the stand-in's requests return none.
package tv.freewheel.ad.interfaces;

public interface ISlot {
    void play();
}
