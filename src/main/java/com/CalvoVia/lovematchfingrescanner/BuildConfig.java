package com.CalvoVia.lovematchfingrescanner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
