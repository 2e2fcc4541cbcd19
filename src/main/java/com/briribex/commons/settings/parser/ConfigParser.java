/*
 * Turns a configuration string into a list of weighted AdItem entries, in two variants reached
 * through getAutoConfig and getExeConfig. Both get a key/value map from ConfigMapParser.parse,
 * require the "exe" value to read on, true or 1 (case ignored), and otherwise return null. Along
 * the way each variant writes flags and timings into static AdSettings fields. The two variants
 * write different sets of fields, so calling one never overwrites what the other set.
 */
package com.briribex.commons.settings.parser;

import android.text.TextUtils;

import com.briribex.commons.AdSettings;
import com.briribex.commons.config.ConfigMapParser;
import com.briribex.commons.model.AdItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfigParser {

    /**
     * Returns null when the map is null or empty or "exe" is not on/true/1. Otherwise it returns a
     * list, possibly empty, with one AdItem for each of zdfetr, mq, taldatro, gcdbeut and self
     * that has a non-empty value, in that order. A non-numeric delay or weight makes
     * Integer.parseInt throw NumberFormatException out of this method, possibly after some
     * AdSettings fields were already written.
     */
    private List parseAutoConfig(String config) {
        List list = new ArrayList();
        Map configMap = ConfigMapParser.parse(config);
        // The size and emptiness checks run before the String casts, so a missing "exe" never
        // reaches equalsIgnoreCase; the map's values are expected to be Strings.
        if ((configMap != null) && (configMap.size() > 0) && (!TextUtils.isEmpty((CharSequence) configMap.get("exe"))) && ((((String) configMap.get("exe")).equalsIgnoreCase("on")) || (((String) configMap.get("exe")).equalsIgnoreCase("true")) || (((String) configMap.get("exe")).equalsIgnoreCase("1")))) {
            // The else binds to the inner if. A non-empty "auto" that is not on/true/1 clears
            // loadingInProgress, while an absent or empty "auto" leaves it as it was.
            if (!TextUtils.isEmpty((CharSequence) configMap.get("auto")))
                if ((((String) configMap.get("auto")).equalsIgnoreCase("on")) || (((String) configMap.get("auto")).equalsIgnoreCase("true")) || (((String) configMap.get("auto")).equalsIgnoreCase("1")))
                    AdSettings.loadingInProgress = true;
                else
                    AdSettings.loadingInProgress = false;
            int retryAttempt;
            if (!TextUtils.isEmpty((CharSequence) configMap.get("air_delay"))) {
                retryAttempt = Integer.parseInt((String) configMap.get("air_delay"));
                // Clamps air_delay into 30..60 and stores it times 1000: 45 gives 45000, 10 gives
                // 30000, 90 gives 60000, and 0 or a negative value gives 0.
                if (retryAttempt > 60)
                    AdSettings.retryAttempts = 60000;
                else if ((retryAttempt < 30) && (retryAttempt > 0))
                    AdSettings.retryAttempts = 30000;
                else if ((retryAttempt >= 30) && (retryAttempt <= 60))
                    AdSettings.retryAttempts = (1000 * retryAttempt);
                else
                    AdSettings.retryAttempts = 0;
            } else {
                // An absent or empty air_delay also resets retryAttempts to 0, unlike mq_delay
                // below, which then leaves its field untouched.
                AdSettings.retryAttempts = 0;
            }
            if (!TextUtils.isEmpty((CharSequence) configMap.get("mq_delay"))) {
                retryAttempt = Integer.parseInt((String) configMap.get("mq_delay"));
                // Same 30..60 clamp without scaling: 45 stays 45, 10 becomes 30, 90 becomes 60.
                // Zero or a negative value matches no branch, so maxRetries keeps its previous
                // value.
                if (retryAttempt > 60)
                    AdSettings.maxRetries = 60;
                else if ((retryAttempt < 30) && (retryAttempt > 0)) {
                    AdSettings.maxRetries = 30;
                } else if ((retryAttempt >= 30) && (retryAttempt <= 60)) {
                    AdSettings.maxRetries = retryAttempt;
                }
            }
            // Keys with an empty or missing value add nothing to the list rather than an item with
            // weight 0.
            if (!TextUtils.isEmpty((CharSequence) configMap.get("zdfetr"))) {
                AdItem adItem = new AdItem();
                adItem.key = "zdfetr";
                if (!TextUtils.isEmpty((CharSequence) configMap.get("zdfetr")))
                    adItem.weight = Integer.parseInt((String) configMap.get("zdfetr"));
                else
                    adItem.weight = 0;
                // Only a weight of exactly -1 turns pushEnabled off; this method never sets it
                // back to true, and the item is still added.
                if (adItem.weight == -1) {
                    AdSettings.pushEnabled = false;
                }
                list.add(adItem);
            }
            if (!TextUtils.isEmpty((CharSequence) configMap.get("mq"))) {
                AdItem adItem = new AdItem();
                adItem.key = "mq";
                if (!TextUtils.isEmpty((CharSequence) configMap.get("mq")))
                    adItem.weight = Integer.parseInt((String) configMap.get("mq"));
                else
                    adItem.weight = 0;
                list.add(adItem);
            }
            if (!TextUtils.isEmpty((CharSequence) configMap.get("taldatro"))) {
                AdItem adItem = new AdItem();
                adItem.key = "taldatro";
                if (!TextUtils.isEmpty((CharSequence) configMap.get("taldatro")))
                    adItem.weight = Integer.parseInt((String) configMap.get("taldatro"));
                else
                    adItem.weight = 0;
                list.add(adItem);
            }
            if (!TextUtils.isEmpty((CharSequence) configMap.get("gcdbeut"))) {
                AdItem adItem = new AdItem();
                adItem.key = "gcdbeut";
                if (!TextUtils.isEmpty((CharSequence) configMap.get("gcdbeut")))
                    adItem.weight = Integer.parseInt((String) configMap.get("gcdbeut"));
                else
                    adItem.weight = 0;
                list.add(adItem);
            }
            if (!TextUtils.isEmpty((CharSequence) configMap.get("self"))) {
                AdItem adItem = new AdItem();
                adItem.key = "self";
                if (!TextUtils.isEmpty((CharSequence) configMap.get("self")))
                    adItem.weight = Integer.parseInt((String) configMap.get("self"));
                else
                    adItem.weight = 0;
                list.add(adItem);
            }
        } else {
            // Null marks a config whose exe switch is off or missing. An enabled config with no
            // weighted keys returns an empty list instead.
            list = null;
        }
        return list;
    }

    /**
     * Same exe gate, but it also records the outcome in splashShown and yields up to seven items
     * in the order zdfetr, mq, quavinix, vxluowre, gcdbeut, taldatro, self.
     */
    private List parseExeConfig(String config) {
        List list = new ArrayList();
        Map configMap = ConfigMapParser.parse(config);
        // This unbraced if wraps the whole if/else below. When the map is null or empty or lacks
        // "exe", control falls to the final return null without touching splashShown.
        if ((configMap != null) && (configMap.size() > 0) && (!TextUtils.isEmpty((CharSequence) configMap.get("exe"))))
            if ((((String) configMap.get("exe")).equalsIgnoreCase("on")) || (((String) configMap.get("exe")).equalsIgnoreCase("true")) || (((String) configMap.get("exe")).equalsIgnoreCase("1"))) {
                // Set before any weight is parsed, so it stays true even if a later parseInt
                // throws.
                AdSettings.splashShown = true;
                if (!TextUtils.isEmpty((CharSequence) configMap.get("zdfetr"))) {
                    AdItem adItem = new AdItem();
                    adItem.key = "zdfetr";
                    if (!TextUtils.isEmpty((CharSequence) configMap.get("zdfetr")))
                        adItem.weight = Integer.parseInt((String) configMap.get("zdfetr"));
                    else
                        adItem.weight = 0;
                    // Only -1 on zdfetr clears splashEnabled; other values leave it unchanged.
                    if (adItem.weight == -1) {
                        AdSettings.splashEnabled = false;
                    }
                    list.add(adItem);
                }
                if (!TextUtils.isEmpty((CharSequence) configMap.get("mq"))) {
                    AdItem adItem = new AdItem();
                    adItem.key = "mq";
                    if (!TextUtils.isEmpty((CharSequence) configMap.get("mq")))
                        adItem.weight = Integer.parseInt((String) configMap.get("mq"));
                    else
                        adItem.weight = 0;
                    list.add(adItem);
                }
                if (!TextUtils.isEmpty((CharSequence) configMap.get("quavinix"))) {
                    AdItem adItem = new AdItem();
                    adItem.key = "quavinix";
                    if (!TextUtils.isEmpty((CharSequence) configMap.get("quavinix")))
                        adItem.weight = Integer.parseInt((String) configMap.get("quavinix"));
                    else
                        adItem.weight = 0;
                    list.add(adItem);
                }
                if (!TextUtils.isEmpty((CharSequence) configMap.get("vxluowre"))) {
                    AdItem adItem = new AdItem();
                    adItem.key = "vxluowre";
                    if (!TextUtils.isEmpty((CharSequence) configMap.get("vxluowre")))
                        adItem.weight = Integer.parseInt((String) configMap.get("vxluowre"));
                    else
                        adItem.weight = 0;
                    list.add(adItem);
                }
                if (!TextUtils.isEmpty((CharSequence) configMap.get("gcdbeut"))) {
                    AdItem adItem = new AdItem();
                    adItem.key = "gcdbeut";
                    if (!TextUtils.isEmpty((CharSequence) configMap.get("gcdbeut")))
                        adItem.weight = Integer.parseInt((String) configMap.get("gcdbeut"));
                    else
                        adItem.weight = 0;
                    list.add(adItem);
                }
                if (!TextUtils.isEmpty((CharSequence) configMap.get("taldatro"))) {
                    AdItem adItem = new AdItem();
                    adItem.key = "taldatro";
                    if (!TextUtils.isEmpty((CharSequence) configMap.get("taldatro")))
                        adItem.weight = Integer.parseInt((String) configMap.get("taldatro"));
                    else
                        adItem.weight = 0;
                    list.add(adItem);
                }
                if (!TextUtils.isEmpty((CharSequence) configMap.get("self"))) {
                    AdItem adItem = new AdItem();
                    adItem.key = "self";
                    if (!TextUtils.isEmpty((CharSequence) configMap.get("self"))) {
                        adItem.weight = Integer.parseInt((String) configMap.get("self"));
                        // A positive self weight sets pushPaused and zero or negative clears it,
                        // so "3" sets it and "0" clears it; an absent self key leaves the flag
                        // untouched.
                        if (adItem.weight > 0)
                            AdSettings.pushPaused = true;
                        else
                            AdSettings.pushPaused = false;
                    } else {
                        adItem.weight = 0;
                        AdSettings.pushPaused = false;
                    }
                    list.add(adItem);
                }
                return list;
            } else {
                // An exe value that is present but not on/true/1 clears splashShown, unlike the
                // missing case, which returns without changing it.
                AdSettings.splashShown = false;
                return null;
            }
        return null;
    }

    /**
     * Each call parses the string again and writes AdSettings again, so repeated calls with
     * different strings overwrite the earlier flags.
     */
    public List getExeConfig(String config) {
        return parseExeConfig(config);
    }

    public List getAutoConfig(String config) {
        return parseAutoConfig(config);
    }
}
