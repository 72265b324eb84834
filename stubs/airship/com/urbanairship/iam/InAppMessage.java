// Stand-in for Urban Airship's InAppMessage, which no registry serves: the stand-in never shows one.
package com.urbanairship.iam;

public class InAppMessage {
}
