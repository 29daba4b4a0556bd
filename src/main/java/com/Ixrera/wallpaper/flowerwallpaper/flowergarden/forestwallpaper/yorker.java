package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

@SuppressWarnings("ALL")
public class yorker
{

    /**
     * A row needs at least eight comma-separated fields, or everything stays 0/"". Fields 0–2 must
     * parse as long, and 3–4 must only be non-blank. Fields 3–5 are parsed unchecked, so
     * non-numeric text there throws NumberFormatException.
     */
    public yorker(String csvRow)
    {
        // split drops trailing empty strings, so "1,2,3,4,5,6,7," yields only seven fields.
        String[] variables = csvRow.split(",");

        if(variables.length>7)
        {
            if(!isNumeric(variables[0].replace(" ","")) || !isNumeric(variables[1].replace(" ","")) || !isNumeric(variables[2].replace(" ","")) || variables[3].replace(" ","").equals("") || variables[4].replace(" ","").equals(""))
            {
                this.schools = 0;
                this.grlong = 0;
                this.clupie = 0;
                this.asset = 0;
                this.city = 0;
                this.canary = 0;
                this.russian = "";
                this.schieffer_underwear=""; 
                return;
            }
            this.schools = Long.parseLong(variables[0].replace(" ",""));
            this.grlong = Long.parseLong(variables[1].replace(" ",""));
            this.clupie = Long.parseLong(variables[2].replace(" ",""));
            this.asset = Long.parseLong(variables[3].replace(" ",""));
            this.city = Long.parseLong(variables[4].replace(" ",""));

            // A parsed city of 0 or less becomes 1. Only rejected rows keep 0.
            if(this.city<1) this.city=1;  

            this.canary= Long.parseLong(variables[5].replace(" ",""));
            this.russian = variables[6].replace(" ","").toLowerCase();
            this.schieffer_underwear = variables[7].replace(" ","");
        }else
        {
            this.schools = 0;
            this.grlong = 0;
            this.clupie = 0;
            this.asset = 0;
            this.city = 0;
            this.canary = 0;
            this.russian = "";
            this.schieffer_underwear=""; 
        }
    }
    /**
     * True only when str parses as a long. "", decimals and values beyond the long range are
     * false.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            long d = Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
    long schools;
    long grlong;
    long clupie;
    long asset;
    long city;
    long canary;
    String russian;
    String schieffer_underwear;
}
