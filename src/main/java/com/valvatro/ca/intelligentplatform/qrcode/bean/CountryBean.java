/*
 * Serializable record of a country's display name plus its country and language codes.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean;

import java.io.Serializable;

public class CountryBean implements Serializable {
    public String countryName;
    public String countryCode;
    public String languageCode;

}
