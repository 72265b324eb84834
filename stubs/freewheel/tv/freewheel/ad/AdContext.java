// Stand-in for a FreeWheel ad context, which no registry serves: a submitted request is answered on
// the main looper, like a network answer, with a successful request-complete event and no slots,
// so the player goes on to the content. Nothing is sent.
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;

public class AdContext implements IAdContext {

    private final IConstants mConstants = new IConstants() {};
    private final Map<String, List<IEventListener>> mListeners = new HashMap<>();
    private Activity mActivity;
    private FrameLayout mVideoDisplayBase;
    private AdRequestConfiguration mRequestConfiguration;

    @Override
    public IConstants getConstants() {
        return mConstants;
    }

    @Override
    public void setActivity(Activity activity) {
        // Only stored and never read, because no ad is ever shown, unlike the SDK, which shows its
        // ads through the activity.
        mActivity = activity;
    }

    @Override
    public void registerVideoDisplayBase(FrameLayout videoDisplayBase) {
        mVideoDisplayBase = videoDisplayBase;
    }

    @Override
    public void addEventListener(String eventType, IEventListener listener) {
        mListeners.computeIfAbsent(eventType, type -> new ArrayList<>()).add(listener);
    }

    @Override
    public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds) {
        // timeoutSeconds is ignored, whereas the SDK limits the wait for the ad server to that
        // many seconds. This stub always posts success for the next main-looper turn, so a
        // listener added right after submitting still gets the event.
        mRequestConfiguration = configuration;
        new Handler(Looper.getMainLooper()).post(() -> dispatch(mConstants.EVENT_REQUEST_COMPLETE(),
                Collections.singletonMap(mConstants.INFO_KEY_SUCCESS(), (Object) "true")));
    }

    public AdRequestConfiguration getRequestConfiguration() {
        return mRequestConfiguration;
    }

    @Override
    public List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        return new ArrayList<>();
    }

    private void dispatch(String type, Map<String, Object> data) {
        IEvent event = new IEvent() {
            @Override
            public String getType() {
                return type;
            }

            @Override
            public Map<String, Object> getData() {
                return data;
            }
        };
        List<IEventListener> listeners = mListeners.get(type);
        if (listeners != null) {
            for (IEventListener listener : new ArrayList<>(listeners)) listener.run(event);
        }
    }
}
