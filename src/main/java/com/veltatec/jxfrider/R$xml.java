/*
 * Holds integer IDs for three XML resources, numbered 0x7f100000 upward in name order.
 */
package com.veltatec.jxfrider;

public final class R$xml {
    private R$xml() {
    }

    public static final int jpush_file_paths = 2131755008;
    public static final int network_security_config = 2131755009;
    public static final int new_app_file_paths = 2131755010;
}
