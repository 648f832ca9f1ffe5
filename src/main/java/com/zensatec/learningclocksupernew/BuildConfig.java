package com.zensatec.learningclocksupernew;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
