// Stand-in for Baidu Location SDK's BDAbstractLocationListener (not served by any registry).
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
