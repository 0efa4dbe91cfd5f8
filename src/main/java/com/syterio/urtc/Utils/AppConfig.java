/*
 * Holds the base URL as a public static string that can be reassigned.
 */
package com.syterio.urtc.Utils;

public class AppConfig {
    public static String URL = "http://transport.example/";
}
