// Stand-in for FreeWheel's site section configuration, which no registry serves: holds the id and its type.
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

public class SiteSectionConfiguration {

    private final String mId;
    private final IConstants.IdType mIdType;

    public SiteSectionConfiguration(String id, IConstants.IdType idType) {
        mId = id;
        mIdType = idType;
    }
}
