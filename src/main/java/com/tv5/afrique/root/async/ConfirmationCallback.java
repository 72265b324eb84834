/*
 * Callback with one no-argument method, confirmed(), run when a confirmation happens.
 */
package com.tv5.afrique.root.async;

public interface ConfirmationCallback {

    void confirmed();

}
