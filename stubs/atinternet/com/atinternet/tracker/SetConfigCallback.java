// Stand-in for the AT Internet SDK's configuration callback, which no registry serves.
package com.atinternet.tracker;

public interface SetConfigCallback {
    void setConfigEnd();
}
