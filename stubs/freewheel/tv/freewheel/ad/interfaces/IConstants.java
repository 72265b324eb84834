// Stand-in for FreeWheel's constants, which no registry serves: the event names, the success key
// and the enums the player's request configuration uses.
package tv.freewheel.ad.interfaces;

public interface IConstants {

    enum IdType { CUSTOM }

    enum VideoAssetDurationType { EXACT }

    enum VideoAssetAutoPlayType { ATTENDED }

    enum TimePositionClass { PREROLL }

    default String EVENT_REQUEST_COMPLETE() {
        return "requestComplete";
    }

    default String EVENT_SLOT_ENDED() {
        return "slotEnded";
    }

    default String INFO_KEY_SUCCESS() {
        return "success";
    }
}
