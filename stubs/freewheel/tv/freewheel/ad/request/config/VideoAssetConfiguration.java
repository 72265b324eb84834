// Stand-in for FreeWheel's video asset configuration, which no registry serves: holds what the player sets.
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

public class VideoAssetConfiguration {

    private final String mId;
    private final IConstants.IdType mIdType;
    private final double mDuration;
    private final IConstants.VideoAssetDurationType mDurationType;
    private final IConstants.VideoAssetAutoPlayType mAutoPlayType;

    public VideoAssetConfiguration(String id, IConstants.IdType idType, double duration,
                                   IConstants.VideoAssetDurationType durationType,
                                   IConstants.VideoAssetAutoPlayType autoPlayType) {
        mId = id;
        mIdType = idType;
        mDuration = duration;
        mDurationType = durationType;
        mAutoPlayType = autoPlayType;
    }
}
