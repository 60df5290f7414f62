/*
 * Callback that supplies the color int for the indicator at a given position.
 */
package com.torvovel.theme.totalmeltdown.utils;

public interface IndicatorColorizer {

    int getIndicatorColor(int position);
}
