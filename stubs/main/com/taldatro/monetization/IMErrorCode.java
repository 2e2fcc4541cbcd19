/* Stand-in for the taldatro ad SDK's error codes. */
package com.taldatro.monetization;

public enum IMErrorCode {
	NO_FILL
}
