/*
 * Holds process-wide static state shared across the activities. This includes one-shot flags, the
 * interstitial touch counter with its 7–9 bounds, and an inclusive random-number helper. The
 * values last for the life of the process unless code reassigns them.
 */
package com.evmenia;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

public class CC{
    public static boolean flag1=true;
    public static boolean flag2=true;
    public static int width;
    public static  int height;
    /**
     * Counts list-touch releases since the last interstitial request. BannerAndFullAD increments
     * it and resets it.
     */
    public static int startAd=0;
    public static int minBig=7;
    public static int maxBig=9;
    public static int counter=0;
    public static boolean gcmflag=true;
    /**
     * Returns a value between min and max, inclusive. For example, (7, 9) gives nextInt(3) a
     * result of 0–2, and adding 7 yields 7–9. If max is less than min, the bound is zero or
     * negative and nextInt throws IllegalArgumentException.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = rand.nextInt((max - min) + 1) + min;
        Log.d(" random value",randomNum+"");


        return randomNum;
    }
    public static ArrayList<String> splashIMG;
    public static ArrayList<String> moreIMG;
    public static ArrayList<String> moreId;
    public static int splashTotal=0;
    public static int moreTotal=0;
    public static boolean testflag=true;
    public static int temp=0;




}
