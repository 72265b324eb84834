// Stand-in for the AT Internet privacy settings, which no registry serves: keeps the current visitor
// mode and, per mode, the parameters still allowed in hits.
package com.atinternet.tracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Privacy {

    public enum VisitorMode {
        OptIn, Exempt, None
    }

    private static VisitorMode sVisitorMode = VisitorMode.None;
    private static final Map<String, Set<String>> sIncludeBuffers = new HashMap<>();

    public static void setVisitorOptIn() {
        sVisitorMode = VisitorMode.OptIn;
    }

    public static void setVisitorMode(VisitorMode visitorMode) {
        sVisitorMode = visitorMode;
    }

    public static VisitorMode getVisitorMode() {
        return sVisitorMode;
    }

    public static void extendIncludeBufferForVisitorMode(String visitorMode, String... keys) {
        sIncludeBuffers.computeIfAbsent(visitorMode, mode -> new HashSet<>()).addAll(Arrays.asList(keys));
    }

    public static Set<String> getIncludeBuffer(String visitorMode) {
        return sIncludeBuffers.get(visitorMode);
    }
}
