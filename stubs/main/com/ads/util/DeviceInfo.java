/* Stand-in for the vxluowre SDK's device facts. */
package com.ads.util;

import android.os.Build;

public class DeviceInfo {
	public static int sdkVersion = Build.VERSION.SDK_INT;
}
