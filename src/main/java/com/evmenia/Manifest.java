/*
 * Holds this package's GCM C2D_MESSAGE permission name as a constant.
 */
package com.evmenia;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.calvafen.gallery.player.newreleased.permission.C2D_MESSAGE";
    }
}
