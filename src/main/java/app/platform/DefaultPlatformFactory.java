/*
 * Overrides b to return a new zb.a_2 on each call.
 */
package app.platform;

import yb.c_2;

public class DefaultPlatformFactory extends sb.a_2 {
    @Override
    public c_2 b() {
        return new zb.a_2();
    }
}
