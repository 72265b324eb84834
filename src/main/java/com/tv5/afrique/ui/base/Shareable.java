/*
 * Single hook that implementers run when a share action is requested.
 */
package com.tv5.afrique.ui.base;

public interface Shareable {
    void onShare();
}
