/*
 * Holds the version record returned by the version-info request, which both presenters read.
 */
package com.valvatro.ca.intelligentplatform.setting.bean;

public class VersionInfo {

    public String currentVersion;
    public String updateInfo;
    public String downloadUrl;

}
