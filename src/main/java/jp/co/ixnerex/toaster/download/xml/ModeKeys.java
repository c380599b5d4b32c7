/*
 * Holds four string keys, method, multiplex, angle_of_elevation and angle_of_view, in a singleton
 * that its static initializer creates and publishes in MODULE$.
 */
package jp.co.ixnerex.toaster.download.xml;

import scala.c_2;

public final class ModeKeys extends c_2
{
    public static ModeKeys MODULE$;
    
    final String methodKey;
    final String multiplexKey;
    final String elevationKey;
    final String viewKey;
    
    static {
        new ModeKeys();
    }
    
    private ModeKeys() {
        super((byte) 0);
        ModeKeys.MODULE$ = this;
        this.methodKey = "method";
        this.multiplexKey = "multiplex";
        this.elevationKey = "angle_of_elevation";
        this.viewKey = "angle_of_view";
    }
}
