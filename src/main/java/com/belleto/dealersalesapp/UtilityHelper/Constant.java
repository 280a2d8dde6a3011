/*
 * Holds app-wide static values: API login fields, a company code, and numeric IDs for animal
 * groups and feed types. The fields are public and not final, so any code can reassign them at
 * runtime.
 */
package com.belleto.dealersalesapp.UtilityHelper;

public class Constant {


    public static String COMPANY = "tri_afpl";
    public static String USER = "api_data";
    public static String PASS = "YOUR_API_PASSWORD";

    public static int POULTRY_GROUP_ID = 4;
    public static int FISH_GROUP_ID = 5;
    public static int DUCK_GROUP_ID = 6;
    public static int CATTLE_GROUP_ID = 7;

    public static int BOILER_FeedTypeID = 16;
    public static int Layer_FeedTypeID = 17;
    public static int Cock_FeedTypeID = 18;
    public static int Fish_Floating_FeedTypeID = 19;
    public static int Fish_Sinking_FeedTypeID = 20;
    public static int Duck_FeedTypeID = 21;
    public static int Cattle_FeedTypeID = 22;
    public static int Shonali_FeedTypeID = 23;


}
