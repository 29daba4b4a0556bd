/*
 * Parses one comma-separated row into six long values and two strings, with spaces removed from
 * every field. Rows with fewer than eight fields, a non-numeric value in one of the first three,
 * or a blank fourth or fifth field leave every long at 0 and both strings empty.
 */
package com.Ixrera.wallpaper.flowerwallpaper.flowergarden.forestwallpaper;

@SuppressWarnings("ALL")
public class yorker
{

    /**
     * Example: "3, 5, 2, 1, 0, 4, Net, id1" gives dailyShowCap 3, dailyClickCap 5, bistro 2,
     * skippedRequests 1, showInterval 1 and viewingCap 4, with network "net" and unitId "id1".
     * Fields after the eighth are ignored.
     */
    public yorker(String csvRow)
    {
        // String.split drops trailing empty fields, so a row ending in commas can count fewer than
        // eight fields and fall into the reset branch.
        String[] variables = csvRow.split(",");

        // At least eight fields are needed, indexes 0 to 7.
        if(variables.length>7)
        {
            if(!isNumeric(variables[0].replace(" ","")) || !isNumeric(variables[1].replace(" ","")) || !isNumeric(variables[2].replace(" ","")) || variables[3].replace(" ","").equals("") || variables[4].replace(" ","").equals(""))
            {
                this.dailyShowCap = 0;
                this.dailyClickCap = 0;
                this.bistro = 0;
                this.skippedRequests = 0;
                this.showInterval = 0;
                this.viewingCap = 0;
                this.network = "";
                this.unitId=""; 
                return;
            }
            this.dailyShowCap = Long.parseLong(variables[0].replace(" ",""));
            this.dailyClickCap = Long.parseLong(variables[1].replace(" ",""));
            this.bistro = Long.parseLong(variables[2].replace(" ",""));
            this.skippedRequests = Long.parseLong(variables[3].replace(" ",""));
            this.showInterval = Long.parseLong(variables[4].replace(" ",""));

            // A parsed showInterval of 0 or less becomes 1. Only rejected rows keep 0.
            if(this.showInterval<1) this.showInterval=1;  

            this.viewingCap= Long.parseLong(variables[5].replace(" ",""));
            // The network is lowercased, so "Net" and "NET" both store "net".
            this.network = variables[6].replace(" ","").toLowerCase();
            this.unitId = variables[7].replace(" ","");
        }else
        {
            this.dailyShowCap = 0;
            this.dailyClickCap = 0;
            this.bistro = 0;
            this.skippedRequests = 0;
            this.showInterval = 0;
            this.viewingCap = 0;
            this.network = "";
            this.unitId=""; 
        }
    }
    /**
     * Accepts exactly what Long.parseLong accepts. "-5" passes, while "1.5", "" and values outside
     * the long range fail.
     */
    public boolean isNumeric(String str)
    {
        try
        {
            Long.parseLong(str);
        }
        catch(NumberFormatException nfe)
        {
            return false;
        }
        return true;
    }
    long dailyShowCap;
    long dailyClickCap;
    long bistro;
    long skippedRequests;
    long showInterval;
    long viewingCap;
    String network;
    String unitId;
}
