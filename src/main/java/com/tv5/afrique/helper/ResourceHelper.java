package com.tv5.afrique.helper;

import android.content.Context;

public class ResourceHelper {

    private static final String IMAGE_RESOURCE_PREFIX = "ic_";

    /**
     * Allow to get the drawable resource identifier for a given name, prefixed with "ic_". Used for programmatically accessing resources.
     * WARNING: Only intended on localResource used by compiler, can't access external resource.
     * @param resourceName Name of the compile time resource, without prefix
     * @param context Context
     * @return Resource identifier
     */
    public static int getResourceIdentifier(String resourceName, Context context) {
        String imageName = IMAGE_RESOURCE_PREFIX + resourceName;
        return context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
    }
}
