// Stand-in for FreeWheel's AdManager, which no registry serves: one per process; it keeps the
// network id and makes ad contexts that never return an ad.
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

public class AdManager implements IAdManager {

    private static AdManager sInstance;

    private int mNetworkId;

    public static IAdManager getInstance(Context context) {
        if (sInstance == null) sInstance = new AdManager();
        return sInstance;
    }

    @Override
    public void setNetwork(int networkId) {
        mNetworkId = networkId;
    }

    public int getNetwork() {
        return mNetworkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext();
    }
}
