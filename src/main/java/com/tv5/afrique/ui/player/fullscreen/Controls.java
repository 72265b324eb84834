/*
 * Names the control sets a player view holder can be built with.
 */
package com.tv5.afrique.ui.player.fullscreen;

public enum Controls {
    DEFAULT, LOCAL_VIDEO, MEDIA, LIVE
}
