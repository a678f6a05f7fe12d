/*
 * Holds the generated integer ID for the app_name string resource.
 */
package com.talrario.gdtfit;

public final class R$string {

    private R$string() {
    }

    public static int app_name = 0x7f130044;
}
