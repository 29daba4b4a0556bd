/*
 * Plain data holder that Gson fills from the JSON stored under "requests"; handle reads only
 * dolphin11, dolphin12 and dolphin13 from it.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

public class homeowner {




    public long hatch;

    public String engineer;
    public String venom;


    public long throughout;

    public long ziff;



    public String specific;
    public long owen;

    public long remortgage;


    public String heavenly;

    /**
     * Gson maps each JSON key to the field of the same name; a key missing from the JSON leaves a
     * String null and a long 0.
     */
    public String dolphin11;
    public String dolphin12;
    public String dolphin13;
    public String dolphin14;
    public String dolphin15;
    public String dolphin16;

    public String dolphin21;
    public String dolphin22;
    public String dolphin23;
    public String dolphin24;
    public String dolphin25;
    public String dolphin26;

    public String dolphin31;
    public String dolphin32;
    public String dolphin33;
    public String dolphin34;
    public String dolphin35;
    public String dolphin36;

}
