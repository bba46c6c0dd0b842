package com.rallabex.sdwapp.sdw;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.rallabex.dnsapp.sdw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "dns";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.6.17.dns";
}
