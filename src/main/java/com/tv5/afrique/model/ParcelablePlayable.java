/*
 * Combines Parcelable and Playable in one type for playable items sent through Parcels.
 */
package com.tv5.afrique.model;

import android.os.Parcelable;

import com.tv5.afrique.model.interfaces.Playable;

public interface ParcelablePlayable extends Parcelable, Playable {
}
