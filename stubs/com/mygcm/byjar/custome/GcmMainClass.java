// Stand-in for the push helper jar's GcmMainClass (the jar is not served): who the device registers
// as, and the app server's URL that registrations are posted to.
package com.mygcm.byjar.custome;

public class GcmMainClass {
    public static String name;
    public static String email;
    public static String serverUrl;
}
