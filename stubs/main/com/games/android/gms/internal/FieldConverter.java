/* Stand-in for the games-service client library's field converter declaration (what
   ConverterWrapper.wrap accepts). */
package com.games.android.gms.internal;

public interface FieldConverter {
}
