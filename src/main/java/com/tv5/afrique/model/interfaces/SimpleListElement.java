/*
 * A Parcelable list element that adds a name getter.
 */
package com.tv5.afrique.model.interfaces;

import android.os.Parcelable;

public interface SimpleListElement extends Parcelable {
    String getName();
}
