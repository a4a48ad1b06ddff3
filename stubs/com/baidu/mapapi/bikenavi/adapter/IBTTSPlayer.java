// Stand-in for Baidu Map SDK's IBTTSPlayer (not served by any registry): speaks navigation prompts.
package com.baidu.mapapi.bikenavi.adapter;

public interface IBTTSPlayer {
    int playTTSText(String text, boolean preempt);
}
