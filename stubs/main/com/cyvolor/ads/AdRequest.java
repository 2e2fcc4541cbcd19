/* Stand-in for the cyvolor ad SDK's request: carries nothing; its ErrorCode names why a load failed. */
package com.cyvolor.ads;

public class AdRequest {
	public enum ErrorCode {
		NO_FILL
	}
}
