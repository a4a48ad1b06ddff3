// Stand-in for Baidu Map SDK's BikeNavigateHelper (not served by any registry): cycling turn-by-turn
// navigation; the stand-in has no navigation engine, so it never speaks.
package com.baidu.mapapi.bikenavi;

import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer;

public class BikeNavigateHelper {
    private static final BikeNavigateHelper INSTANCE = new BikeNavigateHelper();

    private BikeNavigateHelper() {
    }

    public static BikeNavigateHelper getInstance() {
        return INSTANCE;
    }

    public void setTTsPlayer(IBTTSPlayer player) {
    }
}
