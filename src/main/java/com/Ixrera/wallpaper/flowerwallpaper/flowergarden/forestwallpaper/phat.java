/*
 * Plain data holder that pairs a long value with a homeowner instance.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

@SuppressWarnings("ALL")
public class phat
{
    public long shyam;
    public homeowner tits;
}
