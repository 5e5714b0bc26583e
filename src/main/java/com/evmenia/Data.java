/*
 * Pairs a drawable resource ID with a text string. StartApps uses the text as the link a tile
 * opens.
 */
package com.evmenia;

public class Data {
    public int imageId;
    public String txt;



    Data(int imageId,String txt){
        this.imageId=imageId;
        this.txt=txt;
    }

    /**
     * Leaves txt null, so getTxt returns null for items built this way.
     */
    Data(int imageId){
        this.imageId=imageId;
    }

    public String getTxt() {
        return txt;
    }
}
