/*
 * Holds one ad entry as public strings, with no defaults or validation.
 */
package com.briribex.commons.model;

public class AdConfig {
    public String adType;
    public String adUnitId;
    public String adTitle;
    public String adUrl;
    public String adPlacement;
    public String adExtra;
}
