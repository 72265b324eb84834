// Stand-in for FreeWheel's ad manager interface, which no registry serves.
package tv.freewheel.ad.interfaces;

public interface IAdManager {

    void setNetwork(int networkId);

    IAdContext newContext();
}
