// Stand-in for Urban Airship's ResolutionInfo (how an in-app message ended), which no registry serves.
package com.urbanairship.iam;

public class ResolutionInfo {
}
