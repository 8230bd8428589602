/*
 * Keeps two postal code lists and hands each one out as a fresh HashSet for membership checks.
 */
package com.elmedex.linemanshared.data.model.api.constants;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class ServiceArea {

    private static final String[] SERVICE_POST_CODE = {
            "10100","10110","10120","10140","10150","10160","10200","10230","10240","10250","10260",
            "10300","10303","10310","10330","10400","10500","10600","10700","10800","10900",
            "10320", "10312", "10510", "10001", "10002", "10003","10210","10170", "10220", "10520",
            "10530", "10010"};

    /**
     * Contains every service code plus 10540 and 12130, so those two codes pass a recipient check
     * but fail a service check.
     */
    private static final String[] RECIPIENT_POST_CODE = {
            "10001","10002","10003","10010","10100","10110","10120","10140","10150","10160",
            "10170","10200","10210","10220","10230","10240","10250","10260",

            "10300","10303","10310","10312","10330","10400",

            "10500","10510","10520","10540","10600",

            "10700","10800","10900",

            "12130",

            "10530","10320"};

    /**
     * Builds a new set on each call, so a caller may change it without touching the private array
     * or any other caller's copy.
     */
    public static final Set<String> getServicePostCode() {
        return new HashSet<>(Arrays.asList(SERVICE_POST_CODE));
    }

    public static final Set<String> getRecipientPostCode() {
        return new HashSet<>(Arrays.asList(RECIPIENT_POST_CODE));
    }
}
