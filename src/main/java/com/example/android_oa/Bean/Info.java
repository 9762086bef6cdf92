/*
 * Holds the user name as process-wide static state that CleanDate resets to empty.
 */
package com.example.android_oa.Bean;

public class Info {
    public static String UserName = "";
    //清空缓存
    public static void CleanDate(){

        UserName = "";

    }
}
